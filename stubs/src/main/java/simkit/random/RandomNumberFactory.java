// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

import java.util.Random;

/** Hands out independent uniform generators. */
public class RandomNumberFactory {

    private RandomNumberFactory() {
    }

    public static RandomNumber getInstance() {
        return new RandomNumber() {
            private final Random random = new Random();

            public double draw() {
                return random.nextDouble();
            }

            public void setSeed(long seed) {
                random.setSeed(seed);
            }
        };
    }
}
