// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An entity whose event X runs its public method doX (parameters taking the event's arguments),
 * after which every SimEventListener hears the event.
 */
public class SimEntityBase implements SimEntity {

    private final List<SimEventListener> listeners = new CopyOnWriteArrayList<SimEventListener>();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public SimEntityBase() {
        Schedule.register(this);
    }

    public void waitDelay(String eventName, double delay) {
        waitDelay(eventName, delay, null);
    }

    public void waitDelay(String eventName, double delay, Object[] parameters) {
        Schedule.schedule(this, eventName, delay, parameters);
    }

    public void interrupt(String eventName, Object[] parameters) {
        // Every pending match is cancelled here; simkit's interrupt cancels only the next matching
        // event.
        Schedule.cancel(this, eventName, parameters);
    }

    public void interruptAll() {
        Schedule.cancel(this, null, null);
    }

    public void addSimEventListener(SimEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void firePropertyChange(String propertyName, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, null, newValue);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Called by Schedule.reset(); subclasses put their state back. */
    public void reset() {
    }

    /** Runs doX where there is one, then tells the listeners. */
    void handle(SimEvent event) {
        Method method = findMethod("do" + event.getEventName(), event.parameters());
        if (method != null) {
            try {
                method.invoke(this, event.parameters());
            } catch (InvocationTargetException e) {
                e.getTargetException().printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        for (SimEventListener listener : listeners) {
            listener.processSimEvent(event);
        }
    }

    private Method findMethod(String name, Object[] arguments) {
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), arguments)) {
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] arguments) {
        if (types.length != arguments.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive()
                    ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (arguments[i] != null ? !type.isInstance(arguments[i]) : types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
