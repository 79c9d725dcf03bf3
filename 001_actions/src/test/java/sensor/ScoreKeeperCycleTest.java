package sensor;

import static org.junit.Assert.*;

import javax.swing.JLabel;

import org.junit.Test;

import actions.Gui;

/** cycle() runs the applet's simulation again and again, each run ended as the target stops. */
public class ScoreKeeperCycleTest {

	@Test(timeout = 30000)
	public void cycleRunsAttemptAfterAttempt() throws InterruptedException {
		GlimpseSensorApplet1 applet = new GlimpseSensorApplet1();
		applet.init();
		// cycle() does not return, so it gets a daemon thread that cannot hold the JVM open.
		Thread cycling = new Thread(() -> new ScoreKeeper(this).cycle());
		cycling.setDaemon(true);
		cycling.start();
		JLabel attempts = null;
		for (JLabel label : Gui.all(applet.getContentPane(), JLabel.class))
			if (label.getText().startsWith("# Attempts"))
				attempts = label;
		// Three attempts show a new run was started after each one ended; the timeout bounds this
		// wait.
		while (!attempts.getText().equals("# Attempts: 3"))
			Thread.sleep(20);
		assertTrue(cycling.isAlive());
	}
}
