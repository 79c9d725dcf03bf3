package test;

import actions.ActionInfo;
import actions.GenericAction;
import actions.ToggleButtonFrame;

import java.util.WeakHashMap;

import javax.swing.Action;

public class ToggleButtonFrameActionInfo implements ActionInfo {
	/**
	 * Weak keys let a frame's cached actions go once the frame itself is no longer reachable.
	 */
	private WeakHashMap<Object, Action[]> cache = new WeakHashMap<Object, Action[]>();

	private static String onlyAction = "clear";

	/**
	 * Returns if an only action is an action method.
	 */
	public boolean isActionMethod(String methodName) {
		return methodName.equals(onlyAction);
	}

	/**
	 * Returns a constructed GenericAction with the onlyAction method.
	 */
	public Action[] getActions(Object instance) {
		// Only ToggleButtonFrame instances get actions; any other instance gets null.
		if (!(instance instanceof ToggleButtonFrame)) {
			return(null);
		}
		// The action is built once per instance, so repeated calls return the same array.
		if (!cache.containsKey(instance)) {
				cache.put(instance, new Action[]{new GenericAction(instance,
								  onlyAction)});
			}
		return(cache.get(instance));
	}

        /**
         * Return the class of actions supported by this object.
         * @return Class
         */
        public Class getActionClass() {
            return ToggleButtonFrame.class;
        }

        /**
         * Return the names of the actions hosted by this class.
         * @return String[]
         */
        public String[] getActionNames()
        {
            return(new String[] {onlyAction});
        }

        /**
         * Return the action on this class with actionName.
         * @return Action
         */
        public Action getAction(Object instance, String actionName)
        {
            Action ret = null;
            if(actionName.equals(onlyAction))
                ret = getActions(instance)[0];
            return(ret);
        }

	/**
	 * Returns a constructed GenericAction with the onlyAction method.
	 */
	public Action[] getActions(Object instance, String[] justThese) {
		// Always one slot; it stays null when justThese does not name "clear".
		Action[] actions = new Action[1];
		for (int i = 0; i < justThese.length; i++) {
			if (justThese[i].equals(onlyAction)) {
				actions[0] = getAction(instance, onlyAction);
				break;
			}
		}
		return actions;
	}

}
