// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

/** Uniform between minimum and maximum (parameters: min, max). */
public class UniformVariate extends RandomVariate {

    private double minimum;
    private double maximum = 1.0;

    public double generate() {
        return minimum + (maximum - minimum) * rng.draw();
    }

    public void setParameters(Object[] parameters) {
        setMinimum(number(parameters, 0));
        setMaximum(number(parameters, 1));
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }
}
