// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;

import simkit.Schedule;
import simkit.SimEntityBase;

/**
 * Moves in a straight line at constant speed. A StartMove event (argument: this mover) begins
 * each move and an EndMove event ends it on arrival; a speed of 0 never arrives.
 */
public class UniformLinearMover extends SimEntityBase implements Mover {

    private final String name;
    private final Point2D initialLocation;
    private final double maxSpeed;
    private Point2D lastLocation;
    private double lastTime;
    private Point2D velocity = new Point2D.Double();
    private Point2D destination;
    private MovementState movementState = MovementState.STOPPED;

    public UniformLinearMover(String name, Point2D location, double maxSpeed) {
        this.name = name;
        this.initialLocation = (Point2D) location.clone();
        this.maxSpeed = maxSpeed;
        this.lastLocation = (Point2D) location.clone();
    }

    @Override
    public void reset() {
        lastLocation = (Point2D) initialLocation.clone();
        lastTime = 0.0;
        velocity = new Point2D.Double();
        setMovementState(MovementState.STOPPED);
    }

    public synchronized Point2D getLocation() {
        double dt = Schedule.getSimTime() - lastTime;
        return new Point2D.Double(lastLocation.getX() + velocity.getX() * dt,
                lastLocation.getY() + velocity.getY() * dt);
    }

    public Point2D getVelocity() {
        return (Point2D) velocity.clone();
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void moveTo(Point2D destination, double speed) {
        speed = Math.min(speed, maxSpeed);
        interrupt("EndMove", new Object[] { this });
        double distance;
        synchronized (this) {
            lastLocation = getLocation();
            lastTime = Schedule.getSimTime();
            this.destination = (Point2D) destination.clone();
            distance = lastLocation.distance(destination);
            velocity = distance == 0.0 ? new Point2D.Double() : new Point2D.Double(
                    (destination.getX() - lastLocation.getX()) * speed / distance,
                    (destination.getY() - lastLocation.getY()) * speed / distance);
        }
        setMovementState(MovementState.MOVING);
        waitDelay("StartMove", 0.0, new Object[] { this });
        if (speed > 0.0) {
            waitDelay("EndMove", distance / speed, new Object[] { this });
        }
    }

    public void doStartMove(Mover mover) {
    }

    public void doEndMove(Mover mover) {
        synchronized (this) {
            lastLocation = destination;
            lastTime = Schedule.getSimTime();
            velocity = new Point2D.Double();
        }
        setMovementState(MovementState.STOPPED);
    }

    private void setMovementState(MovementState state) {
        MovementState old = movementState;
        movementState = state;
        firePropertyChange("movementState", old, state);
    }

    @Override
    public String toString() {
        return name + " " + getLocation();
    }
}
