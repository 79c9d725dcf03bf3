// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

/** Steers a Mover. */
public interface MoverManager {

    /** When true, the manager starts its mover on each run's Run event. */
    void setStartOnReset(boolean startOnReset);

    void start();
}
