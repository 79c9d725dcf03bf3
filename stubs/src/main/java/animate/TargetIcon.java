// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

import simkit.smdx.Mover;

/**
 * Draws a mover where it is. Hearing a sensor, it shows icons[0] out of range, icons[1] in range
 * and icons[2] (red) once detected.
 */
public class TargetIcon extends MoverIcon implements PropertyChangeListener {

    private final Mover mover;
    private final Icon[] icons;

    public TargetIcon(Mover mover, Icon[] icons, Point2D origin) {
        super(icons[0], 16);
        this.mover = mover;
        this.icons = icons.clone();
        setForeground(Color.black);
    }

    Point2D getModelLocation() {
        return mover.getLocation();
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        int state = name.equals("enterRange") ? 1 : name.equals("detection") ? 2
                : name.equals("exitRange") || name.equals("reset") ? 0 : -1;
        if (state >= 0) {
            icon = icons[Math.min(state, icons.length - 1)];
            setForeground(state == 2 ? Color.red : state == 1 ? Color.orange : Color.black);
            repaint();
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getForeground());
        super.paintComponent(g);
    }

    @Override
    public String toString() {
        return "TargetIcon for " + mover;
    }
}
