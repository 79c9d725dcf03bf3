// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.stat;

/** Count, mean and sample standard deviation of the observations it is given. */
public class SimpleStatsTally {

    private final String name;
    private int count;
    private double mean;
    private double sumOfSquares;

    public SimpleStatsTally(String name) {
        this.name = name;
    }

    public void newObservation(double x) {
        count++;
        double delta = x - mean;
        mean += delta / count;
        sumOfSquares += delta * (x - mean);
    }

    public int getCount() {
        return count;
    }

    public double getMean() {
        return count == 0 ? Double.NaN : mean;
    }

    public double getStandardDeviation() {
        return count < 2 ? Double.NaN : Math.sqrt(sumOfSquares / (count - 1));
    }

    public void reset() {
        count = 0;
        mean = 0.0;
        sumOfSquares = 0.0;
    }

    @Override
    public String toString() {
        return name + ": n=" + count + " mean=" + getMean() + " std=" + getStandardDeviation();
    }
}
