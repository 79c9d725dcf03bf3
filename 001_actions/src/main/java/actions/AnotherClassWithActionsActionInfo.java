/*
 * Describes the action methods of AnotherClassWithActions by a fixed list of five method names and
 * builds one GenericAction per name for a given instance. All Actions for an instance are created
 * together on the first request and kept in a static weak-keyed cache, so later lookups return the
 * same Action objects while the instance stays reachable. getAction and the filtered getActions
 * find an Action by matching its name's position in the list.
 */
package actions;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Action;

/**
 * Allows additions and subtractions using the ActionIntrospector facility
 * for AnotherClassWithActions.
 * @see ActionIntrospector
 * @see SampleClassWithActions
 * @see AnotherClassWithActions
 * @see ActionInfo
 */
public class AnotherClassWithActionsActionInfo implements ActionInfo
{
    /**
     * Weak keys let an entry vanish once its instance is no longer strongly reachable; shared by
     * every instance of this ActionInfo class.
     */
    protected static WeakHashMap<Object,Action[]> actionCache;

    /**
     * Order matters: getActions builds the Action array in this order, and getAction maps a name
     * to its Action by the same index.
     */
    protected static String[] actionMethodNames = {
        "print", "open", "erase", "undo",
        "foo"};

    static
    {
        actionCache = new WeakHashMap<>(actionMethodNames.length);
    }

    public boolean isActionMethod(String methodName) 
    {
        boolean found = false;
        for (int i = 0; i < actionMethodNames.length; i++)
        {
            if (actionMethodNames[i].equals(methodName))
            {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Get a set of Actions. 
     * @exception java.lang.IllegalArgumentException if the object supplied is not an instance of the class to which this ActionInfo instance corresponds.
     */
    public Action[] getActions(Object instance)
    {
        if (! (instance instanceof AnotherClassWithActions))
            throw new IllegalArgumentException(
                instance.getClass()+" found, instance"+
                " of "+getActionClass()+" expected");
        Action[] actions = actionCache.get(instance);
        if (actions == null)
        {
            actions = new Action[actionMethodNames.length];
            for (int i = 0; i < actionMethodNames.length; i++)
            {
                actions[i] = new GenericAction(instance, actionMethodNames[i]);
            }
            actionCache.put(instance, actions);
        }
        return actions;
    }

    public Class getActionClass()
    {
        return AnotherClassWithActions.class;
    }

	public String[] getActionNames()
	{
		// Cloned so callers cannot reorder the shared list that the cached arrays are indexed by.
		return actionMethodNames.clone();
	}

    public Action getAction(Object instance, String actionName)
    {
        if (isActionMethod(actionName))
        {
            Action[] actions = getActions(instance);
            for (int i = 0; i < actions.length; i++)
            {
                if (actionMethodNames[i].equals(actionName))
                    return actions[i];
            }
        }
        return null;
    }

    public Action[] getActions(Object instance, String[] justThese)
    {
        ArrayList<Action> list = new ArrayList<Action>();
        for (int i = 0; i < justThese.length; i++)
        {
            Action action = getAction(instance, justThese[i]);
            // Unknown names give null and are dropped, and a repeated name adds its Action once;
            // e.g. {"foo", "bogus", "foo"} yields a one-element array.
            if (action != null && !list.contains(action))
                list.add(action);
        }
        Action[] actions = new Action[list.size()];
        return list.toArray(actions);
    }

    // Returns a copy of the cache.
    public static Map<Object,Action[]> getCache()
    {
        return new WeakHashMap<Object,Action[]>(actionCache);
    }
}
