package sensor;

import actions.GenericAction;

import animate.Sandbox;
import animate.SensorIcon;
import animate.TargetIcon;
import animate.TestSandbox;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;

import simkit.smdx.Mover;

public class GlimpseSensorApplet1 extends JApplet implements PropertyChangeListener {
	
	/** Objects that move and are sensed */
	private simkit.smdx.Mover target;
	/** Graphics display */
	private Sandbox sandbox;
	/** Flag to turn debug printout on and off */
	private boolean debug;
	/** Frame to display PropertyChangeEvents */
	private simkit.util.PropertyChangeFrame pcf = new simkit.util.PropertyChangeFrame();
	/** MouseListener for debugging coordinates */
	private animate.MouseLocationListener mml = new animate.MouseLocationListener();
	/** Control panel for start and stop buttons */
	private animate.VCRControlPanel panel;
	/** sensor keeps track of sensor being tested */
	private GlimpseSensor sensor;
	/** keep track of detection times */
	private double lastDetectionTime;
	/** {@link simkit.stat.SimpleStatsTally SimpleStatsTally} for time to detect */
	private simkit.stat.SimpleStatsTally timeToDetectStat;
	/** keep track of when the target entered range and was detected */
	private double enterTime, detectTime;
	/* LABELS FOR OUTPUT ROSTER */
	/** label for number of attempts */
	private javax.swing.JLabel numberRunsLabel;
	/** label for number of detections */
	private javax.swing.JLabel numberObsLabel;
	/** label for probability of detection */
	private javax.swing.JLabel probDetectionLabel;
	/** label for last time to detect */
	private javax.swing.JLabel lastDetectTimeLabel;
	/** label for mean time to detect */
	private javax.swing.JLabel meanTimeToDetectLabel;
	/** label for standard deviation time to detect */
	private javax.swing.JLabel stdTimeToDetectLabel;
	/** print statistics to 3 decimal places */
	private java.text.DecimalFormat df;
	/** ScoreKeeper stops the simulation when the target stops */
	private ScoreKeeper scoreKeeper;
	/** counter to display number of runs performed */
	private RunCounter counter;

	/** create one mediator for all GlimpseSensor types */
	static {
		// Runs when the class loads, before any sensor or target exists, so every GlimpseSensor
		// and UniformLinearMover pair gets a GlimpseMediator.
		simkit.smdx.SensorTargetMediatorFactory.getInstance().addMediatorFor(
				GlimpseSensor.class,
				simkit.smdx.UniformLinearMover.class,
				GlimpseMediator.class);
	}
	
