// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

/** The movement state a Mover fires as "movementState". */
public enum MovementState {
    STOPPED, MOVING
}
