// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

/** A sensor's contact on one mover. */
public class SensorContact implements Contact {

    private final Mover mover;

    public SensorContact(Mover mover) {
        this.mover = mover;
    }

    public Mover getMover() {
        return mover;
    }

    @Override
    public String toString() {
        return "Contact on " + mover;
    }
}
