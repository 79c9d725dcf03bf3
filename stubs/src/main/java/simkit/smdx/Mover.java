// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;

import simkit.SimEntity;

/** Something that moves in straight lines; its location is computed for the current time. */
public interface Mover extends SimEntity {

    Point2D getLocation();

    Point2D getVelocity();

    double getMaxSpeed();

    /** Moves toward destination at speed, capped by the maximum speed. */
    void moveTo(Point2D destination, double speed);
}
