// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import simkit.SimEntityBase;
import simkit.SimEvent;
import simkit.SimEventListener;

/** Moves its mover through its waypoints in turn, each at that waypoint's speed. */
public class PathMoverManager extends SimEntityBase implements MoverManager, SimEventListener {

    protected final Mover mover;
    protected final List<WayPoint> wayPoints;
    private boolean startOnReset;
    private int next = -1;

    public PathMoverManager(Mover mover) {
        this(mover, new ArrayList<WayPoint>());
    }

    public PathMoverManager(Mover mover, List<WayPoint> wayPoints) {
        this.mover = mover;
        this.wayPoints = new ArrayList<WayPoint>(wayPoints);
        mover.addSimEventListener(this);
    }

    public void addWayPoint(Point2D point) {
        wayPoints.add(new WayPoint(point, mover.getMaxSpeed()));
    }

    public void setStartOnReset(boolean startOnReset) {
        this.startOnReset = startOnReset;
    }

    @Override
    public void reset() {
        next = -1;
    }

    public void doRun() {
        if (startOnReset) {
            start();
        }
    }

    public void start() {
        next = 0;
        moveToNext();
    }

    /** The index of the waypoint after the one just reached; -1 when the path is done. */
    protected int following(int index) {
        return index + 1 < wayPoints.size() ? index + 1 : -1;
    }

    private void moveToNext() {
        if (next >= 0 && next < wayPoints.size()) {
            WayPoint wayPoint = wayPoints.get(next);
            mover.moveTo(wayPoint.getPoint(), wayPoint.getSpeed());
        }
    }

    public void processSimEvent(SimEvent event) {
        if (next >= 0 && event.getEventName().equals("EndMove") && event.getParameters()[0] == mover) {
            next = following(next);
            moveToNext();
        }
    }
}
