/*
 * Drives the glimpse sensor applet without a host window. init builds its content pane, and each
 * run resets the simkit schedule and starts it on the test thread. Results are read back from the
 * applet's labels by their text prefix. After each test every frame is disposed, so windows that
 * debug mode opens don't carry over into other tests.
 */
package sensor;

import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

import actions.Gui;
import animate.MouseLocationListener;

/** The applet as its host starts it, each run as its Start button runs it. */
public class GlimpseSensorAppletTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets a new applet.
	 */
	private final GlimpseSensorApplet1 applet = new GlimpseSensorApplet1();

	@After
	public void dispose() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * Returns the text after the prefix from the first label that starts with it, and fails with
	 * the prefix as the message if no label does.
	 */
	private String label(String prefix) {
		for (JLabel label : Gui.all(applet.getContentPane(), JLabel.class))
			if (label.getText().startsWith(prefix))
				return label.getText().substring(prefix.length());
		throw new AssertionError(prefix);
	}

	private void run(int runs) {
		for (int i = 0; i < runs; i++) {
			// Resetting before each start lets every run begin again at time zero.
			simkit.Schedule.reset();
			simkit.Schedule.startSimulation();
		}
	}

	@Test
	public void runsCountAttemptsAndDetectNearTheWorkedOutProbability() {
		applet.init();
		run(20);
		assertEquals("20", label("# Attempts: "));
		double p = Double.parseDouble(label("P{detection} = "));
		// Over 20 random runs, a bound of 0.85 leaves room for misses around the expected 0.98.
		assertTrue("P{detection} " + p + " near 0.98", p >= 0.85);
		// P{detection} is expected to equal detections over attempts, so p times 20 rounds back to
		// the detection count.
		assertEquals(Math.round(p * 20), Long.parseLong(label("# Detections: ")));
		assertTrue(Double.parseDouble(label("Mean Time to Detect: ")) < 41.5);

		applet.clear();
		assertEquals("", label("# Attempts: "));
		run(1);
		assertEquals("1", label("# Attempts: "));
		// After one attempt the probability can only be 0 or 1, shown to three decimals.
		assertTrue(label("P{detection} = ").matches("[01]\\.000"));
	}

	@Test
	public void debugShowsSensorEventsAndMousePosition() {
		applet.setDebug(true);
		assertEquals(1, Gui.all(applet.getContentPane(), MouseLocationListener.class).size());
		// Debug mode is expected to open a visible frame titled "Property Changes".
		Frame events = Gui.frame("Property Changes");
		assertTrue(events.isVisible());
		applet.setDebug(false);
		assertFalse(events.isVisible());
		assertEquals(0, Gui.all(applet.getContentPane(), MouseLocationListener.class).size());
	}
}
