// Stand-in for the simkit discrete-event library (no registry serves it): one scheduled event.
package simkit;

/** An event: a name and its arguments, to be run on an entity at a time. */
public class SimEvent {

    private final SimEntity source;
    private final String eventName;
    private final Object[] parameters;
    final double time;
    final long order;
    boolean cancelled;

    SimEvent(SimEntity source, String eventName, Object[] parameters, double time, long order) {
        this.source = source;
        this.eventName = eventName;
        this.parameters = parameters == null ? new Object[0] : parameters;
        this.time = time;
        this.order = order;
    }

    public SimEntity getSource() {
        return source;
    }

    public String getEventName() {
        return eventName;
    }

    public Object[] getParameters() {
        return parameters.clone();
    }

    Object[] parameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return time + " " + source + " " + eventName + java.util.Arrays.toString(parameters);
    }
}
