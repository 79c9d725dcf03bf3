// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.proj.coords;

import java.awt.geom.Point2D;

/** A latitude, longitude in decimal degrees (x is the longitude, y the latitude). */
public class LatLonPoint extends Point2D.Double {

    public LatLonPoint(double lat, double lon) {
        super(lon, lat);
    }

    public float getLatitude() {
        return (float) y;
    }

    public float getLongitude() {
        return (float) x;
    }
}
