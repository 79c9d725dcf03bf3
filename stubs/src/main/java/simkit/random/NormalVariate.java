// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

/** Normal (parameters: mean, standard deviation), drawn by the Box-Muller method. */
public class NormalVariate extends RandomVariate {

    private double mean;
    private double standardDeviation = 1.0;

    public double generate() {
        double radius = Math.sqrt(-2.0 * Math.log(1.0 - rng.draw()));
        return mean + standardDeviation * radius * Math.cos(2.0 * Math.PI * rng.draw());
    }

    public void setParameters(Object[] parameters) {
        mean = number(parameters, 0);
        standardDeviation = number(parameters, 1);
    }
}
