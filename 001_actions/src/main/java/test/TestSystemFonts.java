/*
 * Shows a text area whose font is picked from three toolbar combo boxes: font family, size and
 * style. The family list is built from the local graphics environment, and all three boxes share
 * one Action, the one ActionIntrospector returns for setTextAreaFont. setTextAreaFont reads the
 * three current selections, decodes them into a Font, applies it to the text area and fires a
 * "font" property change. The constructor calls it once so the defaults take effect before any
 * selection is made, and it adds File and Edit menus built from action helpers.
 */
package test;

import actions.ActionIntrospector;
import actions.ActionUtilities;
import actions.AppCloser;
import actions.MyFrame;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

/**
 * Illustrates using a combo box to select a font, and using the
 *	action interface to trigger property change events for the
 *	selected font.
 *
 */
public class TestSystemFonts extends MyFrame {


	protected final static String[] STYLE = 
			{"Plain", "Italic", "Bold", "BoldItalic"};
	/**
	 * If this family is not among the installed ones, setSelectedItem on the non-editable box
	 * leaves the first family in the sorted list selected.
	 */
	protected static String DEFAULT_FAMILY = "Times New Roman";
	/**
	 * Matches the size list because 12 is one of the generated sizes and Integer equality is by
	 * value.
	 */
	protected static Integer DEFAULT_SIZE = new Integer(12);
		
	protected static String DEFAULT_STYLE = "Plain";

	// apply to this text area
	protected JTextArea textArea = new JTextArea();

	// select from these
	protected JComboBox	fontFamilySelection;
	protected JComboBox	fontSizeSelection;
	protected JComboBox	fontStyleSelection;

	protected boolean debug;

	public TestSystemFonts() {
		super("Test System Fonts");

		getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);

		// populate the font list
		GraphicsEnvironment ge =
			GraphicsEnvironment.getLocalGraphicsEnvironment();
		Font[] font = ge.getAllFonts();

		// getAllFonts returns one entry per face, so a family appears several times; the TreeSet
		// removes the duplicates and sorts the names.
		TreeSet<String> uniqueNames = new TreeSet<String>();
		for(int i = 0; i < font.length; i++)
			uniqueNames.add(font[i].getFamily());

		String[] fontFamilyName = 
			uniqueNames.toArray(new String[uniqueNames.size()]);

		fontFamilySelection = new JComboBox(fontFamilyName);
		fontFamilySelection.setSelectedItem(DEFAULT_FAMILY);
		JToolBar toolBar = new JToolBar();
		toolBar.add(fontFamilySelection);

		// font sizes
		Integer[] sizes = new Integer[8];
		for(int i = 0; i < sizes.length; i++)
			sizes[i] = new Integer(2*i + 8);
		fontSizeSelection = new JComboBox(sizes);
		fontSizeSelection.setSelectedItem(DEFAULT_SIZE);
		// A typed size arrives as a String rather than an Integer, which setTextAreaFont handles
		// because it only uses toString().
		fontSizeSelection.setEditable(true);
		toolBar.add(fontSizeSelection);

		// font styles
		fontStyleSelection = new JComboBox(STYLE);
		fontStyleSelection.setSelectedItem(DEFAULT_STYLE);
		toolBar.add(fontStyleSelection);

		getContentPane().add(toolBar, BorderLayout.NORTH);

		// set text area font when the selection is made
		Action action = ActionIntrospector.getAction(this, "setTextAreaFont");
		fontFamilySelection.setAction(action);
		fontSizeSelection.setAction(action);
		fontStyleSelection.setAction(action);

		// Applies the default family, size and style, since no selection event has fired yet.
		this.setTextAreaFont();
		
		// add a menu to demonstrate CCP ok
		this.setJMenuBar(new JMenuBar());
		JMenu file = ActionUtilities.createMenu("File", new AppCloser());
		String[] ccp = {"copy", "cut", "paste", "selectAll"};
		Action[] actions = ActionIntrospector.getActions(textArea,ccp );
		JMenu edit = ActionUtilities.createMenu("Edit", actions);

		this.getJMenuBar().add(file);
		this.getJMenuBar().add(edit);
		
	}

	public void setTextAreaFont() {
		// get the selected font, size, style, set it
		String selectedFontFamilyName = 
			fontFamilySelection.getSelectedItem().toString();
		String selectedFontSize = fontSizeSelection.getSelectedItem().toString();
		String selectedFontStyle = fontStyleSelection.getSelectedItem().toString();
		Font oldFont = textArea.getFont();
		// Builds a spec such as "Times New Roman-Plain-12"; Font.decode reads the style names in
		// any letter case.
		Font newFont = Font.decode(selectedFontFamilyName
				+ "-" + selectedFontStyle + "-" + selectedFontSize);
		textArea.setFont(newFont);
		if(debug)
			setStatus(textArea.getFont().toString());
		firePropertyChange("font", oldFont, newFont);
	}

	public void setDebug(boolean b) {
		debug = b;
	}

	public boolean isDebug() {
		return(debug);
	}

	public static void main(String[] args) {
		TestSystemFonts frame = new TestSystemFonts();
		frame.setDebug(false);
		frame.pack();
		frame.setSize(frame.getWidth(), 300);
		frame.setVisible(true);
	}
}
