// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.omGraphics;

import java.awt.Graphics;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.bbn.openmap.proj.Projection;

/** A list of graphics generated and rendered together. */
public class OMGraphicList extends OMGraphic {

    private final List<OMGraphic> graphics = new CopyOnWriteArrayList<OMGraphic>();

    public void add(OMGraphic graphic) {
        graphics.add(graphic);
    }

    public int size() {
        return graphics.size();
    }

    public void generate(Projection proj) {
        for (OMGraphic graphic : graphics) {
            graphic.generate(proj);
        }
    }

    /** Generates every graphic for the projection. */
    public void project(Projection proj, boolean forceProjectAll) {
        // forceProjectAll is ignored and every graphic is generated; OpenMap regenerates only
        // graphics needing it unless set.
        generate(proj);
    }

    @Override
    public void render(Graphics g) {
        for (OMGraphic graphic : graphics) {
            graphic.render(g);
        }
    }
}
