/*
 * Shows a text panel with the simulation clock and the arrival and detection counters read from a
 * SimulationLayer, together with a red outline drawn on the map. The SimulationLayer reference
 * arrives through findAndInit, and paint reads it on every repaint, so findAndInit has to run
 * before paint.
 */
package TelteMex;

import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.layer.LabelLayer;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoly;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;

public class SimulationExtraLayer extends LabelLayer {

	private static final long serialVersionUID = 1L;

	SimulationLayer simLayer;
	
	OMGraphicList omList = new OMGraphicList();
	
	/**
	 * Lat/lon pairs of a closed outline, with the last pair repeating the first; its corners span
	 * the same ranges that doShipArrival draws arrival positions from.
	 */
	static final double[] waitingArea = new double[] { 40.9452, 28.6845,
		40.9452, 28.9154,
		40.8754, 28.9194, 
		40.8754, 28.6584,
		40.9452, 28.6845 };

	public SimulationExtraLayer() {
		
		// Create the OMGraphics
        OMPoly poly = new OMPoly(waitingArea, 0, 1);
        poly.setLinePaint(Color.red);
        omList.add(poly);
        
	}

	public void paint(java.awt.Graphics g) {
		
		DecimalFormat df = new DecimalFormat("###.########");
		String data = df.format(simLayer.getSimTime());
	
		labelText = ("Simulation Time:\n" + data);			
		labelText = (labelText + "\n\nNumber of Ships Arrived:\n" + simLayer.nShipsArrived);
		labelText = (labelText + "\n\nNumber of Detections by the Radar:\n" + simLayer.nDetection);
		    
        if (omList.size() > 0) {
            omList.render(g);
        }
        
        super.paint(g);
	}

	public void findAndInit(Object someObj) {
		
		if (someObj instanceof SimulationLayer)
			simLayer = (SimulationLayer) someObj;
	}

	public void projectionChanged(ProjectionEvent e) {
		super.projectionChanged(e);
        omList.project(e.getProjection(), true);
        repaint();
	}

}
