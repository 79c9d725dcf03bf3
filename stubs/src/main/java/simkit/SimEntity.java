// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit;

import java.beans.PropertyChangeListener;

/** Something that schedules events on itself and tells its listeners of them. */
public interface SimEntity {

    void waitDelay(String eventName, double delay);

    void waitDelay(String eventName, double delay, Object[] parameters);

    void interrupt(String eventName, Object[] parameters);

    void interruptAll();

    void addSimEventListener(SimEventListener listener);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    void reset();
}
