// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host program.
package com.bbn.openmap.app;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

import javax.swing.JFrame;
import javax.swing.JPanel;

import com.bbn.openmap.Layer;
import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.proj.Equirectangular;

/**
 * Reads openmap.properties from the classpath: openmap.layers (names, top layer first), NAME.class
 * for each, and the view (openmap.Latitude, openmap.Longitude, openmap.Scale, openmap.Width,
 * openmap.Height). Creates the layers, hands each the others through findAndInit, stacks them on
 * one map beside their GUIs, sends map mouse events to their MapMouseListeners and every new
 * projection (at start and on resize) to all of them.
 */
public class OpenMap {

    private OpenMap() {
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Properties properties = new Properties();
        try (InputStream in = OpenMap.class.getClassLoader().getResourceAsStream("openmap.properties")) {
            properties.load(in);
        }
        final List<Layer> layers = new ArrayList<Layer>();
        for (String name : properties.getProperty("openmap.layers").trim().split("\\s+")) {
            layers.add((Layer) Class.forName(properties.getProperty(name + ".class"))
                    .getDeclaredConstructor().newInstance());
        }
        // Each layer is handed only the other layers, unlike the OpenMap host, whose MapHandler
        // also hands each layer the map bean and the host's other components.
        for (Layer layer : layers) {
            for (Layer other : layers) {
                if (other != layer) {
                    layer.findAndInit(other);
                }
            }
        }
        final double lat = Double.parseDouble(properties.getProperty("openmap.Latitude"));
        final double lon = Double.parseDouble(properties.getProperty("openmap.Longitude"));
        final double scale = Double.parseDouble(properties.getProperty("openmap.Scale"));

        final JPanel map = new JPanel(null) {
            @Override
            public boolean isOptimizedDrawingEnabled() {
                return false; // the layers overlap
            }

            @Override
            public void doLayout() {
                for (Component layer : getComponents()) {
                    layer.setBounds(0, 0, getWidth(), getHeight());
                }
            }
        };
        map.setBackground(new Color(215, 232, 250));
        JPanel guis = new JPanel();
        for (Layer layer : layers) {
            map.add(layer);
            Component gui = layer.getGUI();
            if (gui != null) {
                guis.add(gui);
            }
        }
        map.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                ProjectionEvent event = new ProjectionEvent(map,
                        new Equirectangular(lat, lon, scale, map.getWidth(), map.getHeight()));
                for (Layer layer : layers) {
                    layer.projectionChanged(event);
                }
            }
        });
        // Every map mouse event goes straight to the layers' MapMouseListeners, and each layer's
        // getMouseModeServiceList is never read; in OpenMap a MouseDelegator sends events only to
        // the listeners registered with the active mouse mode.
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                untilUsed(layers, l -> l.mouseClicked(e));
            }

            @Override
            public void mousePressed(MouseEvent e) {
                untilUsed(layers, l -> l.mousePressed(e));
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                untilUsed(layers, l -> l.mouseReleased(e));
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                untilUsed(layers, l -> l.mouseDragged(e));
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                if (!untilUsed(layers, l -> l.mouseMoved(e))) {
                    untilUsed(layers, l -> { l.mouseMoved(); return false; });
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                untilUsed(layers, l -> { l.mouseEntered(e); return false; });
            }

            @Override
            public void mouseExited(MouseEvent e) {
                untilUsed(layers, l -> { l.mouseExited(e); return false; });
            }
        };
        map.addMouseListener(mouse);
        map.addMouseMotionListener(mouse);

        JFrame frame = new JFrame("OpenMap");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(guis, BorderLayout.NORTH);
        frame.getContentPane().add(map, BorderLayout.CENTER);
        frame.setSize(Integer.parseInt(properties.getProperty("openmap.Width")),
                Integer.parseInt(properties.getProperty("openmap.Height")));
        frame.setVisible(true);
    }

    /** Hands a mouse event to each layer's MapMouseListener in turn until one has used it. */
    private static boolean untilUsed(List<Layer> layers, Predicate<MapMouseListener> use) {
        for (Layer layer : layers) {
            MapMouseListener listener = layer.getMapMouseListener();
            if (listener != null && use.test(listener)) {
                return true;
            }
        }
        return false;
    }
}
