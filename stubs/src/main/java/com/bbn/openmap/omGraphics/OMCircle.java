// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.omGraphics;

import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;

/** A circle around a latitude, longitude: a radius in degrees, or a size in pixels. */
public class OMCircle extends OMGraphic {

    private float lat;
    private float lon;
    private final double radiusDegrees;
    private final int pixelWidth;
    private final int pixelHeight;

    /** @param radius in decimal degrees */
    public OMCircle(float lat, float lon, double radius) {
        this(lat, lon, radius, 0, 0);
    }

    /** A circle of w by h pixel radius. */
    public OMCircle(float lat, float lon, int w, int h) {
        this(lat, lon, 0.0, w, h);
    }

    private OMCircle(float lat, float lon, double radius, int w, int h) {
        this.lat = lat;
        this.lon = lon;
        this.radiusDegrees = radius;
        this.pixelWidth = w;
        this.pixelHeight = h;
    }

    public void setLatLon(float lat, float lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public void generate(Projection proj) {
        Point2D center = proj.forward(lat, lon);
        double rx = radiusDegrees > 0 ? radiusDegrees * proj.getPixelsPerDegree() : pixelWidth;
        double ry = radiusDegrees > 0 ? rx : pixelHeight;
        shape = new Ellipse2D.Double(center.getX() - rx, center.getY() - ry, 2 * rx, 2 * ry);
    }
}
