// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

/** Exponential with the given mean (parameter: mean). */
public class ExponentialVariate extends RandomVariate {

    private double mean = 1.0;

    public double generate() {
        return -mean * Math.log(1.0 - rng.draw());
    }

    public void setParameters(Object[] parameters) {
        mean = number(parameters, 0);
    }
}
