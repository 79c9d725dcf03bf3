package actions;

/**
 * ActionInfo for the Default class, built on
 * ActionIntrospector.DefaultActionInfo.
 */
public class DefaultActionInfo extends ActionIntrospector.DefaultActionInfo
{
	public DefaultActionInfo()
	{
		// Binds the inherited action lookup to the Default class.
		super(Default.class);
	}
}
