/*
 * Draws the ships and the radar of a SimulationModel on an OpenMap layer and keeps them in step
 * with the model's events. The layer listens to the model, its movers and its radar. A ShipArrival
 * event adds a circle and a label for that ship, a Ping event moves every ship's graphics to its
 * mover's location, and a Detection event raises a counter. After each event the graphics are
 * regenerated against the current projection, when there is one, and repainted; projectionChanged
 * regenerates them too, and paint renders whatever was last generated.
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

public class SimulationLayer extends Layer implements SimEventListener, MapMouseListener {

	private static final long serialVersionUID = 1L;

	private OMText text1;
	private OMCircle circle1;
	
	private OMText radarText;
	private OMCircle radarCircle;
	
    private JButton runButton = new JButton("R U N   S I M U L A T I O N");
    public Projection proj;
    final SimulationModel simModel;
    
    /**
     * Keyed by the same "Ship " + ID name the model uses for its movers, so a mover's name finds
     * its graphics directly.
     */
    private Dictionary<String, OMCircle> shipsCircle = new Hashtable<String, OMCircle>();
    private Dictionary<String, OMText> shipsText = new Hashtable<String, OMText>();
	
    public SimulationLayer() {
    	// Time step 0.1, 100 ms of wall time per unit of simulation time, and no pinging until the
    	// run button is pressed.
    	simModel= new SimulationModel(0.1, 100, false);	
    	    	
    	// Points hold latitude in X and longitude in Y, which matches the lat/lon argument order
    	// of OMText and OMCircle.
    	Point2D radarLocation = simModel.getLocationRadar();
    	radarText = new OMText( (float) radarLocation.getX(),
    							(float) radarLocation.getY(),
    							"Radar", OMText.JUSTIFY_CENTER );
    	radarCircle = new OMCircle((float) radarLocation.getX(),
    								(float) radarLocation.getY(), 
    								simModel.getRangeRadar() );
    	radarCircle.setLinePaint(Color.BLUE);
    	
    }
    
    public int nDetection=0;
	public int nShipsArrived=0;
    
	public void processSimEvent(SimEvent e) {
		
		fireStatusUpdate(8342);
		
		// Positions are refreshed only on Ping, so between pings the ships stay where the last
		// Ping put them.
		if (e.getEventName().equals("Ping") ) {
			Enumeration<String> keys = simModel.movers.keys();
			while (keys.hasMoreElements() ) {
				String shipName = keys.nextElement();
				shipsCircle.get(shipName).setLatLon( 
						(float)simModel.getLocationMover(shipName).getX(),
						(float)simModel.getLocationMover(shipName).getY() );
				shipsText.get(shipName).setLat((float)simModel.getLocationMover(shipName).getX());
				shipsText.get(shipName).setLon((float)simModel.getLocationMover(shipName).getY());
			}
		}
		
		if (e.getEventName().equals("ShipArrival") ) {
			nShipsArrived++;
			Object[] par = e.getParameters();
    		// par[0] is the ship ID the model scheduled, so this rebuilds the model's mover key.
    		String shipName = "Ship " + par[0].toString();
    		Point2D shipLocation = simModel.getLocationMover(shipName);
    		text1 = new OMText( (float)shipLocation.getX(),
    					(float)shipLocation.getY(),
    					shipName, OMText.JUSTIFY_CENTER );
    		circle1 = new OMCircle((float)shipLocation.getX(),(float)shipLocation.getY(),1,1);
    		circle1.setLinePaint(Color.BLUE);
    		// The text goes in first: paint looks up the text of every circle it finds.
    		shipsText.put(shipName, text1);
    		shipsCircle.put(shipName, circle1);
		}
		
		if (e.getEventName().equals("Detection") )
			nDetection++;
		
		// generate needs a projection, which arrives only with the first projectionChanged; until
		// then the new graphics exist but are not projected.
		if (proj != null)
			this.displayObjectsOnMap();
		
		this.repaint();
		fireStatusUpdate(8359);
	}
	
	/**
	 * Turns the lat/lon of every ship graphic and of the radar into screen coordinates for proj;
	 * paint can only draw what has been generated here.
	 */
	private void displayObjectsOnMap() {
		Enumeration<String> keys = shipsCircle.keys();
		while (keys.hasMoreElements() ) {
			String key = keys.nextElement();
			shipsCircle.get(key).generate(proj);
			shipsText.get(key).generate(proj);
		}
		
		radarText.generate(proj);
		radarCircle.generate(proj);
	}
	
	public void projectionChanged(ProjectionEvent e) {
		proj = e.getProjection();
		
		System.out.println("projection Changed");
		this.displayObjectsOnMap();
		this.repaint();
	}
	
	public void paint(Graphics g) {
		Enumeration<String> keys = shipsCircle.keys();
		while (keys.hasMoreElements() ) {
			String key = keys.nextElement();
			shipsCircle.get(key).render(g);
			shipsText.get(key).render(g);
		}
		
		radarCircle.render(g);
		radarText.render(g);

		fireStatusUpdate(8359);
	}
    
    public double getSimTime() {
    	return simModel.getSimTime();
    }

	@Override
	public Component getGUI() {
		JPanel returnPanel = new JPanel();
		
		// Listeners are attached when the GUI is built: to the model, to the radar, and only to
		// the movers that exist at this moment.
		simModel.addSimEventListener(this);
		Enumeration<String> keys = simModel.movers.keys();
		while (keys.hasMoreElements() ) {
			String key = keys.nextElement();
			simModel.movers.get(key).addSimEventListener(this);
		}
		simModel.radar.addSimEventListener(this);

        runButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// startPinging runs the simulation on a new thread, so the button's handler
            	// returns at once.
            	simModel.startPinging();
            }

        });
        
        returnPanel.add(runButton);
		
		return returnPanel;
	}

	@Override
	public MapMouseListener getMapMouseListener() {
		return this;
	}

	@Override
	public String[] getMouseModeServiceList() {
		return new String[]{ "Gestures" };
	}
	
	public boolean mouseClicked(MouseEvent e) {

		// Converts the click's screen position back to lat/lon and prints each value with an f
		// suffix, in the form of float literals.
		LatLonPoint newMouseLL = (LatLonPoint) proj.inverse(e.getX(),e.getY());
		System.out.println(newMouseLL.getLatitude() + "f, " + newMouseLL.getLongitude() + "f");
		
	    return true;
	}

	@Override
	public boolean mouseDragged(MouseEvent e) {
		return false;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void mouseMoved() {
		
	}

	@Override
	public boolean mouseMoved(MouseEvent e) {
		return false;
	}

	@Override
	public boolean mousePressed(MouseEvent e) {
		return false;
	}

	@Override
	public boolean mouseReleased(MouseEvent e) {
		return false;
	}

}
