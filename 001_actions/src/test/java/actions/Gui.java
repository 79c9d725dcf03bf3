/*
 * Helpers for GUI tests. They find components by type or button text, read a MyFrame's status
 * label, look up live frames by title, capture System.out, and answer modal option panes from a
 * daemon thread.
 */
package actions;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helpers: find components, read a MyFrame's status line, capture output, answer dialogs. */
public class Gui {

	public interface Body {
		void run() throws Throwable;
	}

	public static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// A JMenu keeps its items in its popup, so getMenuComponents is needed to reach them.
		for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			// Recursion gives depth-first order, which tests rely on when they index the results.
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	public static List<AbstractButton> buttons(Container root, String text) {
		List<AbstractButton> found = new ArrayList<AbstractButton>();
		for (AbstractButton b : all(root, AbstractButton.class))
			if (text.equals(b.getText()))
				found.add(b);
		return found;
	}

	/**
	 * Relies on MyFrame placing its status JLabel in the SOUTH slot of a BorderLayout content
	 * pane.
	 */
	public static String status(MyFrame frame) {
		return ((JLabel) ((BorderLayout) frame.getContentPane().getLayout())
				.getLayoutComponent(BorderLayout.SOUTH)).getText();
	}

	public static Frame frame(String title) {
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && title.equals(f.getTitle()))
				return f;
		throw new AssertionError("no frame " + title);
	}

	public static String output(Body body) throws Throwable {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush makes sure the captured bytes are complete before toString reads them.
		System.setOut(new PrintStream(bytes, true));
		try {
			body.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}

	/** Answers the next option panes shown, in turn: a value, and the input where one is asked for. */
	public static void answer(final Object... valueAndInputPairs) {
		// Polls up to 200 times, 50 ms apart. Each showing dialog takes the next value and input
		// pair, set on the event thread, and setting the value closes the pane.
		Thread t = new Thread(() -> {
			for (int i = 0, tries = 0; i < valueAndInputPairs.length && tries < 200; tries++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane pane = all((JDialog) w, JOptionPane.class).get(0);
						Object value = valueAndInputPairs[i], input = valueAndInputPairs[i + 1];
						i += 2;
						try {
							SwingUtilities.invokeAndWait(() -> {
								pane.setInputValue(input);
								pane.setValue(value);
							});
						} catch (Exception e) {
							return;
						}
						// Waiting until the dialog has closed keeps one dialog from being answered
						// twice.
						while (w.isShowing())
							Thread.yield();
						break;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// Daemon, so a dialog that never appears cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}
}
