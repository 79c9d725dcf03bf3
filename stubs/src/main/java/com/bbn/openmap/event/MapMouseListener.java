// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.event;

import java.awt.event.MouseEvent;

/** Hears the mouse on the map; a true answer means the event was used. */
public interface MapMouseListener {

    String[] getMouseModeServiceList();

    boolean mousePressed(MouseEvent e);

    boolean mouseReleased(MouseEvent e);

    boolean mouseClicked(MouseEvent e);

    void mouseEntered(MouseEvent e);

    void mouseExited(MouseEvent e);

    boolean mouseDragged(MouseEvent e);

    boolean mouseMoved(MouseEvent e);

    void mouseMoved();
}
