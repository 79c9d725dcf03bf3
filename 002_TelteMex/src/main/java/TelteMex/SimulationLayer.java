/*
 * Shows the simulation on a map layer: radar labels and range circles built once from the model,
 * plus a circle and label per ship, added as arrival events come in. The layer listens to
 * simulation events: on each Ping it moves every ship's drawings to the model's mover location,
 * and it counts arrivals and detections for the label layer to show. Graphics must be generated
 * against the current projection before they render, so processSimEvent and projectionChanged
 * regenerate them while paint only renders. getGUI registers the listeners and wires the Run
 * button to start the model's thread.
 */
package TelteMex;

import com.bbn.openmap.Layer;
import com.bbn.openmap.event.MapMouseListener;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.omGraphics.OMCircle;
import com.bbn.openmap.omGraphics.OMText;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.proj.coords.LatLonPoint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JPanel;

import simkit.SimEvent;
import simkit.SimEventListener;

/**
 * Draws ships, radars, and ranges of radars. Produces the Run Simulation
 * button. Prints the location of a mouse click on the map.
 */

public class SimulationLayer extends Layer implements SimEventListener,
		MapMouseListener
{
	
	private static final long serialVersionUID = 1L;
	private OMText text1;
	private OMCircle circle1;
	private OMText radarText1, radarText2, radarText3;
	private OMCircle radarCircle1, radarCircle2, radarCircle3;
	private JButton runButton;
	public Projection proj;
	final SimulationModel simModel;
	private Dictionary<String, OMCircle> shipsCircle;
	private Dictionary<String, OMText> shipsText;
	/**
	 * Read by the label layer on each paint; only processSimEvent increments these counters.
	 */
	public int nDetection = 0;
	public int nShipsArrived = 0;

	public SimulationLayer()
	{
		// call super() constructor
		super();
		// Create storage for the run button
		runButton = new JButton("R U N   S I M U L A T I O N");
		// Create dictionary to store the drawings of the movers
		shipsCircle = new Hashtable<String, OMCircle>();
		shipsText = new Hashtable<String, OMText>();
		// Create an instance of the simulation model
		simModel = new SimulationModel(1.0 / 10, 100, false);

		// draw the radars and their ranges
		Point2D radarPoint1 = simModel.getLocationRadar(1);
		Point2D radarPoint2 = simModel.getLocationRadar(2);
		Point2D radarPoint3 = simModel.getLocationRadar(3);
		// Radar 1
		radarText1 = new OMText((float) radarPoint1.getX(),
				(float) radarPoint1.getY(), "Radar 1", OMText.JUSTIFY_CENTER);
		// The radius is the model's sensor range, which nmToDeg has already turned from 2 nautical
		// miles into degrees.
		radarCircle1 = new OMCircle((float) radarPoint1.getX(),
				(float) radarPoint1.getY(), simModel.getRangeRadar(1));
		radarCircle1.setLinePaint(Color.BLUE);
		// Radar 2
		radarText2 = new OMText((float) radarPoint2.getX(),
				(float) radarPoint2.getY(), "Radar 2", OMText.JUSTIFY_CENTER);
		radarCircle2 = new OMCircle((float) radarPoint2.getX(),
				(float) radarPoint2.getY(), simModel.getRangeRadar(2));
		radarCircle2.setLinePaint(Color.BLUE);
		// Radar 3
		radarText3 = new OMText((float) radarPoint3.getX(),
				(float) radarPoint3.getY(), "Radar 3", OMText.JUSTIFY_CENTER);
		radarCircle3 = new OMCircle((float) radarPoint3.getX(),
				(float) radarPoint3.getY(), simModel.getRangeRadar(3));
		radarCircle3.setLinePaint(Color.BLUE);
	}

	public void processSimEvent(SimEvent e)
	{
		Object[] par;

		fireStatusUpdate(8342);

		if (e.getEventName().equals("Ping"))
		{
			// The keys come from the model's movers, and each name is looked up in both of this
			// layer's dictionaries.
			Enumeration<String> keys = simModel.movers.keys();
			while (keys.hasMoreElements())
			{
				String shipName = keys.nextElement();
				shipsCircle.get(shipName).setLatLon(
						(float) simModel.getLocationMover(shipName).getX(),
						(float) simModel.getLocationMover(shipName).getY());
				// OMText location has to be set by latitude and longitude separately
				shipsText.get(shipName).setLat(
						(float) simModel.getLocationMover(shipName).getX());
				shipsText.get(shipName).setLon(
						(float) simModel.getLocationMover(shipName).getY());
			}

		}

		if (e.getEventName().equals("ShipArrivalNorthBound")
				|| e.getEventName().equals("ShipArrivalSouthBound"))
		{

			nShipsArrived++;
			par = e.getParameters();
			// This gives the same key the model uses for the ship; a parameter of 3 yields "Ship
			// 3".
			String shipName = "Ship " + par[0].toString();
			Point2D shipLocation = simModel.getLocationMover(shipName);

			// Draw the mover here
			text1 = new OMText((float) shipLocation.getX(),
					(float) shipLocation.getY(), shipName, OMText.JUSTIFY_CENTER);
			circle1 = new OMCircle((float) shipLocation.getX(),
					(float) shipLocation.getY(), 1, 1);
			circle1.setLinePaint(Color.BLUE);
			// The text goes in first: paint looks up the text of every circle it finds.
			shipsText.put(shipName, text1);
			shipsCircle.put(shipName, circle1);
		}

		if (e.getEventName().equals("Detection"))
		{
			// Counts every Detection event received, so one ship seen twice adds 2.
			nDetection++;
		}

		// project onto map
		if (proj != null)
		{
			displayObjectsOnMap();
		}

		repaint();
		fireStatusUpdate(8359);
	}

	private void displayObjectsOnMap()
	{
		Enumeration<String> keys = shipsCircle.keys();
		while (keys.hasMoreElements())
		{

			String key = keys.nextElement();
			// generate turns the lat/lon positions into screen coordinates for the current
			// projection; render draws nothing correct without it.
			shipsCircle.get(key).generate(proj);
			shipsText.get(key).generate(proj);
		}

		radarText1.generate(proj);
		radarCircle1.generate(proj);
		radarText2.generate(proj);
		radarCircle2.generate(proj);
		radarText3.generate(proj);
		radarCircle3.generate(proj);
	}

	public void projectionChanged(ProjectionEvent e)
	{
		proj = e.getProjection();
		System.out.println("projection Changed");
		// Screen positions from the old view no longer hold, so every ship and radar graphic is
		// regenerated before the repaint.
		displayObjectsOnMap();
		repaint();
	}

	public void paint(Graphics g)
	{
		// Ships render first and radars after, so the radar circles and labels lie over any ship
		// they overlap.
		Enumeration<String> keys = shipsCircle.keys();
		while (keys.hasMoreElements())
		{
			String key = keys.nextElement();
			shipsCircle.get(key).render(g);
			shipsText.get(key).render(g);
		}

		radarCircle1.render(g);
		radarText1.render(g);
		radarCircle2.render(g);
		radarText2.render(g);
		radarCircle3.render(g);
		radarText3.render(g);

		fireStatusUpdate(8359);
	}

	public double getSimTime()
	{
		return simModel.getSimTime();
	}

	public Component getGUI()
	{
		JPanel returnPanel = new JPanel();

		// After this, arrival, Ping and Detection events from the model, from the movers present
		// now and from the three radars reach processSimEvent.
		simModel.addSimEventListener(this);

		Enumeration<String> keys = simModel.movers.keys();
		while (keys.hasMoreElements())
		{
			String key = keys.nextElement();
			simModel.movers.get(key).addSimEventListener(this);
		}
		// The radars sit under fixed names, the same "Radar " + n keys that getLocationRadar and
		// getRangeRadar build.
		simModel.radars.get("Radar 1").addSimEventListener(this);
		simModel.radars.get("Radar 2").addSimEventListener(this);
		simModel.radars.get("Radar 3").addSimEventListener(this);

		runButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each press starts a new thread; the model's run returns at once if the schedule
				// is already running.
				simModel.startPinging();
			}
		});

		returnPanel.add(runButton);

		return returnPanel;
	}

	public MapMouseListener getMapMouseListener()
	{
		return this;
	}

	public String[] getMouseModeServiceList()
	{
		// Names the mouse mode in which this layer gets map mouse events.
		String[] ret = new String[1];
		ret[0] = "Gestures";
		return ret;
	}

	public boolean mouseClicked(MouseEvent e)
	{
		// The click's pixel is turned back into lat/lon through the current projection, which must
		// already be set. Both numbers are printed with an f after them, the form of the float
		// literals in the model's route tables.
		LatLonPoint newMouseLL = (LatLonPoint) proj.inverse(e.getX(), e.getY());
		System.out.println(newMouseLL.getLatitude()+"f, "+newMouseLL.getLongitude()+"f");
		return true;
	}

	public boolean mouseDragged(MouseEvent arg0)
	{
		return false;
	}

	public void mouseEntered(MouseEvent arg0)
	{

	}

	public void mouseExited(MouseEvent arg0)
	{

	}

	public void mouseMoved()
	{

	}

	public boolean mouseMoved(MouseEvent arg0)
	{
		return false;
	}

	public boolean mousePressed(MouseEvent arg0)
	{
		return false;
	}

	public boolean mouseReleased(MouseEvent arg0)
	{
		return false;
	}
}
