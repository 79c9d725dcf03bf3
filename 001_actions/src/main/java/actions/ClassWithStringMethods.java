/*
 * Holds four fields whose setters all take text: parseInt and parseDouble convert the numbers, the
 * registered PropertyEditor converts Color, and the string is stored as given. Each setter prints
 * the new value, and toString shows all four.
 */
package actions;

import java.awt.Color;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

public class ClassWithStringMethods
{
    private int intVariable;
    private double doubleVariable;
    private String stringVariable;
    private Color color;

    public void setIntVariable(String value)
    {
        // Bad text throws NumberFormatException before the assignment, so the old value is kept.
        intVariable = Integer.parseInt(value);
        System.out.println("intVariable set to "+intVariable);
    }

    public void setDoubleVariable(String value)
    {
        doubleVariable = Double.parseDouble(value);
        System.out.println("doubleVariable is now "+doubleVariable);
    }

    public void setStringVariable(String value)
    {
        stringVariable = value;
        System.out.println("stringVariable is now "+stringVariable);
    }

	public void setColor(String value)
	{
        // findEditor gives null if no Color editor is registered, and setAsText throws
        // IllegalArgumentException on text the editor cannot parse.
        PropertyEditor editor = PropertyEditorManager.findEditor(Color.class);
        editor.setAsText(value);
        color = (Color)editor.getValue();
        System.out.println("color is now "+color);
	}

    public String toString()
    {
        return "intVariable="+intVariable+
            " doubleVariable="+doubleVariable+
            " stringVariable="+stringVariable+
            " color="+color;
    }
}
