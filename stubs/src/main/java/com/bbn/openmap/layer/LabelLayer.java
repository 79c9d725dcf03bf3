// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.layer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import com.bbn.openmap.Layer;
import com.bbn.openmap.event.ProjectionEvent;

/** A layer that paints labelText, line by line, in the map's upper left corner. */
public class LabelLayer extends Layer {

    protected String labelText = "";

    public void projectionChanged(ProjectionEvent e) {
        repaint();
    }

    @Override
    public void paint(Graphics g) {
        String[] lines = labelText.split("\n", -1);
        FontMetrics metrics = g.getFontMetrics();
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, metrics.stringWidth(line));
        }
        g.setColor(new Color(255, 255, 255, 200));
        g.fillRect(5, 5, width + 10, lines.length * metrics.getHeight() + 10);
        g.setColor(Color.black);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 10, 10 + metrics.getAscent() + i * metrics.getHeight());
        }
    }
}
