package sensor;

/**
 * This mediator expects to find
 * <ol>
 * <li>a {@link GlimpseSensor} (extension of {@code CookieCutterSensor}) as
 * its <code>Sensor</code></li>
 * <li>a {@link simkit.smdx.UniformLinearMover UniformLinearMover}
 * as its <code>Mover</code></li>
 * </ol>
 */
public class GlimpseMediator
		extends simkit.SimEntityBase
		implements simkit.smdx.SensorTargetMediator {

	/** Create a new instance of GlimpseMediator. */
	public GlimpseMediator() { }

	/** Bookkeeping for contacts */
	protected java.util.Map<simkit.smdx.Mover,simkit.smdx.Contact> contacts = 
			new java.util.WeakHashMap<simkit.smdx.Mover,simkit.smdx.Contact>();

	/**
	 * Invoke the <code>firePropertyChange</code> method of the
	 * <code>sensor</code> argument so that property listeners can respond
	 * to the event, then start glimpsing.
	 *
	 * @param sensor a <code>Sensor</code> the mover enters
	 * @param t a <code>Mover</code> entering range
	 */
	public void doEnterRange(simkit.smdx.Sensor sensor,
			simkit.smdx.Mover t) {
		// Only a GlimpseSensor has a glimpse interval and a per-glimpse detection probability, so
		// any other sensor type entering range is ignored here.
		if (sensor instanceof GlimpseSensor) {
			((GlimpseSensor) sensor).firePropertyChange("enterRange", t);
            // initiate glimpses
			// A zero delay makes the first glimpse happen at the moment of entry, not one
			// interval later. The arguments are the sensor and then the mover, matching
			// doGlimpse.
			waitDelay("Glimpse", 0.0d, new Object[] { sensor, t });
		}
	}

	/**
	 * Invoke the <code>firePropertyChange</code> method of the
	 * <code>sensor</code> argument so that property listeners can respond
	 * to the event.
	 *
	 * @param sensor a <code>Sensor</code> the mover exits
	 * @param t a <code>Mover</code> undetected
	 */
	public void doExitRange(simkit.smdx.Sensor sensor, simkit.smdx.Mover t) {
		// Cancelling the pending Glimpse for this sensor and mover pair ends the repeating glimpse
		// loop when the mover leaves range.
		if (sensor instanceof GlimpseSensor) {
			// stop initiating glimpses
			interrupt("Glimpse", new Object[] { sensor, t });
			((GlimpseSensor) sensor).firePropertyChange("exitRange", t);
			// undetect t
			Object contact = contacts.get(t);
			// Undetection is scheduled only if the sensor holds this mover's contact, so a mover
			// that leaves undetected produces no Undetection.
			if (sensor.getContacts().contains(contact)) {
				sensor.waitDelay("Undetection", 0.0d, new Object[] { contact });
			}
		}
	}

	/**
	 * Invoke the <code>firePropertyChange</code> method on the
	 * <code>sensor</code> argument so that its property listeners can
	 * respond to the event.
	 *
	 * @param sensor a <code>GlimpseSensor</code> to make a <code>Glimpse</code>
	 * @param t a <code>Mover</code> to glimpse
	 */
	public void doGlimpse(GlimpseSensor sensor, simkit.smdx.Mover t) {
		// time for another glimpse
		if (rng.draw() < sensor.getPD()) {
			// A glimpse succeeds when the draw falls below pd. With pd 0.01, about 1 glimpse in
			// 100 detects.
			sensor.firePropertyChange("glimpse", true);
			// create or fetch contact
			simkit.smdx.Contact c = contacts.get(t);
			// Each mover gets one contact, which is reused on every later detection. The map has
			// weak keys, so an entry can disappear once its mover is no longer reachable.
			if (c == null) {
				// this is a new detection
				c = new simkit.smdx.SensorContact(t);
				contacts.put(t, c);
			}
			// No Glimpse follows a detection, so glimpsing stops until the mover enters range
			// again.
			sensor.waitDelay("Detection", 0.0d, new Object[] { c });
		} else {
			sensor.firePropertyChange("glimpse", false);
			// After a miss the next try comes one interval later. With an interval of 0.10, tries
			// happen at entry +0, +0.10, +0.20 and so on, until detection or exit.
			waitDelay("Glimpse", sensor.getGlimpse(),
					new Object[] { sensor, t });
		}
	}

	/**
	 * This generator is shared by every mediator, so one setSeed call fixes the draw sequence for
	 * all glimpses.
	 */
	public static simkit.random.RandomNumber rng
			= simkit.random.RandomNumberFactory.getInstance();

	/**
	 * Set the random number generator seed for this type. This allows
	 * simulations of this type to be repeatable.
	 * @param seed a random number generator seed
	 */
	public static void setSeed(long seed) {
		rng.setSeed(seed);
	}

	/**
	 * Not used in this implementation.
	 * @param event a <code>PropertyChangeEvent</code> from a
	 * <code>Mover</code>
	 */
	public void propertyChange(java.beans.PropertyChangeEvent event) { }
}
