package TelteMex;

import static org.junit.Assert.*;

import org.junit.Test;

/** stopPinging ends the model's events, so the run ends before the day does. */
public class StopPingingTest {

	@Test(timeout = 60000)
	public void stopPingingEndsTheRun() {
		SimulationModel model = new SimulationModel(0.1, 0, false);
		// Pinging is stopped once time passes 5; without this the run lasts the whole day.
		model.addSimEventListener(e -> {
			if (model.getSimTime() >= 5 && model.isPinging())
				model.stopPinging();
		});
		model.run();
		assertFalse(model.isPinging());
		// Ending short of 1440 minutes shows no other event kept the run going.
		assertTrue(model.getSimTime() < 24 * 60);
	}
}
