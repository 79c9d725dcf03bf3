// Stand-in for the simkit discrete-event library (no registry serves it): the event list and clock.
package simkit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * The time-ordered event list. Events of one time run in the order they were scheduled.
 * A run ends at the stop time, after the stop event has been seen often enough, on
 * stopSimulation, or when no events are left.
 */
public class Schedule {

    private static final PriorityQueue<SimEvent> events = new PriorityQueue<SimEvent>(
            (a, b) -> a.time != b.time ? Double.compare(a.time, b.time) : Long.compare(a.order, b.order));
    private static final List<WeakReference<SimEntityBase>> entities = new ArrayList<WeakReference<SimEntityBase>>();
    private static long nextOrder;
    private static volatile double simTime;
    private static volatile boolean running;
    private static volatile boolean stopRequested;
    private static boolean verbose;
    private static double stopTime = Double.POSITIVE_INFINITY;
    private static String stopEventName;
    private static Class<?>[] stopEventClasses;
    private static int stopEventCount;
    private static int stopEventsSeen;

    private Schedule() {
    }

    static synchronized void register(SimEntityBase entity) {
        entities.add(new WeakReference<SimEntityBase>(entity));
    }

    static synchronized void schedule(SimEntityBase entity, String name, double delay, Object[] parameters) {
        events.add(new SimEvent(entity, name, parameters, simTime + delay, nextOrder++));
    }

    /** Cancels the pending events of an entity: of one name and those arguments, or all (null name). */
    static synchronized void cancel(SimEntityBase entity, String name, Object[] parameters) {
        for (Iterator<SimEvent> i = events.iterator(); i.hasNext();) {
            SimEvent event = i.next();
            if (event.getSource() == entity && (name == null || name.equals(event.getEventName())
                    && Arrays.equals(event.parameters(), parameters == null ? new Object[0] : parameters))) {
                i.remove();
            }
        }
    }

    /** Empties the event list, sets the time to 0, resets every entity and gives each a Run event. */
    public static void reset() {
        List<SimEntityBase> all = new ArrayList<SimEntityBase>();
        synchronized (Schedule.class) {
            events.clear();
            simTime = 0.0;
            stopEventsSeen = 0;
            for (Iterator<WeakReference<SimEntityBase>> i = entities.iterator(); i.hasNext();) {
                SimEntityBase entity = i.next().get();
                if (entity == null) {
                    i.remove();
                } else {
                    all.add(entity);
                }
            }
        }
        for (SimEntityBase entity : all) {
            entity.reset();
        }
        for (SimEntityBase entity : all) {
            entity.waitDelay("Run", 0.0);
        }
    }

    /** Runs events in time order on the calling thread until the run ends or is paused. */
    public static void startSimulation() {
        running = true;
        stopRequested = false;
        try {
            while (!stopRequested) {
                SimEvent event;
                synchronized (Schedule.class) {
                    event = events.peek();
                    if (event == null) {
                        break;
                    }
                    if (event.time > stopTime) {
                        simTime = stopTime;
                        break;
                    }
                    events.poll();
                    simTime = event.time;
                }
                if (verbose) {
                    System.out.println(event);
                }
                ((SimEntityBase) event.getSource()).handle(event);
                if (stopEventName != null && stopEventName.equals(event.getEventName())
                        && matches(stopEventClasses, event.parameters()) && ++stopEventsSeen >= stopEventCount) {
                    stopEventsSeen = 0;
                    break;
                }
            }
        } finally {
            running = false;
        }
    }

    private static boolean matches(Class<?>[] classes, Object[] parameters) {
        if (classes.length != parameters.length) {
            return false;
        }
        for (int i = 0; i < classes.length; i++) {
            if (!classes[i].isInstance(parameters[i])) {
                return false;
            }
        }
        return true;
    }

    /** Ends the run in progress; asked while nothing runs, it does nothing. */
    public static void stopSimulation() {
        if (running) {
            stopRequested = true;
        }
    }

    /** Halts the run; a later startSimulation goes on from here. */
    public static void pause() {
        stopSimulation();
    }

    public static void stopAtTime(double time) {
        stopTime = time;
    }

    /** Ends each run after count events of that name whose parameters are of those classes. */
    public static void stopOnEvent(String eventName, Class<?>[] parameterClasses, int count) {
        stopEventName = eventName;
        stopEventClasses = parameterClasses.clone();
        stopEventCount = count;
        stopEventsSeen = 0;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setVerbose(boolean b) {
        verbose = b;
    }

    public static double getSimTime() {
        return simTime;
    }
}
