package TelteMex;

import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.layer.LabelLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoly;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;

//This class is for drawing the labels (polygons, texts...) on the map 
// that are not related to the simulation, such as zones.   

public class SimulationExtraLayer extends LabelLayer
{

	private static final long serialVersionUID = 1L;
	SimulationLayer simLayer;
	OMGraphicList omList = new OMGraphicList();
	/**
	 * Polygon vertices as flat lat, lon pairs; the last pair repeats the first so the outline
	 * closes, and the ranges match the Marmara arrival box drawn in doShipArrivalNorthBound.
	 */
	final static double waitingArea_Marmara[] = { 40.9452, 28.6845,
			40.9452, 28.9154,
			40.8754, 28.9194,
			40.8754, 28.6584,
			40.9452, 28.6845 };
	/**
	 * Same closed lat, lon layout for the Black Sea waiting box, matching the southbound arrival
	 * ranges.
	 */
	final static double waitingArea_BlackSea[] = { 41.2580, 29.2490,
			41.2580, 29.4910,
			41.3660, 29.4910,
			41.3660, 29.2850,
			41.2580, 29.2490 };

	public SimulationExtraLayer()
	{
		super();
		OMPoly polyMarmara = new OMPoly(waitingArea_Marmara, 0, 1);
		polyMarmara.setLinePaint(Color.red);
		omList.add(polyMarmara);
		OMPoly polyBlackSea = new OMPoly(waitingArea_BlackSea, 0, 1);
		polyBlackSea.setLinePaint(Color.red);
		omList.add(polyBlackSea);
	}

	public void paint(Graphics g)
	{

		DecimalFormat df = new DecimalFormat("###.########");
		// simLayer is set only by findAndInit, so painting before a SimulationLayer is found
		// throws a NullPointerException.
		String data = df.format(simLayer.getSimTime());

		// labelText is rebuilt on every paint so the counters shown are those current at repaint
		// time.
		labelText = "Simulation Time:\n" + data;
		labelText += "\n\nNumber of Ships Arrived:\n" + simLayer.nShipsArrived;
		labelText += "\n\nNumber of Detections by the Radar:\n" + simLayer.nDetection;
		if (omList.size() > 0)
		{
			omList.render(g);
		}
		super.paint(g);
	}

	public void findAndInit(Object someObj)
	{
		if (someObj instanceof SimulationLayer)
		{
			simLayer = (SimulationLayer) someObj;
		}
	}

	/**
	 * ProjectionListener necessary method. LatLon graphics need to be
	 * re-projected when the destination projection changes.
	 * 
	 * @param e
	 *            the event
	 */
	public void projectionChanged(ProjectionEvent e)
	{
		super.projectionChanged(e);
		// The zone polygons are in lat, lon and must be re-projected before render, or they keep
		// their old screen positions.
		omList.project(e.getProjection(), true);
		repaint();
	}

}
