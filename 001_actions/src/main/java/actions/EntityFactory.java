/*
 * Creates an object through its no-argument constructor and fills bean properties from a map,
 * converting each value through its String form. For each introspected property with a non-null
 * map value, the property type (its wrapper class for primitives) must have a String constructor.
 * That constructor turns value.toString() into the target type, and the setter is then called with
 * the result. Properties whose type lacks such a constructor, whose conversion throws, or which
 * have no setter keep their defaults. Construction, access and introspection failures are printed,
 * and the caller gets null or the partly filled object.
 */
package actions;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class EntityFactory
{
	/**
	 * Example: for an int property count with the map value Long 5, int maps to Integer, new
	 * Integer("5") gives 5, and invoke unboxes it for setCount(5).
	 */
	public static synchronized Object getInstance(Class<?> theClass, Map properties)
	{
        Object instance = null;
        try
        {
            instance = theClass.newInstance();
            if (properties != null)
            {
                BeanInfo beanInfo = Introspector.getBeanInfo(theClass);
                PropertyDescriptor[] propertyDescriptor =
                    beanInfo.getPropertyDescriptors();
                for (int i = 0; i < propertyDescriptor.length; i++)
                {
                    String propertyName = propertyDescriptor[i].getName();
                    Object propertyValue = properties.get(propertyName);
                    Constructor construct = null;
                    if (propertyValue != null)
                    {
                        Class<?> propertyType = propertyDescriptor[i].getPropertyType();
                        // Primitive types have no constructors, so the wrapper class is used;
                        // boolean becomes Boolean, whose String constructor turns "true" into
                        // TRUE.
                        if (propertyType.isPrimitive())
                        {
                            propertyType = getWrapperClass(propertyType);
                        }
                        try
                        {
                            // A type with no String constructor, such as Color, throws here and
                            // the property is skipped; String itself qualifies.
                            construct = propertyType.getConstructor(new Class[] {String.class});
                        }
                        catch (NoSuchMethodException e)
                        {
                            // Could be that the writer takes a non-String argument...
                            continue;
                        }
                        if (construct != null)
                        {
                            // InstantiationException or IllegalAccessException from this call is
                            // not caught here, so it ends the whole loop at the outer handlers.
                            try
                            {
                                // Convert the value through its String form.
                                propertyValue = construct.newInstance(new Object[] {propertyValue.toString()});
                            }
                            catch (InvocationTargetException e)
                            {
                                // Should still be in its default state...
                                System.err.println(e.getTargetException());
                                // Bad text, e.g. "abc" for an Integer property, throws
                                // NumberFormatException inside the constructor and lands here,
                                // skipping only this property.
                                continue;
                            }
                            Method setter = propertyDescriptor[i].getWriteMethod();
                            // Read-only properties are skipped.
                            if (setter == null)
                            {
                                continue;
                            }
                            try
                            {
                                setter.invoke(instance,new Object[] {propertyValue});
                            }
                            catch (InvocationTargetException e)
                            {
                                // A setter that throws skips only its own property; the loop goes
                                // on with the rest.
                                e.getTargetException().printStackTrace(System.err);
                            }
                        }
                    }
                }
            }
        }
        catch (IllegalAccessException e)
		{
			e.printStackTrace(System.err);
		} 
		catch (InstantiationException e) 
		{
			e.printStackTrace(System.err);
		} 
		catch (IntrospectionException e) 
		{
			e.printStackTrace(System.err);
		}
		return instance;
	}

    /**
     * An unknown class name is printed and gives null instead of throwing.
     */
    public static synchronized Object getInstance(String className, Map properties)
    {
        Object instance = null;
        try 
        {
            instance = getInstance(Thread.currentThread().getContextClassLoader().loadClass(className), properties);
        } 
        catch (ClassNotFoundException e) 
        {
            e.printStackTrace(System.err);
        }
        return instance;
    }

    /**
     * Maps each of the eight primitive types to its wrapper; any other class, including void and
     * reference types, gives null.
     */
    public static Class getWrapperClass(Class primitiveClass)
    {
        Class wrapperClass = null;
        if (primitiveClass == Integer.TYPE)
        {
            wrapperClass = Integer.class;
        }
        if (primitiveClass == Short.TYPE)
        {
            wrapperClass = Short.class;
        }
        if (primitiveClass == Long.TYPE)
        {
            wrapperClass = Long.class;
        }
        if (primitiveClass == Float.TYPE)
        {
            wrapperClass = Float.class;
        }
        if (primitiveClass == Double.TYPE)
        {
            wrapperClass = Double.class;
        }
        if (primitiveClass == Character.TYPE)
        {
            wrapperClass = Character.class;
        }
        if (primitiveClass == Byte.TYPE)
        {
            wrapperClass = Byte.class;
        }
        if (primitiveClass == Boolean.TYPE)
        {
            wrapperClass = Boolean.class;
        }
        return wrapperClass;
    }
}
