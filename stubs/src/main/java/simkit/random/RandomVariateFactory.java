// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.random;

/** Builds variates by class name; a short name X means simkit.random.XVariate. */
public class RandomVariateFactory {

    private RandomVariateFactory() {
    }

    /**
     * @param parameters the distribution's parameters, or {Object[] parameters, Long seed}
     */
    public static RandomVariate getInstance(String name, Object[] parameters) {
        String className = name.indexOf('.') < 0 ? "simkit.random." + name + "Variate" : name;
        RandomVariate variate;
        try {
            variate = (RandomVariate) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No RandomVariate " + className, e);
        }
        if (parameters.length == 2 && parameters[0] instanceof Object[] && parameters[1] instanceof Long) {
            variate.rng.setSeed((Long) parameters[1]);
            parameters = (Object[]) parameters[0];
        }
        variate.setParameters(parameters);
        return variate;
    }
}
