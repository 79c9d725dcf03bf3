// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.util.List;

/** Moves its mover through its waypoints over and over. */
public class PatrolMoverManager extends PathMoverManager {

    public PatrolMoverManager(Mover mover, List<WayPoint> wayPoints) {
        super(mover, wayPoints);
    }

    @Override
    protected int following(int index) {
        return (index + 1) % wayPoints.size();
    }
}
