package actions;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ends the program, from its close action or when its window is closed.
 */
public class AppCloser extends WindowAdapter
{
	public void close()
	{
		// Ends the whole JVM with status 0, not just one window.
		System.exit(0);
	}

	public void windowClosing(WindowEvent e)
	{
		close();
	}
}
