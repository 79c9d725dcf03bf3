// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.omGraphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

import com.bbn.openmap.proj.Projection;

/** A map graphic placed in latitude, longitude: generated against a projection, then rendered. */
public abstract class OMGraphic {

    private Paint linePaint = Color.black;
    /** The pixel shape of the last generate, or null before one. */
    protected volatile Shape shape;

    public void setLinePaint(Paint paint) {
        linePaint = paint;
    }

    /** Works out the graphic's pixel shape for this projection. */
    public abstract void generate(Projection proj);

    /** Draws the graphic where the last generate placed it. */
    public void render(Graphics g) {
        Shape generated = shape;
        if (generated != null) {
            ((Graphics2D) g).setPaint(linePaint);
            ((Graphics2D) g).draw(generated);
        }
    }
}
