package actions;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;

/**
 * An Action named after a public no-argument method of its target, which it calls when
 * performed.
 */
public class GenericAction extends AbstractAction
{
	protected Object target;
	protected String methodName;

	public GenericAction(Object target, String methodName)
	{
		// The method name becomes the Action's NAME, the text its controls show.
		super(methodName);
		this.target = target;
		this.methodName = methodName;
	}

	public void actionPerformed(ActionEvent event)
	{
		try
		{
			// Looked up on each call among public methods, inherited ones included. A missing,
			// non-public or argument-taking method is printed, not thrown.
			target.getClass().getMethod(methodName).invoke(target);
		}
		catch (InvocationTargetException e)
		{
			// Prints the method's own exception rather than the reflective wrapper.
			e.getTargetException().printStackTrace(System.err);
		}
		catch (ReflectiveOperationException e)
		{
			System.err.println(e);
		}
	}

	public String toString()
	{
		return methodName;
	}
}