	/** Create a new applet */
	public GlimpseSensorApplet1() {
		// uniformly distributed random speed
		simkit.random.RandomVariate randSpeed = simkit.random.RandomVariateFactory
				.getInstance("simkit.random.UniformVariate", new Object[] {new Object[] {
						new Double(5.0), new Double(5.0)}, new Long(2468) });
		sandbox = new Sandbox();
		sandbox.setOpaque(true);
		sandbox.setBackground(Color.white);
		// draw a border
		sandbox.setBorder(javax.swing.BorderFactory.createLineBorder(Color.gray));
		
		URL[] images = {
			TestSandbox.class.getResource("images/airplane1.gif"),
			TestSandbox.class.getResource("images/airplane2.gif"),
			TestSandbox.class.getResource("images/airplane3.gif")		
		};
		Icon[] icons = new Icon[images.length];
		for (int i = 0; i < icons.length; ++i)
			icons[i] = new ImageIcon(images[i]);

		Point2D sensorLoc = new Point2D.Double(300.0d,-200.0d);
		animate.Inspector insp = new animate.Inspector();
		Color[] rings = { Color.blue, Color.green };
	
		// create Target
		Point2D startPt = new Point2D.Double(50.0d, -20.0d);
		simkit.smdx.SensorTargetReferee sensorTargetReferee 
				= new simkit.smdx.SensorTargetReferee();
		// velocity is specified in the constructor
		target = new simkit.smdx.UniformLinearMover("Target", startPt, 
				randSpeed.generate());
		// Both uniform bounds are 5.0, so the target's speed is always 5.0. The target and the
		// sensor are both registered with one referee so their range crossings reach the mediator.
		sensorTargetReferee.register(target);
		// scoreKeeper stops the simulation when the target stops
		scoreKeeper = new ScoreKeeper(this);
		// Stops the simulation when the target's movement state becomes STOPPED, which ends one
		// attempt.
		target.addPropertyChangeListener(scoreKeeper);
		// counter to keep track of runs
		counter = new RunCounter();
		// count runs from the target's simulation events
		target.addSimEventListener(counter);
		// counter will fire property change to display when incremented
		counter.addPropertyChangeListener(this);
		
		simkit.smdx.PathMoverManager pmm = 
				new simkit.smdx.PathMoverManager(target);
		// fly from startPt to this waypoint
		pmm.addWayPoint(new Point2D.Double(500.0d, -225.0d));
		// don't wait, just start moving
		pmm.setStartOnReset(true);
		TargetIcon moverIcon = 
				new TargetIcon(target, icons, sandbox.getOrigin());
		moverIcon.addMouseListener(insp);
		sandbox.add(moverIcon);

		// The sensor's platform has speed 0, so its coverage stays centred at (300, -200).
		Mover mover = new simkit.smdx.UniformLinearMover("Sensor", sensorLoc,
				0.0d);
		// Range 120, a glimpse every 0.10 time units, detection probability 0.01 per glimpse. The
		// path passes about 60 units from the sensor, so the chord inside range is about 208
		// units. At speed 5 that takes about 41.5 time units, or some 415 glimpses, so
		// P{detection} should come out near 1 - 0.99^415, about 0.98.
		sensor = new GlimpseSensor(mover, 120.0d, 0.10d, 0.01d);
		ImageIcon sensorIconImage =
				new ImageIcon(
				TestSandbox.class.getResource("images/radar.gif"));
		SensorIcon sensorIcon =
				new SensorIcon(sensor, sensorIconImage);

		// The target icon hears sensor events so it can show detections.
		sensor.addPropertyChangeListener(moverIcon);
		// The applet hears enterRange and detection events and uses them to time each detection.
		sensor.addPropertyChangeListener(this);
		sandbox.add(sensorIcon);
		sensorIcon.addMouseListener(insp);
		
		sensorTargetReferee.register(sensor);
		System.out.println(sensorTargetReferee.paramString());
		
		System.out.println("Origin: "+sandbox.getOrigin());
		
        for (int i = 0; i < sandbox.getComponentCount(); i++)
            System.out.println(sandbox.getComponent(i));
        
        timeToDetectStat = new simkit.stat.SimpleStatsTally("timeToDetect");
		getContentPane().add(sandbox, java.awt.BorderLayout.CENTER);
 
		// The pinger sets the animation pace, and the painter draws the mover's path on each ping.
		animate.PingThread pinger = new animate.PingThread(0.10d, 10.0d);
		panel = new animate.VCRControlPanel(pinger);
		// use a line border to make panel stand out from Sandbox
		panel.setBorder(BorderFactory.createLineBorder(Color.black));
		// use PingPainter to paint the mover path as the simulation runs
		animate.PingPainter painter = new animate.PingPainter(sandbox);
		pinger.addSimEventListener(painter);
		getContentPane().add(panel, java.awt.BorderLayout.NORTH);
	
		// Create Output Roster
		df = new java.text.DecimalFormat("0.000"); 
		javax.swing.JPanel outputPanel = new javax.swing.JPanel(
				new java.awt.GridLayout(0, 1));
		outputPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		numberRunsLabel = new javax.swing.JLabel("# Attempts: ");
		outputPanel.add(numberRunsLabel);
		numberObsLabel = new javax.swing.JLabel("# Detections: ");
		outputPanel.add(numberObsLabel);
		lastDetectTimeLabel = new javax.swing.JLabel("Last Detect Time: ");
		outputPanel.add(lastDetectTimeLabel);
		meanTimeToDetectLabel = new javax.swing.JLabel("Mean Time to Detect: ");
		outputPanel.add(meanTimeToDetectLabel);
		stdTimeToDetectLabel = new javax.swing.JLabel("Std Time To Detect: ");
		outputPanel.add(stdTimeToDetectLabel);
		probDetectionLabel = new javax.swing.JLabel("P{detection} = ");
		outputPanel.add(probDetectionLabel);
		
		// clear statistics button and action
		Action clearAction = new GenericAction(this, "clear");
		JButton clearButton = new JButton(clearAction);
		clearButton.setText("Clear");
		clearButton.setToolTipText("Clear Marks and Statistics");
		
		getContentPane().add(outputPanel, java.awt.BorderLayout.SOUTH);
		// put clear button in vcrControlPanel so all three are aligned properly
		panel.add(clearButton);
		setSize(600, 500);
	}

