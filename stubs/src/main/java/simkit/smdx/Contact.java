// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

/** What a sensor holds of a mover it has detected. */
public interface Contact {
    Mover getMover();
}
