// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

/** Draws values from a distribution, using a uniform RandomNumber. */
public abstract class RandomVariate {

    protected RandomNumber rng = RandomNumberFactory.getInstance();

    public abstract double generate();

    /** The distribution's parameters, as Numbers in the order its description gives. */
    public abstract void setParameters(Object[] parameters);

    protected static double number(Object[] parameters, int index) {
        return ((Number) parameters[index]).doubleValue();
    }
}
