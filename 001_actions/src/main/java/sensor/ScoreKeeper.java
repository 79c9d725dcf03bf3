package sensor;

/**
 * This class stops the simulation when a mover it listens to
 * reaches the STOPPED movement state.
 */
public class ScoreKeeper extends java.beans.PropertyChangeSupport implements
		java.beans.PropertyChangeListener {

	/**
	 * Create the ScoreKeeper.
	 * @param o the source of fired property change events
	 */
	public ScoreKeeper(java.lang.Object o) {
		super(o);
	}
	
	/** a double wrapped instance of zero */
	private static final Double ZERO = new Double(0.0d);
	
	/**
	 * Repeatedly reset and run the simulation.
	 */
	public void cycle() {
		// Never returns. Each pass resets the schedule and runs until stopSimulation is called,
		// for example by propertyChange below.
		while (true) {
			simkit.Schedule.reset();
			simkit.Schedule.startSimulation();
		}
	}
	
	/**
	 * When the movementState is set to MovementState.STOPPED the attempt
	 * is over, so stop the simulation.
	 */
	@Override
	public void propertyChange(java.beans.PropertyChangeEvent e) {
		// Only a movementState change to STOPPED ends a run. All other properties and states are
		// ignored.
		if (e.getPropertyName().equals("movementState")
				&& e.getNewValue().equals(simkit.smdx.MovementState.STOPPED)) {
			simkit.Schedule.stopSimulation();
		}
	}
}
