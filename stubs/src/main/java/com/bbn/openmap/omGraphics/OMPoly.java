// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.omGraphics;

import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;

/** A line through latitude, longitude pairs in decimal degrees, drawn as straight lines. */
public class OMPoly extends OMGraphic {

    private final double[] llPoints;

    /**
     * @param llPoints lat, lon, lat, lon, ...
     * @param units 0: decimal degrees
     * @param lType 1: straight lines
     */
    public OMPoly(double[] llPoints, int units, int lType) {
        // units and lType are ignored: points are always degrees joined by straight pixel lines,
        // unlike OpenMap.
        this.llPoints = llPoints.clone();
    }

    public void generate(Projection proj) {
        Path2D.Double path = new Path2D.Double();
        for (int i = 0; i + 1 < llPoints.length; i += 2) {
            Point2D p = proj.forward(llPoints[i], llPoints[i + 1]);
            if (i == 0) {
                path.moveTo(p.getX(), p.getY());
            } else {
                path.lineTo(p.getX(), p.getY());
            }
        }
        shape = path;
    }
}
