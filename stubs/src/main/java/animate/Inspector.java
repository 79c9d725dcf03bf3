// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Prints what was clicked. */
public class Inspector extends MouseAdapter {

    @Override
    public void mouseClicked(MouseEvent e) {
        System.out.println(e.getComponent());
    }
}
