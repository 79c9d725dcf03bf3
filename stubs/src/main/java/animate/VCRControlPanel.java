// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import javax.swing.JButton;
import javax.swing.JPanel;

import simkit.Schedule;

/** Start resets the simulation and runs it on a thread of its own; Stop stops it. */
public class VCRControlPanel extends JPanel {

    public VCRControlPanel(PingThread pinger) {
        JButton start = new JButton("Start");
        start.addActionListener(e -> {
            if (!Schedule.isRunning()) {
                new Thread(() -> {
                    Schedule.reset();
                    Schedule.startSimulation();
                }).start();
            }
        });
        JButton stop = new JButton("Stop");
        stop.addActionListener(e -> Schedule.stopSimulation());
        add(start);
        add(stop);
    }
}
