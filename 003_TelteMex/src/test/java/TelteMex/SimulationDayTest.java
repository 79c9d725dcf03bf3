/*
 * Runs a whole simulated day through the host map program's own window. It starts OpenMap, finds
 * the simulation layer and its model in the frame, and presses the RUN button on the event thread.
 * A model listener checks each event as it is heard: the single pilot count must stay at 0 or 1,
 * and no ship number may arrive twice. Breaches are collected in a list and asserted at the end.
 * Along the way the test pauses, resumes and presses RUN again, then removes the delay and waits
 * for the day to end.
 */
package TelteMex;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.bbn.openmap.app.OpenMap;

import simkit.Schedule;

/** A whole day run from the RUN button on the map the host program shows; a pause, a resume
 * and a second press on the way add no ships. */
public class SimulationDayTest {

	@Test(timeout = 300000)
	public void dayRunCountsShipsAndDetectionsWithOnePilot() throws Exception {
		OpenMap.main(new String[0]);
		// Takes the first frame, expected to be the one OpenMap just opened.
		Frame frame = Frame.getFrames()[0];
		SimulationLayer layer = (SimulationLayer) find(frame, c -> c instanceof SimulationLayer);
		SimulationModel model = layer.simModel;
		// Synchronized because the listener fills these on the simulation thread while the test
		// thread reads them afterwards.
		List<String> broken = Collections.synchronizedList(new ArrayList<String>());
		Set<Object> arrived = Collections.synchronizedSet(new HashSet<Object>());
		model.addSimEventListener(e -> {
			if (model.getNPilot() < 0 || model.getNPilot() > 1)
				broken.add(e.getEventName() + " left nPilot " + model.getNPilot());
			// Only ShipArrival events carry a ship number to check; Set.add returns false for a
			// number already seen.
			if (e.getEventName().equals("ShipArrival") && !arrived.add(e.getParameters()[0]))
				broken.add("second arrival of " + e.getParameters()[0]);
		});
		AbstractButton run = (AbstractButton) find(frame,
				c -> c instanceof AbstractButton && ((AbstractButton) c).getText().startsWith("R U N"));
		SwingUtilities.invokeAndWait(run::doClick);
		while (model.getSimTime() < 1)
			Thread.sleep(5);
		model.pause();
		// The pause is seen by polling until the schedule reports that it is no longer running.
		while (Schedule.isRunning())
			Thread.sleep(5);
		model.resume();
		while (!Schedule.isRunning())
			Thread.sleep(5);
		// A second press while the day is running; the final counts expect it to add no ships.
		SwingUtilities.invokeAndWait(run::doClick);
		// Zero milliseconds per unit of simulation time lets the rest of the day run without
		// real-time delay.
		model.setMillisPerSimtime(0);
		// 24 * 60 = 1440, a day counted in minutes; the loop waits both for that time and for the
		// schedule to stop.
		while (model.getSimTime() < 24 * 60 || Schedule.isRunning())
			Thread.sleep(20);
		frame.dispose();
		assertTrue(layer.nShipsArrived > 20);
		// The layer's arrival count must equal the number of distinct ship numbers heard.
		assertEquals(arrived.size(), layer.nShipsArrived);
		assertTrue(layer.nDetection > 0);
		assertEquals("[]", broken.toString());
	}

	/**
	 * Depth-first search over nested containers; returns the first match in component order, or
	 * null.
	 */
	private static Component find(Container container, Predicate<Component> wanted) {
		for (Component c : container.getComponents()) {
			Component found = wanted.test(c) ? c : c instanceof Container ? find((Container) c, wanted) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
