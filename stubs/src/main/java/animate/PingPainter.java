// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import java.awt.Component;

import javax.swing.SwingUtilities;

import simkit.SimEvent;
import simkit.SimEventListener;

/** On each ping, moves the sandbox's icons to where their movers are now. */
public class PingPainter implements SimEventListener {

    private final Sandbox sandbox;

    public PingPainter(Sandbox sandbox) {
        this.sandbox = sandbox;
    }

    public void processSimEvent(SimEvent event) {
        if (event.getEventName().equals("Ping")) {
            SwingUtilities.invokeLater(() -> {
                for (Component component : sandbox.getComponents()) {
                    if (component instanceof MoverIcon) {
                        ((MoverIcon) component).follow();
                    }
                }
            });
        }
    }
}
