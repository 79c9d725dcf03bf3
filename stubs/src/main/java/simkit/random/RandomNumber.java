// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

/** A source of uniform draws on [0, 1). */
public interface RandomNumber {

    double draw();

    void setSeed(long seed);
}
