package actions;

import javax.swing.Action;

/**
 * Demo class named Default, whose actions are listed and run through the
 * ActionIntrospector.
 */
public class Default 
{
	public void doIt()
	{
		System.out.println("doing doIt");
	}
	public void toIt()
	{
		System.out.println("doing toIt");
	}

	public static void main(String[] args)
	{
		Default d = new Default();
		// Actions come from DefaultActionInfo, found for this class by the introspector.
		Action[] actions = ActionIntrospector.getActions(d);
		ActionInfo actionInfo = ActionIntrospector.getActionInfo(d.getClass());
		System.out.println("ActionInfo class is "+actionInfo.getClass().getName());
		for (int i = 0; i < actions.length; i++)
		{
			System.out.print("action: "+actions[i]+" ");
			// A null event is passed, so the invoked methods must not use it.
			actions[i].actionPerformed(null);
		}
	}
}
