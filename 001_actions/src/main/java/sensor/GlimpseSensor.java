package sensor;

/**
 * A cookie cutter sensor with limited probability of detection for glimpses.
 */
public class GlimpseSensor
		extends simkit.smdx.CookieCutterSensor { 
    
    /**
     * Create an instance of GlimpseSensor
     * @param attachTo the mover to which the sensor is attached. Perception
     * coverage moves with the attached mover
     * @param r the sensor range
     * @param g the length of time between glimpses
     * @param pd the probability of detection during a given glimpse
     */
    public GlimpseSensor(simkit.smdx.Mover attachTo, double r, double g,
            double pd) {
        // Range and attached mover go to CookieCutterSensor. The interval and pd are stored as
        // given, without range checks.
        super(r, attachTo);
        setGlimpse(g);
        setPD(pd);
    }

    @Override
    public void reset() {
        super.reset();
        // The base state is cleared first, then listeners such as icons hear the reset.
        firePropertyChange("reset", this);
    }
    /** Time between glimpses */
    protected double glimpse;

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    public void setGlimpse(double g) {
        glimpse = g;
    }
    
    public double getGlimpse() {
        return glimpse;
    }

    /** Probability of detection per glimpse */
    protected double pd;

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    public void setPD(double p) {
        pd = p;
    }
    
    public double getPD() {
        return pd;
    }
    
    @Override
    public String toString() {
        // Drops the first 18 characters of the base description and puts this sensor's name in
        // their place.
        return "Glimpse Sensor" + super.toString().substring(18);
    }
}
