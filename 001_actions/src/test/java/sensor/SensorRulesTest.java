/*
 * Checks the sensor rules on the simkit schedule: a sensor standing still with range 10, glimpse
 * interval 0.1 and a chosen detection probability, a target, and a mediator through which each
 * test schedules EnterRange and ExitRange by hand. A listener on the sensor records every property
 * change, plus the simulation time of each glimpse rounded to tenths. Before each test the stop
 * time is set to 5 and the schedule is reset, so events from earlier tests don't carry over.
 */
package sensor;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import simkit.Schedule;
import simkit.smdx.UniformLinearMover;

/** The rules the applet and ScoreKeeper rest on: glimpses, detections, contacts, the end of a run. */
public class SensorRulesTest {

	/**
	 * Starts at the origin with speed 1.0; only the last test moves it.
	 */
	private final UniformLinearMover target = new UniformLinearMover("T", new Point2D.Double(0, 0), 1.0);
	private final List<PropertyChangeEvent> heard = new ArrayList<PropertyChangeEvent>();
	private final List<Double> glimpseTimes = new ArrayList<Double>();
	private final GlimpseMediator mediator = new GlimpseMediator();

	private GlimpseSensor sensor(double pd) {
		// Arguments: a mover at the origin with speed 0, range 10.0, glimpse interval 0.1,
		// detection probability pd.
		GlimpseSensor sensor = new GlimpseSensor(
				new UniformLinearMover("S", new Point2D.Double(0, 0), 0.0), 10.0, 0.1, pd);
		sensor.addPropertyChangeListener(e -> {
			heard.add(e);
			if (e.getPropertyName().equals("glimpse"))
				glimpseTimes.add(Math.round(Schedule.getSimTime() * 10) / 10.0);
		});
		return sensor;
	}

	@Before
	public void resetSchedule() {
		// Caps every run at time 5, so a run that keeps scheduling events still ends.
		Schedule.stopAtTime(5.0);
		Schedule.reset();
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (PropertyChangeEvent e : heard)
			names.add(e.getPropertyName());
		return names;
	}

	@Test
	public void missedGlimpsesRepeatEachIntervalUntilExitAndNoUndetectionWithoutContact() {
		// With probability 0 every glimpse misses, so glimpses repeat at 0.0, 0.1, 0.2 and 0.3;
		// the exit at 0.35 comes before the one due at 0.4.
		GlimpseSensor sensor = sensor(0.0);
		mediator.waitDelay("EnterRange", 0.0, new Object[] {sensor, target});
		mediator.waitDelay("ExitRange", 0.35, new Object[] {sensor, target});
		Schedule.startSimulation();
		assertEquals("[0.0, 0.1, 0.2, 0.3]", glimpseTimes.toString());
		assertFalse(names().contains("detection") || names().contains("undetection"));
		assertEquals("exitRange", heard.get(heard.size() - 1).getPropertyName());
	}

	@Test
	public void detectionEndsGlimpsingAndOneContactServesEachEntry() {
		GlimpseSensor sensor = sensor(1.0);
		mediator.waitDelay("EnterRange", 0.0, new Object[] {sensor, target});
		mediator.waitDelay("ExitRange", 1.0, new Object[] {sensor, target});
		// Re-entry at 2.0 after the exit at 1.0 checks that a second entry starts glimpsing again.
		mediator.waitDelay("EnterRange", 2.0, new Object[] {sensor, target});
		Schedule.startSimulation();
		assertEquals("[0.0, 2.0]", glimpseTimes.toString());
		assertEquals("[enterRange, glimpse, detection, exitRange, undetection, enterRange, glimpse, detection]",
				names().toString());
		// Index 2 is the first detection and index 7 the second; both are expected to carry the
		// same contact object.
		assertSame(heard.get(2).getNewValue(), heard.get(7).getNewValue());
		assertEquals(1, sensor.getContacts().size());
	}

	@Test
	public void runEndsWhenTheTargetStopsAndNotBefore() {
		// The ScoreKeeper listens to the target, whose stop is expected to end the run.
		target.addPropertyChangeListener(new ScoreKeeper(this));
		// Pings every 0.5 with 0 ms of sleep, so the event list always has a future event and the
		// run cannot end by running dry.
		new animate.PingThread(0.5, 0.0);
		Schedule.reset();
		// 3 units at speed 1 makes the target stop at time 3.
		target.moveTo(new Point2D.Double(3.0, 0.0), 1.0);
		Schedule.startSimulation();
		// Ending at 3.0, not at the stop time of 5.0, shows that the target's stop ends the run
		// even though pings are still pending.
		assertEquals(3.0, Schedule.getSimTime(), 1e-9);
		assertFalse(Schedule.isRunning());
	}

	@Test
	public void toStringNamesTheGlimpseSensor() {
		String text = sensor(0.5).toString();
		assertTrue(text, text.startsWith("Glimpse Sensor range=10.0"));
	}
}
