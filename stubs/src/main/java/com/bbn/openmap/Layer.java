// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap;

import java.awt.Component;

import javax.swing.JComponent;

import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.event.ProjectionEvent;

/** One transparent layer of the map, drawn over the layers below it. */
public abstract class Layer extends JComponent {

    protected Layer() {
        setOpaque(false);
    }

    /** Called with each new projection of the map. */
    public abstract void projectionChanged(ProjectionEvent e);

    /** Controls shown beside the map, or null. */
    public Component getGUI() {
        return null;
    }

    /** What hears the mouse on this layer, or null. */
    public MapMouseListener getMapMouseListener() {
        return null;
    }

    public String[] getMouseModeServiceList() {
        return null;
    }

    /** Handed each other part of the map as the host starts. */
    public void findAndInit(Object someObj) {
    }

    /** Tells status listeners this layer's working state; the stand-in host has none. */
    protected void fireStatusUpdate(int status) {
    }
}
