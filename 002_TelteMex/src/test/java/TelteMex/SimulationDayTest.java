package TelteMex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 21: a whole day run as the RUN button starts it, drawn by the layer that asked for its GUI. */
public class SimulationDayTest {

	@Test(timeout = 300000)
	public void dayRunCountsShipsAndDetectionsKeepingPilotAndIdRules() {
		SimulationLayer layer = new SimulationLayer();
		layer.getGUI();
		SimulationModel model = layer.simModel;
		model.setMillisPerSimtime(0);
		List<String> broken = new ArrayList<String>();
		model.addSimEventListener(e -> {
			if (model.getNPilot() < 0 || model.getNPilot() > 10)
				broken.add(e.getEventName() + " left nPilot " + model.getNPilot());
			int parity = e.getEventName().startsWith("ShipArrival") ? (Integer) e.getParameters()[0] % 2 : -1;
			if (e.getEventName().equals("ShipArrivalNorthBound") && parity != 1
					|| e.getEventName().equals("ShipArrivalSouthBound") && parity != 0)
				broken.add(e.getEventName() + " " + e.getParameters()[0]);
		});
		model.run();
		assertEquals(24 * 60, model.getSimTime(), 1e-9);
		assertTrue(layer.nShipsArrived > 20);
		assertTrue(layer.nDetection > 0);
		assertEquals("[]", broken.toString());
	}
}
