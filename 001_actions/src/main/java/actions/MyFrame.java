package actions;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * A frame with a status line at the bottom; closing it ends the program.
 */
public class MyFrame extends JFrame
{
	/**
	 * A space gives the status line a text line's height before any status is set.
	 */
	private JLabel status = new JLabel(" ");
	private AppCloser appCloser = new AppCloser();

	public MyFrame(String title)
	{
		super(title);
		status.setBorder(BorderFactory.createLoweredBevelBorder());
		getContentPane().add(status, BorderLayout.SOUTH);
		// Closing this window ends the program.
		addWindowListener(appCloser);
		setSize(500, 350);
	}

	public void setStatus(String text)
	{
		status.setText(text);
	}

	public AppCloser getAppCloser()
	{
		return appCloser;
	}
}
