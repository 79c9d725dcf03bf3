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
import simkit.smdx.SensorTargetMediatorFactory;
import simkit.smdx.SensorTargetReferee;
import simkit.smdx.UniformLinearMover;
import simkit.smdx.WayPoint;

/**
 * Manages the communication between sensors and ships. Assigns routes to
 * ships. Uses UniformLinearMover and PathMoverManager to assign routes. Gives
 * ships specified route and velocity. Waits for some delay specified by user
 * and allows ships to move. Allows ships to ping.
 */

public class SimulationModel extends SimEntityBase implements Runnable
{

	// Class variables
	private double deltaT;
	private double millisPerSimtime;
	private boolean pinging;
	/**
	 * Exponential with parameter 15, drawn separately for each direction's next arrival.
	 */
	private RandomVariate arrivalTimeGenerator;// time between ship arrivals
	/**
	 * Normal with mean 96 and standard deviation 12; a pilot stays busy for one draw.
	 */
	private RandomVariate transitTimeGenerator;// time to cross Bosphorus
	/**
	 * Pilots shared by both directions; it is decremented when a transit is scheduled and
	 * incremented when one ends.
	 */
	private int nPilot;
	// Class lists
	public Dictionary<String, Mover> movers = new Hashtable<String, Mover>();
	private Dictionary<String, MoverManager> moverManagers = new Hashtable<String, MoverManager>();
	private SensorTargetReferee ref;
	
	public Dictionary<String, CookieCutterSensor> radars = new Hashtable<String, CookieCutterSensor>();

	// Queues of ships waiting for a pilot
	private Queue<Integer> shipQueue_NorthBound = new LinkedList<Integer>();
	private Queue<Integer> shipQueue_SouthBound = new LinkedList<Integer>();

	// Waypoint lists to model the route of the ships
	private List<WayPoint> bosphRoute_NorthBound;
	private List<WayPoint> bosphRoute_SouthBound;

