// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

import javax.swing.Icon;

import simkit.smdx.Sensor;

/** Draws a sensor where it is, with its range ring. */
public class SensorIcon extends MoverIcon {

    private final Sensor sensor;

    public SensorIcon(Sensor sensor, Icon icon) {
        super(icon, (int) Math.ceil(sensor.getMaxRange()));
        this.sensor = sensor;
    }

    Point2D getModelLocation() {
        return sensor.getLocation();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(Color.blue);
        super.paintComponent(g);
        g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
    }

    @Override
    public String toString() {
        return "SensorIcon for " + sensor;
    }
}
