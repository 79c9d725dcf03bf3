package actions;

import javax.swing.Action;

/**
 * Describes the actions of one class: which of its methods are actions, and the Actions bound
 * to an instance of it.
 * @see ActionIntrospector
 */
public interface ActionInfo
{
	/** True if the named method is one of this class's actions. */
	public boolean isActionMethod(String methodName);

	/**
	 * All the Actions of an instance.
	 * @exception java.lang.IllegalArgumentException if the object is not an instance of the action class
	 */
	public Action[] getActions(Object instance);

	/** The class whose actions are described. */
	public Class getActionClass();

	/** The names of the action methods. */
	public String[] getActionNames();

	/** The instance's Action with this name, or null. */
	public Action getAction(Object instance, String actionName);

	/** The instance's Actions with these names; unknown names are skipped. */
	public Action[] getActions(Object instance, String[] justThese);
}
