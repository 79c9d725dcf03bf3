// Stand-in for an applet viewer (Java 17 has none): a plain host that shows one applet in a window.
package appletviewer;

import java.applet.Applet;
import java.awt.Dimension;

import javax.swing.JFrame;

/** Usage: AppletViewer <applet class>. Creates the applet, calls init() and start(), and shows it. */
public class AppletViewer {

    private AppletViewer() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        // Takes a class name, not appletviewer's HTML page.
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Dimension size = applet.getSize();
        JFrame frame = new JFrame(args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(applet);
        applet.init();
        applet.start();
        applet.setPreferredSize(size);
        frame.pack();
        frame.setVisible(true);
    }
}
