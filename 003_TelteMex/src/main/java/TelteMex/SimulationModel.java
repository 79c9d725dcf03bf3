/*
 * Runs a discrete-event simulation of ships that arrive in a waiting area, wait for a pilot and
 * then follow a fixed waypoint route past a radar. Each ShipArrival creates a mover with its own
 * path manager, queues the ship, schedules the next arrival and, if a pilot is free, starts a
 * transit. EndTransit frees the pilot and starts the next queued ship. A self-rescheduling Ping
 * event paces simulation time against wall-clock time, and run starts the schedule on its own
 * thread.
 */
package TelteMex;

import com.bbn.openmap.event.DistanceMouseMode;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import simkit.Schedule;
import simkit.SimEntityBase;
import simkit.random.RandomVariate;
import simkit.random.RandomVariateFactory;
import simkit.random.UniformVariate;
import simkit.smdx.CookieCutterMediator;
import simkit.smdx.CookieCutterSensor;
import simkit.smdx.Mover;
import simkit.smdx.MoverManager;
import simkit.smdx.PathMoverManager;
import simkit.smdx.PatrolMoverManager;
import simkit.smdx.SensorTargetMediatorFactory;
import simkit.smdx.SensorTargetReferee;
import simkit.smdx.UniformLinearMover;
import simkit.smdx.WayPoint;

public class SimulationModel extends SimEntityBase implements Runnable {

    private double deltaT;
    private double millisPerSimtime;
    private boolean pinging;
    
    private RandomVariate arrivalTimeGenerator;
    public Point2D.Double[] points1;
    public Point2D.Double[] points2;
    
    private int nPilot;
    
    /**
     * Keyed "Ship " + ID; SimulationLayer reads these keys and locations to place its graphics.
     */
    public Dictionary<String, Mover> movers = new Hashtable<String, Mover>();
	private Dictionary<String, MoverManager> moverManagers = new Hashtable<String, MoverManager>();
	private SensorTargetReferee ref;
	public CookieCutterSensor radar;
	
	/**
	 * IDs of ships that have arrived and still wait for a pilot, in arrival order.
	 */
	private Queue<Integer> shipQueue = new LinkedList<Integer>();
    private List<WayPoint> bosphRoute;

    public SimulationModel( double dt, double mpst, boolean p) {
    	
        setMillisPerSimtime(mpst);
        setDeltaT(dt);
        setPinging(p);
        
        nPilot = 1;
        
        String distribution = "Exponential";
        Object[] param = new Object[] { new Double(15) };
        // Draws the gap between successive arrivals from an exponential distribution with
        // parameter 15.
        arrivalTimeGenerator = RandomVariateFactory.getInstance(distribution,param);
        
		// Lets the referee pair a CookieCutterSensor with UniformLinearMover targets, so the radar
		// can detect the ships that doShipArrival registers.
		SensorTargetMediatorFactory.addMediator( CookieCutterSensor.class, UniformLinearMover.class , CookieCutterMediator.class);
		ref = new SensorTargetReferee();

		// Bosphorus route
    	float[] routeLatLon = new float[] {
    		40.967587f, 28.943530f,
    		41.023632f, 29.012878f,
    		41.052020f, 29.038883f,
    		41.090595f, 29.063927f,
    		41.130630f, 29.076448f,
    		41.152466f, 29.058147f,
    		41.185947f, 29.088970f,
    		41.247818f, 29.142908f
    	};
    	
		bosphRoute = new ArrayList<WayPoint>(); 
        // Each lat/lon pair becomes one waypoint, so the eight pairs give eight waypoints.
        for (int i=0; i<routeLatLon.length/2; i++) {
            WayPoint w = new WayPoint( new Point2D.Float(routeLatLon[2*i], routeLatLon[2*i+1]), 0.1);
            bosphRoute.add( w );
        }
        
        // Radar Position
        Point2D radarLatLon = new Point2D.Float(41.220970f,29.103422f);
        UniformLinearMover dummyRadarMover = new UniformLinearMover("Radar", radarLatLon, 0.0);
        // The range comes from nmToDeg's latitude branch: a distance of 2.0 divided by the length
        // of one degree of latitude, which gives a value in degrees.
        radar = new CookieCutterSensor(nmToDeg(2, 2.0f), dummyRadarMover);

		PatrolMoverManager manager = new PatrolMoverManager(dummyRadarMover, bosphRoute);
		
		manager.setStartOnReset( true );
    	ref.register(radar);
    	
		for (Enumeration<String> keys=moverManagers.keys(); keys.hasMoreElements();) {
			String key = keys.nextElement();
			moverManagers.get(key).setStartOnReset( true );
		}
    	
    	}	
    
    public void setNPilot(int n) {
    	nPilot=n;
    }
    
    public int getNPilot() {
    	return nPilot;
    }

	public void doRun() {
       if (isPinging())
            startPinging();

    }

    /**
     * Reschedules itself deltaT ahead, then sleeps deltaT × millisPerSimtime. With the layer's
     * values that is 0.1 × 100 = 10 ms, so each 0.1 of simulation time takes at least 10 ms of
     * wall time. Setting pinging to false ends the chain.
     */
    public synchronized void doPing() {
        if (isPinging()) {
        	waitDelay("Ping", deltaT);
        	
            // sleep for millisPerSimtime for every deltaT in ping
            try {
                Thread.sleep( (long) (deltaT * millisPerSimtime) );
            } catch (InterruptedException e) {}
        }
    } 
      
