/*
 * Creates an instance through the no-argument constructor and sets bean properties on it from a
 * map keyed by property name. Introspection supplies the property descriptors. Each property with
 * a non-null map value and a write method is set by invoking that setter with the map value
 * unchanged, so the value must already have the setter's type.
 */
package actions;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class BeanFactory
{
	protected BeanFactory()
	{
		super();
	}
	/**
	 * Synchronized on the class, so calls to either overload run one at a time. A construction
	 * failure is printed and gives null, while an introspection failure becomes an
	 * IllegalArgumentException.
	 */
	public static synchronized Object getInstance(Class theClass, Map properties)
	{
		Object instance = null;
		try 
		{
			// If construction fails, instance stays null and is returned without setting properties.
			instance = theClass.newInstance();
		} 
		catch (InstantiationException e) 
		{
			System.err.println(e);
		} 
		catch (IllegalAccessException e)
		{
			System.err.println(e);
		}
		if (properties != null && instance != null)
		{
			BeanInfo beanInfo = null;
			try 
			{
				beanInfo = Introspector.getBeanInfo(theClass);
			} 
			catch (IntrospectionException e)
			{
				throw new IllegalArgumentException("Cannot introspect "+theClass);
			}
			PropertyDescriptor[] propertyDescriptor = beanInfo.getPropertyDescriptors();
			for (int i = 0; i < propertyDescriptor.length; i++)
			{
				String propertyName = propertyDescriptor[i].getName();
				Object propertyValue = properties.get(propertyName);
				// Read-only properties have no write method and are skipped.
				if (propertyValue != null && propertyDescriptor[i].getWriteMethod() != null)
				{
					try 
					{
						propertyDescriptor[i].getWriteMethod().invoke(instance, propertyValue);
					} 
					catch (IllegalAccessException e)
					{
						// Simply skip properties whose setter can't be accessed.
					} 
					catch (InvocationTargetException e) 
					{
						System.err.println(e.getTargetException());
					}
				}
			}
		}
		return instance;
	}
	public static synchronized Object getInstance(String className, Map properties) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		// Only ClassNotFoundException from loadClass can reach the caller, because the Class
		// overload catches construction failures itself.
		return getInstance(Thread.currentThread().getContextClassLoader().loadClass(className), properties);
	}
}
