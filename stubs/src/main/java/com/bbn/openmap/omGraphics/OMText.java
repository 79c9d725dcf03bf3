// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.omGraphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

import com.bbn.openmap.proj.Projection;

/** Text placed at a latitude, longitude. */
public class OMText extends OMGraphic {

    public static final int JUSTIFY_LEFT = 0;
    public static final int JUSTIFY_CENTER = 1;
    private float lat;
    private float lon;
    private final String text;
    private final int justify;
    private volatile Point2D at;

    public OMText(float lat, float lon, String text, int justify) {
        this.lat = lat;
        this.lon = lon;
        this.text = text;
        this.justify = justify;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void generate(Projection proj) {
        at = proj.forward(lat, lon);
    }

    @Override
    public void render(Graphics g) {
        Point2D point = at;
        if (point != null) {
            int width = justify == JUSTIFY_CENTER ? g.getFontMetrics().stringWidth(text) : 0;
            // The text is always drawn black, and any setLinePaint is ignored, unlike OpenMap's
            // OMText, which draws its text in its line paint.
            g.setColor(Color.black);
            g.drawString(text, (int) point.getX() - width / 2, (int) point.getY() - 4);
        }
    }
}
