/*
 * Builds a demo frame whose File menu, Foo menu, toolbar and plain buttons are all made by
 * ActionUtilities from method names, so the public methods doFoo and toggleFooEnabled become
 * commands. The constructor wires these up and keeps the Action for doFoo in a field.
 * toggleFooEnabled flips that Action's enabled value, and doFoo counts calls in foo and shows the
 * count through setStatus.
 */
package actions;

import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Demonstrates action buttons.
 */
public class ActionButtonTest extends MyFrame
{
	/**
	 * Counter shown in the status line; the subclass reads and changes it directly.
	 */
	protected int foo = 0;  // Fake property.
	protected Action fooAction;
	public ActionButtonTest()
	{
		super("ActionButtonTest");
		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);
		menubar.add(ActionUtilities.createMenu("File", getAppCloser(), new String[] {"close"}));
		menubar.add(ActionUtilities.createMenu("Foo", this, new String[] {"doFoo", "toggleFooEnabled"}));
		JToolBar toolbar = ActionUtilities.createToolBar(this, new String[] {"doFoo", "toggleFooEnabled"});
		toolbar.setBorder(BorderFactory.createEtchedBorder());
		getContentPane().add(toolbar, "North");
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBorder(BorderFactory.createTitledBorder("Ordinary JButtons (with Listeners)"));
		panel.add(ActionUtilities.createButton(this, "doFoo"));
		panel.add(ActionUtilities.createButton(this, "toggleFooEnabled"));
        // Set only after the menus and buttons are built; toggleFooEnabled dereferences this
        // field, so it must not run before the constructor finishes.
        fooAction = ActionIntrospector.getAction(this, "doFoo");
		getContentPane().add(panel, "Center");
	}
	/**
	 * Increments the pseudo-property <b>foo</b> and shows it in the status line.
	 */
	public void doFoo()
	{
		++foo;
		setStatus(foo+" foo");
	}
	public void toggleFooEnabled()
	{
        fooAction.putValue("enabled", new Boolean(!fooAction.isEnabled()));
	}
	public static void main(String[] args)
	{
		ActionButtonTest abt = new ActionButtonTest();
		abt.setVisible(true);		
	}
}
