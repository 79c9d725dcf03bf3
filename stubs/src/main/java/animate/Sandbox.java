// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A drawing area for icons and text marks. Model y grows upward from the origin. Marks last
 * until the whole area is painted afresh (as a plain repaint of its container does).
 */
public class Sandbox extends JPanel {

    private final Point2D origin = new Point2D.Double();
    private final List<Object[]> annotations = new ArrayList<Object[]>();

    public Sandbox() {
        super(null);
    }

    public Point2D getOrigin() {
        return origin;
    }

    /** Draws text at a model location. */
    public synchronized void addAnnotation(String text, Point2D location) {
        Point at = toScreen(origin, location);
        annotations.add(new Object[] { text, at });
        repaint(at.x - 2, at.y - 16, 24, 20);
    }

    static Point toScreen(Point2D origin, Point2D location) {
        return new Point((int) Math.round(origin.getX() + location.getX()),
                (int) Math.round(origin.getY() - location.getY()));
    }

    @Override
    protected synchronized void paintComponent(Graphics g) {
        super.paintComponent(g);
        Rectangle clip = g.getClipBounds();
        if (clip == null || clip.contains(new Rectangle(getSize()))) {
            annotations.clear();
        }
        for (Object[] annotation : annotations) {
            Point at = (Point) annotation[1];
            g.drawString((String) annotation[0], at.x, at.y);
        }
    }
}
