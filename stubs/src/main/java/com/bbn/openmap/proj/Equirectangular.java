// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.proj;

import java.awt.geom.Point2D;

import com.bbn.openmap.proj.coords.LatLonPoint;

/**
 * Latitude and longitude as straight axes, a degree of longitude shortened by the cosine of the
 * centre's latitude. The scale is 1:scale at 0.28 mm a pixel.
 */
public class Equirectangular implements Projection {

    private static final double METERS_PER_DEGREE = 111320.0;
    private static final double METERS_PER_PIXEL = 0.00028;
    private final double centerLat;
    private final double centerLon;
    private final double pixelsPerDegree;
    private final double lonFactor;
    private final int width;
    private final int height;

    public Equirectangular(double centerLat, double centerLon, double scale, int width, int height) {
        this.centerLat = centerLat;
        this.centerLon = centerLon;
        this.pixelsPerDegree = METERS_PER_DEGREE / (scale * METERS_PER_PIXEL);
        this.lonFactor = Math.cos(Math.toRadians(centerLat));
        this.width = width;
        this.height = height;
    }

    public Point2D forward(double lat, double lon) {
        return new Point2D.Double(width / 2.0 + (lon - centerLon) * lonFactor * pixelsPerDegree,
                height / 2.0 - (lat - centerLat) * pixelsPerDegree);
    }

    public Point2D inverse(double x, double y) {
        return new LatLonPoint(centerLat - (y - height / 2.0) / pixelsPerDegree,
                centerLon + (x - width / 2.0) / (lonFactor * pixelsPerDegree));
    }

    public double getPixelsPerDegree() {
        return pixelsPerDegree;
    }
}
