package sensor;

/**
 * Counts runs: each "Run" event it hears (one at the start of every run) adds one and fires
 * "runCount".
 */
public class RunCounter extends java.beans.PropertyChangeSupport
		implements simkit.SimEventListener {

	/** number of runs heard since the last reset */
	private int count;

	/** Create a new RunCounter. */
	public RunCounter() {
		// Events name the RunCounter class as their source.
		super(RunCounter.class);
	}

	@Override
	public void processSimEvent(simkit.SimEvent e) {
		if (e.getEventName().equals("Run")) {
			// Post-increment: on the third run old is 2 and the event goes from 2 to 3.
			int old = count++;
			firePropertyChange("runCount", old, count);
		}
	}

	public int getCount() {
		return count;
	}

	/** Back to 0. */
	public void resetCount() {
		// Fires no event, so listeners keep the last count they heard.
		count = 0;
	}
}
