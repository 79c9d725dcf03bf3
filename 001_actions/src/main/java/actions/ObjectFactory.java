package actions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds an object through the public constructor whose parameters take the given arguments.
 */
public class ObjectFactory
{
	private ObjectFactory()
	{
	}

	/**
	 * Failures are printed and give null.
	 * @param params the constructor's arguments; null for the no-argument constructor
	 */
	public static Object getInstance(String className, Object[] params)
	{
		// A null params means the no-argument constructor.
		Object[] args = (params == null) ? new Object[0] : params;
		try
		{
			// Resolved with the calling thread's context class loader.
			Class theClass = Thread.currentThread().getContextClassLoader().loadClass(className);
			Constructor[] constructors = theClass.getConstructors();
			// The first accepting constructor wins. getConstructors has no fixed order.
			for (int i = 0; i < constructors.length; i++)
			{
				if (accepts(constructors[i].getParameterTypes(), args))
					return constructors[i].newInstance(args);
			}
			System.err.println("No constructor of " + className + " takes these arguments");
		}
		catch (InvocationTargetException e)
		{
			e.getTargetException().printStackTrace(System.err);
		}
		catch (ReflectiveOperationException e)
		{
			e.printStackTrace(System.err);
		}
		return null;
	}

	private static boolean accepts(Class[] types, Object[] args)
	{
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
		{
			// Arguments arrive boxed, so an int parameter is checked against Integer. 7 fits int.
			Class type = types[i].isPrimitive() ? EntityFactory.getWrapperClass(types[i]) : types[i];
			// null fits any reference parameter but no primitive one. So {1, null} can build
			// TestClass, but {null, null} cannot.
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
