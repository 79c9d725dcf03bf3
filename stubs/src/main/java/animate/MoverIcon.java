// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Point2D;

import javax.swing.Icon;
import javax.swing.JComponent;

/** An icon kept centred where its mover or sensor is. */
abstract class MoverIcon extends JComponent {

    protected Icon icon;
    private final int radius;

    MoverIcon(Icon icon, int radius) {
        this.icon = icon;
        this.radius = radius;
        setSize(2 * radius + 1, 2 * radius + 1);
    }

    abstract Point2D getModelLocation();

    /** Moves the icon to where its mover is now. */
    void follow() {
        Point2D origin = getParent() instanceof Sandbox ? ((Sandbox) getParent()).getOrigin() : new Point2D.Double();
        Point at = Sandbox.toScreen(origin, getModelLocation());
        setLocation(at.x - radius, at.y - radius);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        follow();
    }

    @Override
    protected void paintComponent(Graphics g) {
        icon.paintIcon(this, g, radius - icon.getIconWidth() / 2, radius - icon.getIconHeight() / 2);
        g.fillOval(radius - 3, radius - 3, 7, 7);
    }
}
