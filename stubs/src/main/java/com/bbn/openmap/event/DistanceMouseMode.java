// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.event;

/** Measures distances on the earth. */
public class DistanceMouseMode {

    /** Earth radius in nautical miles (units 0), kilometres (1) and statute miles (2). */
    private static final double[] EARTH_RADIUS = { 3440.065, 6371.0, 3958.8 };

    /** The great-circle distance between two points in decimal degrees, in the given units. */
    public double getGreatCircleDist(double lat1, double lon1, double lat2, double lon2, int units) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dPhi / 2), 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.pow(Math.sin(dLambda / 2), 2);
        return 2 * Math.asin(Math.min(1.0, Math.sqrt(a))) * EARTH_RADIUS[units];
    }
}
