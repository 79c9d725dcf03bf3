// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;

/** A point to move to and the speed to move there at. */
public class WayPoint {

    private final Point2D point;
    private final double speed;

    public WayPoint(Point2D point, double speed) {
        this.point = (Point2D) point.clone();
        this.speed = speed;
    }

    public Point2D getPoint() {
        return (Point2D) point.clone();
    }

    public double getSpeed() {
        return speed;
    }
}