	// Constructor
	public SimulationModel(double deltaT, double millisPerSimtime,
			boolean pinging)
	{
		super();
		setMillisPerSimtime(millisPerSimtime);
		setDeltaT(deltaT);
		setPinging(pinging);
		nPilot = 10;
		String distribution = "Exponential";
		Object[] param = new Object[1];
		param[0] = new Double(15);
		arrivalTimeGenerator = RandomVariateFactory.getInstance(distribution,
				param);

		String distribution2 = "Normal";
		Object[] param2 = new Object[2];
		param2[0] = new Double(96);
		param2[1] = new Double(12);
		transitTimeGenerator = RandomVariateFactory.getInstance(distribution2,
				param2);
		// Lets the referee pair CookieCutterSensor with UniformLinearMover; this must be done
		// before sensors and movers register with ref.
		SensorTargetMediatorFactory.addMediator(CookieCutterSensor.class,
				UniformLinearMover.class, CookieCutterMediator.class);
		ref = new SensorTargetReferee();
		
		
		// Route waypoints (lat, lon) through the Bosphorus
		float[] routeLatLon_NorthBound =
		{ 40.967587f, 28.94353f,
				41.023632f, 29.012878f,
				41.052020f, 29.038883f,
				41.090595f, 29.063927f,
				41.130630f, 29.076448f,
				41.152466f, 29.058147f,
				41.185947f, 29.088970f,
				41.247818f, 29.142908f };

		
		
		// Roughly the northbound route reversed, with latitudes shifted slightly north so the two
		// lanes stay apart; it must have the same number of points as the northbound array,
		// because one loop fills both lists.
		float[] routeLatLon_SouthBound =
		{ 41.2578160f, 29.142908f,
						41.195946f, 29.088970f,
						41.162464f, 29.058147f,
						41.140630f, 29.076448f,
						41.109060f, 29.063927f,
						41.062020f, 29.038883f,
						41.033630f, 29.012878f,
						40.977590f, 28.943530f };


		// Keep the route in a list
		bosphRoute_NorthBound = new ArrayList<WayPoint>();
		bosphRoute_SouthBound = new ArrayList<WayPoint>();

		for (int i = 0; i < routeLatLon_NorthBound.length / 2; i++)
		{
			WayPoint w_N = new WayPoint(new Point2D.Float(routeLatLon_NorthBound[2 * i],
					routeLatLon_NorthBound[2 * i + 1]), 0.100);
			WayPoint w_S = new WayPoint(new Point2D.Float(routeLatLon_SouthBound[2 * i],
					routeLatLon_SouthBound[2 * i + 1]), 0.100);
			bosphRoute_NorthBound.add(w_N);
			bosphRoute_SouthBound.add(w_S);
		}

		Point2D radarLatLon1 = new Point2D.Float(41.002f, 28.938f);
		Point2D radarLatLon2 = new Point2D.Float(41.116f, 29.093f);
		Point2D radarLatLon3 = new Point2D.Float(41.22097f, 29.103422f);
		// Zero-speed movers just give each radar a fixed position.
		UniformLinearMover dummyRadarMover1 = new UniformLinearMover("Radar 1", radarLatLon1, 00.000);
		UniformLinearMover dummyRadarMover2 = new UniformLinearMover("Radar 2", radarLatLon2, 00.000);
		UniformLinearMover dummyRadarMover3 = new UniformLinearMover("Radar 3", radarLatLon3, 00.000);

		// Range is 2 nautical miles converted to degrees of longitude at latitude 36.
		radars.put("Radar 1", new CookieCutterSensor(
				nmToDeg(1, 2), dummyRadarMover1));
		radars.put("Radar 2", new CookieCutterSensor(
				nmToDeg(1, 2), dummyRadarMover2));
		radars.put("Radar 3", new CookieCutterSensor(
				nmToDeg(1, 2), dummyRadarMover3));
		// Register sensors
		ref.register(radars.get("Radar 1"));
		ref.register(radars.get("Radar 2"));
		ref.register(radars.get("Radar 3"));
		// Set moverManagers to "start on reset"
		Enumeration<String> keys = moverManagers.keys();
		while (keys.hasMoreElements())
		{
			String key = keys.nextElement();
			moverManagers.get(key).setStartOnReset(true);
		}
	}

	public void setNPilot(int n)
	{
		this.nPilot = n;
	}

	public int getNPilot()
	{
		return this.nPilot;
	}

	public void doRun()
	{
		// Don't call doPing() if pinging is set to false (either initially or
		// soon after starting simulation)
		if (isPinging())
		{
			startPinging();
		}
	}

