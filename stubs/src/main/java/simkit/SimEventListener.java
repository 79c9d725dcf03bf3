// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit;

/** Hears every event an entity has run. */
public interface SimEventListener {
    void processSimEvent(SimEvent event);
}