	/** 
	 * Initialize this simulation applet. 
	 */
	@Override
	public void init() {
		// A count of 1 stops each run at the first EndMove event from a UniformLinearMover.
		super.init();
		// stop after the first EndMove event from a UniformLinearMover
		simkit.Schedule.stopOnEvent("EndMove", 					
			new Class[] {simkit.smdx.UniformLinearMover.class}, 1);
		// Reset comes after the stop condition is set, so the first run starts at time zero with
		// that condition in force.
		simkit.Schedule.reset();
		
		// redraw 
		getContentPane().invalidate();
	}
	
	/** clear sensor detections and statistics */
	public void clear() {
		clearOutput();		
		repaint();
	}
	
	/** Clear last runs' output text fields and statistics */
	public void clearOutput() {
		// reset Statistics
		timeToDetectStat.reset();
		numberRunsLabel.setText("# Attempts: ");
		numberObsLabel.setText("# Detections: ");
		lastDetectTimeLabel.setText("Last Detect Time: ");
		meanTimeToDetectLabel.setText("Mean Time to Detect: ");
		stdTimeToDetectLabel.setText("Std Time To Detect: ");
		probDetectionLabel.setText("P{detection} = ");
		// Attempts are cleared along with detections, so both parts of P{detection} start again
		// together.
		counter.resetCount();
	}

	/**
	 * Sets the debugging state of this applet.
	 * @param d the new debugging state
	 */
	// use of pcf creates this benign warning
	@SuppressWarnings("PMD.AccessorMethodGeneration")
	public void setDebug(boolean d) {
		debug = d;
		if (debug) {
			// show the events
			sensor.addPropertyChangeListener(pcf);
			pcf.setVisible(true);
			// show the mouse coordinates in control panel
			sandbox.addMouseMotionListener(mml);
			// Index 0 places the coordinates ahead of the buttons.
			panel.add(mml, 0);
		}
		else {
			sensor.removePropertyChangeListener(pcf);
			pcf.setVisible(false);
			sandbox.removeMouseMotionListener(mml);
			panel.remove(mml);
		}
	}
	 
	/**
	 * Returns the debugging state of this applet
	 * @return true if debugging, otherwise false
	 */
	@SuppressWarnings("PMD.FieldNamingConventions") 
	public boolean isDebug() {
		return debug;
	}
	
	/**
	 * If detection then aggregate statistics for this simulation run.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		if (debug)
			System.out.println("Applet heard property " +
					e.getPropertyName() + ": " + e.getNewValue());
		// Each entry overwrites enterTime, so time to detect is measured from the latest entry.
		if (e.getPropertyName().equals("enterRange")) {
			enterTime = simkit.Schedule.getSimTime();
		}
		else if (e.getPropertyName().equals("detection")) {
			detectTime = simkit.Schedule.getSimTime();
			// For example, entry at 12.0 and detection at 15.3 record an observation of 3.3.
			timeToDetectStat.newObservation(detectTime-enterTime);
			numberObsLabel.setText("# Detections: "
					+ timeToDetectStat.getCount());
			lastDetectTimeLabel.setText("Last Detect Time: "
					+ df.format(detectTime-enterTime));
			meanTimeToDetectLabel.setText("Mean Time to Detect: "
					+ df.format(timeToDetectStat.getMean()));
			stdTimeToDetectLabel.setText("Std Time To Detect: "
					+ df.format(timeToDetectStat.getStandardDeviation()));
			// Detections divided by attempts. For example, 7 detections in 8 runs shows 0.875.
			probDetectionLabel.setText("P{detection} = "
					+ df.format((double) timeToDetectStat.getCount() 
					/ counter.getCount()));
			sandbox.addAnnotation("x", target.getLocation());
			if (debug) System.out.println("Detection at "+target.getLocation());
		}
		else if (e.getPropertyName().equals("runCount")) {
			// new run, update how many simulations have been clicked
			numberRunsLabel.setText("# Attempts: " + counter.getCount());
			// This is recomputed on every new run because the number of attempts grows even when
			// nothing is detected.
			probDetectionLabel.setText("P{detection} = "
					+ df.format((double) timeToDetectStat.getCount() 
					/ counter.getCount()));
		}
	}
	
}
