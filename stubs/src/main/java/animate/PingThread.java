// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

import simkit.SimEntityBase;

/** Pings every deltaT of simulated time, sleeping deltaT * millisPerSimtime ms at each ping. */
public class PingThread extends SimEntityBase {

    private final double deltaT;
    private final double millisPerSimtime;

    public PingThread(double deltaT, double millisPerSimtime) {
        this.deltaT = deltaT;
        this.millisPerSimtime = millisPerSimtime;
    }

    public void doRun() {
        waitDelay("Ping", 0.0);
    }

    public void doPing() {
        waitDelay("Ping", deltaT);
        try {
            Thread.sleep((long) (deltaT * millisPerSimtime));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
