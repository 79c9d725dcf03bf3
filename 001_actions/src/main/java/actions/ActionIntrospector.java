package actions;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.Action;

/**
 * Finds the ActionInfo of a class: a class named {@code <class name>ActionInfo}, else
 * {@code <package>.<simple name>ActionInfo} for each package of the search list, else a
 * DefaultActionInfo that takes the class's public no-argument void methods as its actions.
 */
public class ActionIntrospector
{
	/** Packages searched for ActionInfo classes, in order. */
	protected static String[] searchPackages = {"actions", "test"};

	/**
	 * Guarded by the lock of getActionInfo. Entries are never removed, so a class keeps the first
	 * ActionInfo found for it.
	 */
	private static Map<Class, ActionInfo> actionInfos = new HashMap<Class, ActionInfo>();

	/**
	 * Only static methods; no instances.
	 */
	private ActionIntrospector()
	{
	}

	/** One ActionInfo per class, found once and kept. */
	public static synchronized ActionInfo getActionInfo(Class theClass)
	{
		ActionInfo info = actionInfos.get(theClass);
		if (info == null)
		{
			info = findActionInfo(theClass);
			actionInfos.put(theClass, info);
		}
		return info;
	}

	private static ActionInfo findActionInfo(Class theClass)
	{
		List<String> names = new ArrayList<String>();
		// For actions.ToggleButtonFrame the names tried are actions.ToggleButtonFrameActionInfo,
		// then the same name from search package actions, then test.ToggleButtonFrameActionInfo.
		names.add(theClass.getName() + "ActionInfo");
		for (int i = 0; i < searchPackages.length; i++)
			names.add(searchPackages[i] + "." + theClass.getSimpleName() + "ActionInfo");
		for (String name : names)
		{
			try
			{
				// Loaded with this class's loader and initialized. A found class that is not an
				// ActionInfo, or cannot be built, is passed over for the next name.
				Class infoClass = Class.forName(name, true, ActionIntrospector.class.getClassLoader());
				if (ActionInfo.class.isAssignableFrom(infoClass))
					return (ActionInfo)infoClass.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				// not this one: try the next name
			}
		}
		return new DefaultActionInfo(theClass);
	}

	public static Action getAction(Object instance, String actionName)
	{
		// A null instance throws NullPointerException.
		return getActionInfo(instance.getClass()).getAction(instance, actionName);
	}

	public static Action[] getActions(Object instance)
	{
		return getActionInfo(instance.getClass()).getActions(instance);
	}

	public static Action[] getActions(Object instance, String[] justThese)
	{
		return getActionInfo(instance.getClass()).getActions(instance, justThese);
	}

	/** The actions of the methods declared in the instance's class and its superclasses below stopClass. */
	public static Action[] getActions(Object instance, Class stopClass)
	{
		List<String> names = new ArrayList<String>();
		// stopClass itself and everything above it is left out. Only names are gathered, so a name
		// declared below stopClass counts even if its action method is declared above.
		for (Class c = instance.getClass(); c != null && c != stopClass; c = c.getSuperclass())
		{
			Method[] methods = c.getDeclaredMethods();
			for (int i = 0; i < methods.length; i++)
				names.add(methods[i].getName());
		}
		ActionInfo info = getActionInfo(instance.getClass());
		List<String> actionNames = new ArrayList<String>();
		for (String name : names)
			if (info.isActionMethod(name))
				actionNames.add(name);
		// Names repeated by overrides collapse here to one Action. Order is subclass first.
		return info.getActions(instance, actionNames.toArray(new String[actionNames.size()]));
	}

	/**
	 * The actions of a class are its public, non-static, no-argument void methods declared in
	 * the class and its superclasses below Object. Actions are built once per instance and kept.
	 */
	public static class DefaultActionInfo implements ActionInfo
	{
		protected Class actionClass;
		protected String[] actionNames;
		/**
		 * Weak keys let an instance's entry go once the instance is otherwise unreachable. Lookup
		 * uses equals and hashCode, so equal instances share one array.
		 */
		protected WeakHashMap<Object, Action[]> actionCache = new WeakHashMap<Object, Action[]>();

		public DefaultActionInfo(Class actionClass)
		{
			this.actionClass = actionClass;
			// Keeps first-seen order, subclass first, and holds a name once when it is overridden
			// or overloaded.
			Set<String> names = new LinkedHashSet<String>();
			for (Class c = actionClass; c != null && c != Object.class; c = c.getSuperclass())
			{
				Method[] methods = c.getDeclaredMethods();
				for (int i = 0; i < methods.length; i++)
				{
					int modifiers = methods[i].getModifiers();
					// Synthetic methods, such as bridges, are not actions.
					if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
							&& methods[i].getParameterCount() == 0
							&& methods[i].getReturnType() == Void.TYPE
							&& !methods[i].isSynthetic())
						names.add(methods[i].getName());
				}
			}
			actionNames = names.toArray(new String[names.size()]);
		}

		public boolean isActionMethod(String methodName)
		{
			for (int i = 0; i < actionNames.length; i++)
				if (actionNames[i].equals(methodName))
					return true;
			return false;
		}

		public synchronized Action[] getActions(Object instance)
		{
			// A null instance fails isInstance and then throws NullPointerException on getClass.
			if (!actionClass.isInstance(instance))
				throw new IllegalArgumentException(
					instance.getClass() + " found, instance of " + actionClass + " expected");
			// The same array is returned on every call for an instance, so every control of one
			// action shares its enabled state.
			Action[] actions = actionCache.get(instance);
			if (actions == null)
			{
				actions = new Action[actionNames.length];
				for (int i = 0; i < actionNames.length; i++)
					actions[i] = new GenericAction(instance, actionNames[i]);
				actionCache.put(instance, actions);
			}
			return actions;
		}

		public Class getActionClass()
		{
			return actionClass;
		}

		public String[] getActionNames()
		{
			// A copy, so callers may sort or change it.
			return actionNames.clone();
		}

		public Action getAction(Object instance, String actionName)
		{
			Action[] actions = getActions(instance);
			// actions[i] belongs to actionNames[i].
			for (int i = 0; i < actionNames.length; i++)
				if (actionNames[i].equals(actionName))
					return actions[i];
			return null;
		}

		public Action[] getActions(Object instance, String[] justThese)
		{
			List<Action> list = new ArrayList<Action>();
			for (int i = 0; i < justThese.length; i++)
			{
				Action action = getAction(instance, justThese[i]);
				// Duplicate names give the same Action, which is kept once.
				if (action != null && !list.contains(action))
					list.add(action);
			}
			return list.toArray(new Action[list.size()]);
		}

		/** A copy of the per-instance cache. */
		public synchronized Map<Object, Action[]> getCache()
		{
			// A snapshot, so callers iterate without holding this object's lock.
			return new WeakHashMap<Object, Action[]>(actionCache);
		}
	}
}
