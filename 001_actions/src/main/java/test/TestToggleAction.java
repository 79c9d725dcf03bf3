/*
 * Creates a ToggleAction for the property "foo" and passes it to bindActionToProperties twice,
 * once with this frame and once with a plain JToggleButton. The same action backs both a toolbar
 * button and that toggle button. setFoo stores the value and shows it in the status line.
 */
package test;

import actions.ActionUtilities;
import actions.MyFrame;
import actions.ToggleAction;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Class to test the ToggleAction.  Allso test JToggleButton.
 *
 */
public class TestToggleAction extends MyFrame {

	protected boolean foo;

	public TestToggleAction() {
		super("ToggleAction Test");

		Action toggleAction = new ToggleAction("foo");

		ActionUtilities.bindActionToProperties(toggleAction, this);

		JToolBar toolBar = 
			ActionUtilities.createToolBar(new Action[] { toggleAction });
		getContentPane().add(toolBar, BorderLayout.NORTH);

		// plain toggle button
		JToggleButton toggleButton = new JToggleButton(toggleAction);
		ActionUtilities.bindActionToProperties(toggleAction, toggleButton);
		toolBar.add(toggleButton);
	}


	/**
	 * Reports the value through getFoo, so the status line shows what the field holds after the
	 * assignment.
	 */
	public void setFoo(boolean b) {
		foo = b;
		setStatus("foo = " + getFoo());
	}

	public boolean getFoo() {
		return(foo);
	}

	public static void main(String[] args) {
		TestToggleAction tta = new TestToggleAction();
		tta.setVisible(true);
	}

}
