package actions;

/**
 * Subclass of ActionButtonTest whose doFoo fires a PropertyChangeEvent
 * for the pseudo-property foo.
 * @see ActionButtonTest
 */
public class ActionButtonTestSubclass extends ActionButtonTest
{
	private int bar;

	public ActionButtonTestSubclass() 
	{
		super();
	}
	public void doFoo()
	{
		// The old value is kept so listeners get both ends of the change, e.g. 0 -> 2 on the first
		// call.
		int oldFoo = foo;
		foo += 2;
		firePropertyChange("foo", new Integer(oldFoo), new Integer(foo));
		setStatus(foo+" Foo");
	}
	public static void main(String[] args)
	{
		ActionButtonTestSubclass abts = new ActionButtonTestSubclass();
		abts.setVisible(true);		
	}
}
