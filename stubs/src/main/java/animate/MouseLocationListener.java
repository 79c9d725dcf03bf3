// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;

/** A label showing the mouse position it hears, in model coordinates of a Sandbox. */
public class MouseLocationListener extends JLabel implements MouseMotionListener {

    public MouseLocationListener() {
        super("( , )");
    }

    public void mouseMoved(MouseEvent e) {
        double x = e.getX();
        double y = e.getY();
        if (e.getComponent() instanceof Sandbox) {
            x -= ((Sandbox) e.getComponent()).getOrigin().getX();
            y -= ((Sandbox) e.getComponent()).getOrigin().getY();
        }
        setText("(" + x + ", " + -y + ")");
    }

    public void mouseDragged(MouseEvent e) {
        mouseMoved(e);
    }
}
