/*
 * Checks model and layer rules one call at a time, without running the schedule. It covers how one
 * queue of ships shares the pilots, the text the extra layer puts into its label after a paint,
 * the nautical-mile to degree conversion, and the coordinates a map click prints.
 */
package TelteMex;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.swing.JPanel;

import org.junit.Test;

import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.layer.LabelLayer;
import com.bbn.openmap.proj.Equirectangular;

/** Pilots, the label, unit conversion and map clicks. */
public class SimulationRulesTest {

	private final SimulationModel model = new SimulationModel(0.1, 0, false);

	@Test
	public void freedPilotGoesToTheNextShipInTheQueue() {
		// With no free pilot, the next arrival has to wait in the queue.
		model.setNPilot(0);
		model.doShipArrival(1);
		assertEquals(0, model.getNPilot()); // ship 1 waits
		// Ending ship 0's transit frees a pilot while ship 1 is queued.
		model.doEndTransit(0);
		assertEquals(0, model.getNPilot()); // taken at once by ship 1
		// With the queue now empty, the pilot that ship 1 frees stays free.
		model.doEndTransit(1);
		assertEquals(1, model.getNPilot());
	}

	@Test
	public void extraLayerLabelShowsTheLayersFigures() throws ReflectiveOperationException {
		SimulationLayer layer = new SimulationLayer();
		layer.nShipsArrived = 3;
		layer.nDetection = 5;
		SimulationExtraLayer extra = new SimulationExtraLayer();
		extra.findAndInit(layer);
		extra.paint(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics());
		// labelText is a private field of LabelLayer, so reflection reads the text the paint call
		// set.
		Field text = LabelLayer.class.getDeclaredField("labelText");
		text.setAccessible(true);
		assertTrue(text.get(extra).toString().endsWith(
				"\n\nNumber of Ships Arrived:\n3\n\nNumber of Detections by the Radar:\n5"));
	}

	@Test
	public void nmToDegConvertsLongitudeAndLatitudeDegrees() {
		// Axis 1 is expected to give longitude degrees: 60 nm scaled by 1/cos(36°), about 1.236;
		// axis 2 gives latitude, where 60 nm is one degree.
		assertEquals(1 / Math.cos(Math.toRadians(36)), model.nmToDeg(1, 60f), 0.01);
		assertEquals(1.0, model.nmToDeg(2, 60f), 0.01);
	}

	@Test
	public void mouseClickedPrintsLatLon() {
		SimulationLayer layer = new SimulationLayer();
		// An Equirectangular view centred at 41.1, 29.05 with scale 350000, 800 by 600 pixels.
		layer.projectionChanged(new ProjectionEvent(this, new Equirectangular(41.1, 29.05, 350000, 800, 600)));
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			// (400, 300) is the centre of the 800 by 600 view, so the click maps to the centre
			// coordinates.
			assertTrue(layer.mouseClicked(new MouseEvent(new JPanel(), MouseEvent.MOUSE_CLICKED, 0, 0, 400, 300, 1, false)));
		} finally {
			System.setOut(old);
		}
		// Expected as two float literals with their f suffixes, comma-separated.
		assertEquals("41.1f, 29.05f", out.toString().trim());
	}
}
