package actions;

import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.AbstractAction;

/**
 * Simple logger that writes any ActionEvent it receives to an output
 * stream; useful for determining all events raised for an event source.
 */
public class ActionLogger extends AbstractAction
{
	/**
	 * Read once per class but never used below; each record ends with '\n' instead.
	 */
	private static final String lf = System.getProperty("line.separator");
	private Writer writer;

    public ActionLogger(String name, OutputStream out)
    {
        super(name);
        writer = new BufferedWriter(new OutputStreamWriter(out));
    }
	/**
	 * Record layout is the source's toString, a newline, a tab, then "command; paramString" and a
	 * newline.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		String source = actionEvent.getSource().toString();
		StringBuffer buf = new StringBuffer();
		buf.append(source);
		buf.append('\n');
		buf.append('\t');
		buf.append(actionEvent.getActionCommand());
		buf.append(';');
		buf.append(' ');
		buf.append(actionEvent.paramString());
		buf.append('\n');
		try 
		{
			writer.write(buf.toString());
			// Flushed on every event so output appears at once through the BufferedWriter.
			writer.flush();
		} 
		catch (IOException e) 
		{
			// Write errors are printed and dropped, so event delivery carries on.
			System.err.println(e);
		}
	}
}
