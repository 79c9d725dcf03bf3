// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.util.HashMap;
import java.util.Map;

/**
 * Which mediator class serves a sensor class and a mover class; an entry for a superclass serves
 * its subclasses. One mediator instance serves each entry.
 */
public class SensorTargetMediatorFactory {

    private static final SensorTargetMediatorFactory instance = new SensorTargetMediatorFactory();
    private final Map<String, Class<?>> mediatorClasses = new HashMap<String, Class<?>>();
    private final Map<Class<?>, SensorTargetMediator> mediators = new HashMap<Class<?>, SensorTargetMediator>();

    public static SensorTargetMediatorFactory getInstance() {
        return instance;
    }

    public static void addMediator(Class<?> sensorClass, Class<?> moverClass, Class<?> mediatorClass) {
        instance.addMediatorFor(sensorClass, moverClass, mediatorClass);
    }

    public synchronized void addMediatorFor(Class<?> sensorClass, Class<?> moverClass, Class<?> mediatorClass) {
        mediatorClasses.put(sensorClass.getName() + "/" + moverClass.getName(), mediatorClass);
    }

    /** The mediator for this pair, or null when no entry serves it. */
    synchronized SensorTargetMediator getMediatorFor(Sensor sensor, Mover mover) {
        for (Class<?> s = sensor.getClass(); s != null; s = s.getSuperclass()) {
            for (Class<?> m = mover.getClass(); m != null; m = m.getSuperclass()) {
                Class<?> mediatorClass = mediatorClasses.get(s.getName() + "/" + m.getName());
                if (mediatorClass != null) {
                    return mediators.computeIfAbsent(mediatorClass, SensorTargetMediatorFactory::create);
                }
            }
        }
        return null;
    }

    private static SensorTargetMediator create(Class<?> mediatorClass) {
        try {
            return (SensorTargetMediator) mediatorClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + mediatorClass, e);
        }
    }
}
