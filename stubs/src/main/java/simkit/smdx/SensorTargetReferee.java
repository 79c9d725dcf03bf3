// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import simkit.SimEntity;
import simkit.SimEntityBase;
import simkit.SimEvent;
import simkit.SimEventListener;

/**
 * Works out, from the straight-line motion of registered movers and of the platforms of
 * registered sensors, when each mover enters and leaves each sensor's range, and schedules
 * EnterRange / ExitRange (arguments: sensor, mover) on the mediator for that pair. It works them
 * out again whenever a move starts or ends.
 */
public class SensorTargetReferee extends SimEntityBase implements SimEventListener {

    private final List<Sensor> sensors = new ArrayList<Sensor>();
    private final List<Mover> targets = new ArrayList<Mover>();
    /** Pairs whose EnterRange has run and whose ExitRange has not. */
    private final Set<List<Object>> inRange = new HashSet<List<Object>>();

    public synchronized void register(SimEntity entity) {
        if (entity instanceof Sensor) {
            Sensor sensor = (Sensor) entity;
            sensors.add(sensor);
            sensor.getMover().addSimEventListener(this);
            for (Mover target : targets) {
                referee(sensor, target);
            }
        }
        if (entity instanceof Mover) {
            Mover target = (Mover) entity;
            targets.add(target);
            target.addSimEventListener(this);
            for (Sensor sensor : sensors) {
                referee(sensor, target);
            }
        }
    }

    @Override
    public synchronized void reset() {
        inRange.clear();
    }

    /** At the start of each run, movers standing in range are found too. */
    public synchronized void doRun() {
        for (Sensor sensor : sensors) {
            for (Mover target : targets) {
                referee(sensor, target);
            }
        }
    }

    public synchronized void processSimEvent(SimEvent event) {
        String name = event.getEventName();
        Object[] parameters = event.getParameters();
        if (name.equals("StartMove") || name.equals("EndMove")) {
            Object mover = parameters[0];
            for (Sensor sensor : sensors) {
                for (Mover target : targets) {
                    if (target == mover || sensor.getMover() == mover) {
                        referee(sensor, target);
                    }
                }
            }
        } else if (name.equals("EnterRange")) {
            inRange.add(List.of(parameters));
        } else if (name.equals("ExitRange")) {
            inRange.remove(List.of(parameters));
        }
    }

    private void referee(Sensor sensor, Mover target) {
        SensorTargetMediator mediator = SensorTargetMediatorFactory.getInstance().getMediatorFor(sensor, target);
        if (mediator == null) {
            return;
        }
        mediator.addSimEventListener(this);
        Object[] pair = { sensor, target };
        mediator.interrupt("EnterRange", pair);
        mediator.interrupt("ExitRange", pair);
        // Relative position p and velocity v: in range while |p + v t| <= range.
        Point2D sensorLocation = sensor.getLocation();
        Point2D targetLocation = target.getLocation();
        double px = targetLocation.getX() - sensorLocation.getX();
        double py = targetLocation.getY() - sensorLocation.getY();
        double vx = target.getVelocity().getX() - sensor.getMover().getVelocity().getX();
        double vy = target.getVelocity().getY() - sensor.getMover().getVelocity().getY();
        double range = sensor.getMaxRange();
        double a = vx * vx + vy * vy;
        double b = 2.0 * (px * vx + py * vy);
        double c = px * px + py * py - range * range;
        double enter = Double.POSITIVE_INFINITY;
        double exit = Double.POSITIVE_INFINITY;
        boolean inside = c <= 0.0;
        if (a > 0.0) {
            double discriminant = b * b - 4.0 * a * c;
            inside = false;
            if (discriminant > 0.0) {
                double root = Math.sqrt(discriminant);
                enter = (-b - root) / (2.0 * a);
                exit = (-b + root) / (2.0 * a);
                inside = enter <= 0.0 && exit > 0.0;
            }
        }
        boolean announced = inRange.contains(List.of(pair));
        if (inside && !announced) {
            mediator.waitDelay("EnterRange", 0.0, pair);
        } else if (!inside && announced) {
            mediator.waitDelay("ExitRange", 0.0, pair);
        }
        if (!inside && enter > 0.0 && enter < Double.POSITIVE_INFINITY) {
            mediator.waitDelay("EnterRange", enter, pair);
        }
        if (exit > 0.0 && exit < Double.POSITIVE_INFINITY) {
            mediator.waitDelay("ExitRange", exit, pair);
        }
    }

    public String paramString() {
        return "SensorTargetReferee sensors=" + sensors + " targets=" + targets;
    }
}
