package actions;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 
 * If someday you really do want to treat a particular type of ChangeEvent as
 * a (potentially indexed) PropertyChangeEvent.
 *
 * This class automatically introspects on the object for the property name.
 * @exception IllegalArgumentException if the object doesn't have such a 
 *			   property or if it doesn't have a accepts a 
 *			   "ChangeListener" (by method name) or if push registration fails.
 * @todo Cannot unregister.
 */
public class ChangeToPropertyAdapter implements ChangeListener
{
	protected PropertyChangeSupport pcs;
	protected String propertyName;
	protected Object currentValue;
	protected Method propertyReadMethod;
	protected Object source;

	public ChangeToPropertyAdapter(Object source, String name)
	{
		super();
		// Events name the watched object as their source, not this adapter.
		pcs = new PropertyChangeSupport(source);
		propertyName = name;
		this.source = source;
		
		// Use Reflection to find the "addChangeListener(ChangeListener)" method.
		// We feel no need to also do the "removeChangeListener(ChangeListener)".
		try 
		{
			// Needs a public addChangeListener(ChangeListener) on the source's class; any failure,
			// including one thrown by the call, becomes IllegalArgumentException.
			Method register = source.getClass().getMethod("addChangeListener", ChangeListener.class);
			// The adapter registers itself here and has no way to unregister.
			register.invoke(source, this);
		} 
		catch (Throwable e) 
		{
			throw new IllegalArgumentException(e.toString());
		}
		// Now find the "getProperty" method.
		try 
		{
			BeanInfo beanInfo = Introspector.getBeanInfo(source.getClass());
			PropertyDescriptor[] pd = beanInfo.getPropertyDescriptors();
			// Only the first descriptor with the matching name is used.
			for (int i = 0; i < pd.length; i++)
			{
				if (pd[i].getName().equals(propertyName))
				{
					propertyReadMethod = pd[i].getReadMethod();
					break;
				}
			}
		} 
		catch (IntrospectionException e)
		{
			// Safe for now, because check is below.
		}
		// Also reached when introspection failed, since propertyReadMethod then stays null.
		if (propertyReadMethod == null)
		{
			throw new IllegalArgumentException(source.getClass()+" doesn't have property named "+name);
		}
		else
		{
			try 
			{
				currentValue = propertyReadMethod.invoke(source, (Object[])null);
				// An initial event from null to the current value; listeners added later never see
				// it.
				pcs.firePropertyChange(propertyName, null, currentValue);
			} 
			catch (InvocationTargetException e) 
			{
				System.err.println(e.getTargetException());
			} 
			catch (IllegalAccessException e)
			{
				System.err.println(e);
			}
		}
	}
	public void stateChanged(ChangeEvent event)
	{
		// Events from any other source are ignored.
		if (event.getSource() != source)
			return;
		Object oldValue = currentValue;
		try 
		{
			currentValue = propertyReadMethod.invoke(event.getSource(), (Object[])null);
			// PropertyChangeSupport sends nothing if old and new values are equal and non-null.
			pcs.firePropertyChange(propertyName, oldValue, currentValue);
			return;
		} 
		catch (InvocationTargetException e) 
		{
			// Getter failures are rethrown unchecked, carrying only the message text.
			throw new RuntimeException(e.getTargetException().toString());
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e.toString());
		}
	}
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.removePropertyChangeListener(listener);
	}
}