	public synchronized void doPing()
	{
		if (isPinging())
		{
			// Delay for deltaT and then send ping
			waitDelay("Ping", deltaT);
			try
			{
				// Slows the run to wall-clock pace: deltaT times millisPerSimtime, e.g. 0.1 * 100
				// = 10 ms per ping.
				Thread.sleep((long) (deltaT * millisPerSimtime));
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	public void doShipArrivalNorthBound(int ID)
	{
		// Set arrival and final locations for generated ship
		// Final location can be anywhere from 28.5E to 32.5E
		// initial location in Marmara
	
		UniformVariate uLat = new UniformVariate();
		// The maximum is set below the minimum; the resulting draw depends on how UniformVariate
		// handles that order.
		uLat.setMaximum(40.875400);
		uLat.setMinimum(40.945200);

		UniformVariate uLon = new UniformVariate();
		uLon.setMaximum(28.915400);
		uLon.setMinimum(28.684500);
		
		Point2D arrivalLocation = new Point2D.Double(uLat.generate(), uLon.generate());
		// Final location
		UniformVariate uLonFinal = new UniformVariate();
		uLonFinal.setMaximum(32.5f);
		uLonFinal.setMinimum(28.5f);
		float fnum = (float) uLonFinal.generate();
		// The exit point is at latitude 42 with a random longitude; it is added to the shared
		// route only long enough to build this ship's PathMoverManager.
		WayPoint wFinal = new WayPoint(new Point2D.Float((float) 42, fnum), 20.166);
		bosphRoute_NorthBound.add(wFinal);

		// Create the ship and its route
		movers.put("Ship " + ID, new UniformLinearMover("Ship " + ID,
				arrivalLocation, 20.166));
		ref.register(movers.get("Ship " + ID));
		moverManagers.put("Ship " + ID, new PathMoverManager(
				movers.get("Ship " + ID), bosphRoute_NorthBound));
		// Set the created mover to "start on reset".
		moverManagers.get("Ship " + ID).setStartOnReset(true);
		// Remove the last waypoint for the next ship to follow the same route
		bosphRoute_NorthBound.remove(wFinal);

		//Create ship and add it to the queue
		shipQueue_NorthBound.add(ID);
		// Create another ship arrival at generated rate
		waitDelay("ShipArrivalNorthBound", arrivalTimeGenerator.generate(),
				new Object[] { ID + 2 });

		// Start transit if a pilot is free and the queue is not empty
		if (nPilot > 0 && !shipQueue_NorthBound.isEmpty())
		{
			// Zero delay starts the transit at the current sim time, after this event ends; the
			// pilot is taken immediately so another arrival cannot claim the same pilot.
			waitDelay("StartTransitNorthBound", 0.0, new Object[] { shipQueue_NorthBound
					.remove() });
			nPilot--;
		}
	}

	public void doShipArrivalSouthBound(int ID)
	{
		// Set arrival and final locations for generated ship
		// Final location can be anywhere from 27.827E to 28.193E
		// initial location in Black Sea
		
		UniformVariate uLat = new UniformVariate();
		uLat.setMaximum(41.366);
		uLat.setMinimum(41.258);

		UniformVariate uLon = new UniformVariate();
		uLon.setMaximum(29.491);
		uLon.setMinimum(29.249);

		Point2D arrivalLocation = new Point2D.Double(uLat.generate(), uLon.generate());
		// Final location
		UniformVariate uLonFinal = new UniformVariate();
		uLonFinal.setMaximum(28.193);
		uLonFinal.setMinimum(27.827);
		float fnum = (float) uLonFinal.generate();
		WayPoint wFinal = new WayPoint(new Point2D.Float(40.805f, fnum),20.166);
		bosphRoute_SouthBound.add(wFinal);
		// Create the ship and its route
		movers.put("Ship " + ID, new UniformLinearMover("Ship " + ID,
				arrivalLocation, 20.166));
		ref.register(movers.get("Ship " + ID));
		moverManagers.put("Ship " + ID, new PathMoverManager(
				movers.get("Ship " + ID), bosphRoute_SouthBound));
		// Set the created mover to "start on reset".
		moverManagers.get("Ship " + ID).setStartOnReset(true);
		// Remove the last waypoint for the next ship to follow the same route
		bosphRoute_SouthBound.remove(wFinal);

		// Create ship and add it to the queue
		shipQueue_SouthBound.add(ID);
		// Create another ship arrival at generated rate
		waitDelay("ShipArrivalSouthBound", arrivalTimeGenerator.generate(),
				new Object[] { ID + 2 });

		// Start transit if a pilot is free and the queue is not empty
		if (nPilot > 0 && !shipQueue_SouthBound.isEmpty())
		{
			waitDelay("StartTransitSouthBound", 0.0, new Object[] { shipQueue_SouthBound
					.remove() });
			nPilot--;
		}
	}

	public void doStartTransitNorthBound(int ID)
	{
		// Assign ship the course to follow route
		moverManagers.get("Ship " + ID).start();
		// Free the pilot after the generated transit time
		waitDelay("EndTransitNorthBound", transitTimeGenerator.generate(),
				new Object[] { ID });
	}

	public void doStartTransitSouthBound(int ID)
	{
		// Assign ship the course to follow route
		moverManagers.get("Ship " + ID).start();
		// Free the pilot after the generated transit time
		waitDelay("EndTransitSouthBound", transitTimeGenerator.generate(),
				new Object[] { ID });
	}

	public void doEndTransitNorthBound(int ID)
	{
		nPilot++;
		// The freed pilot is handed back only to the same direction's queue; ships waiting in the
		// other direction get pilots only from their own arrivals or ends.
		if (nPilot > 0 && !shipQueue_NorthBound.isEmpty())
		{
			waitDelay("StartTransitNorthBound", 0.0,
					new Object[] { shipQueue_NorthBound.remove() });
			nPilot--;
		}
	}

	public void doEndTransitSouthBound(int ID)
	{
		nPilot++;
		if (nPilot > 0 && !shipQueue_SouthBound.isEmpty())
		{
			waitDelay("StartTransitSouthBound", 0.0,
					new Object[] { shipQueue_SouthBound.remove() });
			nPilot--;
		}
	}

	// Method to start pinging.
	public void startPinging()
	{
		new Thread(this).start();
	}

	public void run()
	{
		// A second press of the run button while the simulation runs starts nothing more.
		if (Schedule.isRunning())
			return;
		setPinging(true);
		// Seeds the first arrivals at time 0; northbound starts at ID 1 and southbound at ID 2 to
		// set up the odd and even ID scheme. A resume after a pause has ships already and goes
		// on with the events still scheduled.
		if (movers.isEmpty())
		{
			waitDelay("ShipArrivalNorthBound", 0.0, new Object[] { 1 });
			waitDelay("ShipArrivalSouthBound", 0.0, new Object[] { 2 });
			waitDelay("Ping", 0.0001);
		}

		// Starting the simulation blocks this thread until stop time.
		if (!Schedule.isRunning())
		{
			System.out.println("Simulation starts");
			Schedule.setVerbose(true);
			// Set simulation time here
			Schedule.stopAtTime(24 * 60);//daily
			Schedule.startSimulation();
			System.out.println("Simulation ends");
		}
	}

	// Method to get current location of mover
	public Point2D getLocationMover(String s)
	{
		return movers.get(s).getLocation();
	}
		
	// Method to get location of radar
	public Point2D getLocationRadar(int radarNum)
	{
		return radars.get("Radar " + radarNum).getLocation();
	}

	// Method to get range of radar
	public double getRangeRadar(int radarNum)
	{
		return radars.get("Radar "+radarNum).getMaxRange();
	}

	// Method to get current simulation time

	public double getSimTime()
	{
		return Schedule.getSimTime();
	}

	// Method to stop pinging
	public void stopPinging()
	{
		setPinging(false);
		interruptAll();
	}

	// Method to pause thread
	public void pause()
	{
		Schedule.pause();
	}

	// Method to resume thread (user can directly call startPinging()).
	public void resume()
	{
		startPinging();
	}

	public void setDeltaT(double dt)
	{
		deltaT = dt;
	}

	public void setMillisPerSimtime(double mpst)
	{
		millisPerSimtime = mpst;
	}

	public void setPinging(boolean p)
	{
		pinging = p;
	}

	public double getDeltaT()
	{
		return deltaT;
	}

	public double getMillisPerSimtime()
	{
		return millisPerSimtime;
	}

	public boolean isPinging()
	{
		return pinging;
	}
	
	//Convert from nautical miles to degree (approximately)
	public float nmToDeg(int latOrLon, float distance){
		
		DistanceMouseMode distMode = new DistanceMouseMode();
		double lonCoeff;
		double latCoeff;
		
		if (latOrLon==1){
			// Great-circle distance for one degree of longitude at latitude 36, used as nautical
			// miles per degree.
			lonCoeff = distMode.getGreatCircleDist(36,26, 36,27,0);
			return (distance/(float)lonCoeff);
		}else
		{
			// One degree of latitude at longitude 26; used when latOrLon is anything other than 1.
			latCoeff = distMode.getGreatCircleDist(36,26, 37,26,0);
			return (distance/(float)latCoeff);
		}
	}

}
