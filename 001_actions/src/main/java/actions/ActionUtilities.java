package actions;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JToolBar;

/**
 * Builds menus, toolbars and buttons from Actions. Every action put into a control carries,
 * under the key "listener", an ActionPropertySetterPropertyChangeListener for itself.
 */
public class ActionUtilities
{
	/**
	 * Only static methods; no instances.
	 */
	private ActionUtilities()
	{
	}

	public static JMenu createMenu(String title, Object target)
	{
		return createMenu(title, ActionIntrospector.getActions(target));
	}

	public static JMenu createMenu(String title, Object target, String[] actionNames)
	{
		return createMenu(title, ActionIntrospector.getActions(target, actionNames));
	}

	/** Returns null when there are no actions. */
	public static JMenu createMenu(String title, Action[] actions)
	{
		// Callers must check for null. A target with no actions gives null, too.
		if (actions == null || actions.length == 0)
			return null;
		JMenu menu = new JMenu(title);
		for (int i = 0; i < actions.length; i++)
			menu.add(withListener(actions[i]));
		return menu;
	}

	public static JToolBar createToolBar(Action[] actions)
	{
		JToolBar toolBar = new JToolBar();
		for (int i = 0; i < actions.length; i++)
			toolBar.add(withListener(actions[i]));
		return toolBar;
	}

	public static JToolBar createToolBar(Object target, String[] actionNames)
	{
		return createToolBar(ActionIntrospector.getActions(target, actionNames));
	}

	/** A toolbar with the label in front of its actions. */
	public static JToolBar createToolBar(String label, Action[] actions)
	{
		JToolBar toolBar = createToolBar(actions);
		// Index 0 puts the label in front of the actions.
		toolBar.add(new JLabel(label + ": "), 0);
		return toolBar;
	}

	public static JButton createButton(Object target, String actionName)
	{
		// An unknown action name gives a null Action, and withListener then throws
		// NullPointerException.
		return new JButton(withListener(ActionIntrospector.getAction(target, actionName)));
	}

	/** Applies each property change of the action to the bean's writable property of the same name. */
	public static void bindActionToProperties(Action action, final Object bean)
	{
		action.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				try
				{
					// Bean properties are looked up again on every event.
					PropertyDescriptor[] descriptors = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
					for (int i = 0; i < descriptors.length; i++)
						if (descriptors[i].getName().equals(e.getPropertyName()) && descriptors[i].getWriteMethod() != null)
							descriptors[i].getWriteMethod().invoke(bean, e.getNewValue());
				}
				catch (IntrospectionException | ReflectiveOperationException | IllegalArgumentException ex)
				{
					System.err.println(ex);
				}
			}
		});
	}

	private static Action withListener(Action action)
	{
		// The listener is added only once, however many controls the action is put into.
		if (action.getValue("listener") == null)
			action.putValue("listener", new ActionPropertySetterPropertyChangeListener(action));
		return action;
	}
}
