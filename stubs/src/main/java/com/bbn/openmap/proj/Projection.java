// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.proj;

import java.awt.geom.Point2D;

/** Turns latitude, longitude into map pixels and back. */
public interface Projection {

    /** The pixel point of a latitude, longitude in decimal degrees. */
    Point2D forward(double lat, double lon);

    /** The LatLonPoint at a pixel. */
    Point2D inverse(double x, double y);

    /** Pixels per degree of latitude. */
    double getPixelsPerDegree();
}
