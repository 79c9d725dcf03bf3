package actions;

/**
 * A plain class whose actions come from the default lookup.
 */
public class InnerActionClass
{
	private String name = "InnerActionClass";

	/**
	 * Each public no-argument void method here is an action.
	 */
	public void hiThere()
	{
		System.out.println(name + " hiThere");
	}

	public void open()
	{
		System.out.println(name + " open");
	}

	public void close()
	{
		System.out.println(name + " close");
	}
}