    public void doShipArrival(int ID) {
    	
    	// Random arrival location generation
    	UniformVariate uLat = new UniformVariate();
    	uLat.setMaximum(40.8754); uLat.setMinimum(40.9452);

    	UniformVariate uLon = new UniformVariate();
    	uLon.setMaximum(28.9154); uLon.setMinimum(28.6845);
    	
    	Point2D arrivalLocation = new Point2D.Double(uLat.generate(), uLon.generate());
    	
    	// Random last way-point generation
    	UniformVariate uLonFinal = new UniformVariate();
    	uLonFinal.setMaximum(32.5); uLonFinal.setMinimum(28.5);
    	
    	float finalLon = (float) uLonFinal.generate();
    	// The final waypoint lies at latitude 42 with a random longitude, so ships leave the route
    	// at different points.
    	WayPoint wFinal = new WayPoint( new Point2D.Float(42.0f,finalLon), 0.166);
    	// The shared route holds this ship's final waypoint only while its path manager is built,
    	// and loses it again below, which leaves only the fixed points when the next ship is
    	// built.
    	bosphRoute.add(wFinal);
    	
    	// New ship arrived. Creation of related mover
    	movers.put( "Ship " + ID,
    			new UniformLinearMover( "Ship " + ID,
    					arrivalLocation,
    					0.166)
    		   );
    	ref.register( movers.get("Ship " + ID) );
    	moverManagers.put( "Ship " + ID,
				new PathMoverManager( movers.get("Ship " + ID), bosphRoute )
				);
    	(moverManagers.get("Ship " + ID)).setStartOnReset( true );
    	
    	bosphRoute.remove(wFinal);
    	
    	// the new ship is put in the pilot queue
    	shipQueue.add(ID);
    	
    	// scheduling of the arrival of another ship
        waitDelay( "ShipArrival",
        			arrivalTimeGenerator.generate(),
        			new Object[] { ID+1 }
        );
        
        // With nPilot at 1, ship 1 starts at once and nPilot drops to 0; a ship that arrives
        // before ship 1's EndTransit stays queued until that event.
        if ( (nPilot > 0) && !shipQueue.isEmpty() ) {
        	int nextShipID = shipQueue.remove();
        	waitDelay( "StartTransit",
				0.0,
				new Object[] { nextShipID }
        	);
        	nPilot--;
        }
    }
       
    public void doStartTransit(int ID) {
    	(moverManagers.get("Ship " + ID)).start();
    	
        // Each transit holds its pilot for 16.6 units of simulation time.
        waitDelay( "EndTransit",
				16.6,
				new Object[] { ID }
        );
    }
    
    public void doEndTransit(int ID) {
    	// ship not deleted
    	
        nPilot++;
        // The freed pilot goes straight to the oldest waiting ship, if there is one.
        if ( (nPilot > 0) && !shipQueue.isEmpty() ) {
        	int nextShipID = shipQueue.remove();
        	waitDelay( "StartTransit",
				0.0,
				new Object[] { nextShipID }
        	);
        	nPilot--;
        }
    }

    public void startPinging() {
        new Thread(this).start();
    }

    public void run() {
    	// Keeps a second press of the button from starting the schedule again while it runs.
    	if (Schedule.isRunning() )
    		return;
    	setPinging(true);
    	
    	// Only the first start seeds the first arrival; a resume after a pause has ships already
    	// and goes on with the events still scheduled.
    	if (movers.isEmpty()) {
    		waitDelay("ShipArrival", 0.0, new Object[]{1});
    		waitDelay("Ping", 0.0001);
    	}
		
    	if (!Schedule.isRunning() ) {
    		System.out.println("Simulation starts");
    		Schedule.setVerbose(true);
    		// Stops at 24.0 × 60 = 1440 units of simulation time.
    		Schedule.stopAtTime(24.0*60);
    		Schedule.startSimulation();
    		System.out.println("Simulation ends");
    	}
    }
    
    public Point2D getLocationMover(String s) {
    	return movers.get(s).getLocation();
    }
    
    public Point2D getLocationRadar() {
    	return radar.getLocation();
    }
    
    public double getRangeRadar() {
    	return radar.getMaxRange();
    }
    
    public double getSimTime() {
    	return Schedule.getSimTime();
    }

    public void stopPinging() {
        setPinging(false);
        interruptAll();
    }
    
    public void pause() {
    	Schedule.pause();
    }

    public void resume() {
        startPinging();
    }
    

    public void setDeltaT(double dt) {
        deltaT = dt;
    }

    public void setMillisPerSimtime(double mpst) {
        millisPerSimtime = mpst;
    }

    public void setPinging(boolean p) {
        pinging = p;
    }

    public double getDeltaT() {
        return deltaT;
    }

    public double getMillisPerSimtime() {
        return millisPerSimtime;
    }

    public boolean isPinging() {
        return pinging;
    }    
 
    
    // Convert nautical miles to degree of a specified Lon or Lat
    public float nmToDeg(int latOrLon, float distance) { // 1-lon 2-lat
    	
    	// Each branch divides by the great-circle distance between two points one degree apart, in
    	// longitude at latitude 36 or in latitude; if that distance were 60, a distance of 2.0
    	// would give about 0.0333 degrees.
    	DistanceMouseMode distMode = new DistanceMouseMode();

    	if (latOrLon == 1){// Longitude distance
    		double lonCoeff = distMode.getGreatCircleDist(36, 26, 36, 27, 0);
    		return distance / (float) lonCoeff;
    	}
    	else { // Latitude distance
    		double latCoeff = distMode.getGreatCircleDist(36, 26, 37, 26, 0);
    		return distance / (float) latCoeff;
    	}
    }

}
