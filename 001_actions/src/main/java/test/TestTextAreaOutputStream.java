package test;

import actions.ActionUtilities;
import actions.MyFrame;
import actions.TextAreaOutputStream;

import java.awt.BorderLayout;
import java.io.PrintStream;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Test of TextAreaOutputStream. Shows how the standard
 *	edit actions can be bound to the output stream's text area.
 *
 *@see TextAreaOutputStream
 */
public class TestTextAreaOutputStream {

	public static void main(String[] args) throws Throwable {
		MyFrame frame = new MyFrame("TestTextOutputStream");

		TextAreaOutputStream taos = new TextAreaOutputStream();

		// test outputting to the Writer..
		taos.write("This is a test!\n".getBytes());
		// have Java output to the text area
		System.setOut(new PrintStream(taos));

		// add the text area panel to our frame
		frame.getContentPane().add(taos.getTextAreaInPanel(), BorderLayout.CENTER);

		// Now lets just add some generic ccp actions..
		JMenu menu = ActionUtilities.createMenu("Edit", taos,
			new String[] {"clear", "copy", "paste", "selectAll"});

		frame.setJMenuBar(new JMenuBar());
		frame.getJMenuBar().add(menu);

		frame.setVisible(true);

		// The counter is increased both here and in the message, so ten lines print, numbered 1,
		// 3, up to 19.
		for(int i=0; i<20; ++i)
			System.out.println("Hi there " + ++i);
	}
}
