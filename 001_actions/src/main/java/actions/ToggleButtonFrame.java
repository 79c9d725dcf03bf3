package actions;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * A frame listing button events; clear() empties the list.
 * Its actions come from test.ToggleButtonFrameActionInfo.
 */
public class ToggleButtonFrame extends MyFrame
{
	/**
	 * Read-only list of events, shared with subclasses.
	 */
	protected EventChangeDisplayer display = new EventChangeDisplayer();

	public ToggleButtonFrame(String title)
	{
		super(title);
		display.setEditable(false);
		getContentPane().add(new JScrollPane(display), BorderLayout.CENTER);
	}

	public void clear()
	{
		// Empties the whole list.
		display.setText("");
	}
}
