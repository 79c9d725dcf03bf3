/*
 * Logs each property, change, action and item event it receives as one appended line, starting
 * with the event kind and the source button's label. Every handler casts the event source to
 * AbstractButton, so it must only be registered on buttons; any other source raises
 * ClassCastException.
 */
package actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Simple JTextArea subclass which simply displays the results of any 
 * PropertyChangeEvent, ActionEvent, etc. events generated.
 */
public class EventChangeDisplayer extends JTextArea 
	implements PropertyChangeListener, ActionListener, ItemListener, ChangeListener
{
	public void propertyChange(PropertyChangeEvent e)
	{
		append("PropertyChangeEvent: "+
				((AbstractButton)e.getSource()).getText()+" "+
				e.getPropertyName()+" "+
				e.getOldValue()+"->"+e.getNewValue()+
				"\n");
		// Moving the caret to the end keeps the newest line in view when the area sits in a scroll
		// pane.
		setCaretPosition(getText().length());
	}
	public void stateChanged(ChangeEvent e)
	{
		append("ChangeEvent: "+
				((AbstractButton)e.getSource()).getText()+" "+
				"ChangeEvent"+						
				"\n");
		setCaretPosition(getText().length());
	}
	public void actionPerformed(ActionEvent e)
	{
		append("ActionEvent: "+
				((AbstractButton)e.getSource()).getText()+" "+
				e.getActionCommand()+
				"\n");
		setCaretPosition(getText().length());
	}
	public void itemStateChanged(ItemEvent e)
	{
		// getStateChange prints as its int code, e.g. 1 for SELECTED and 2 for DESELECTED.
		append("ItemEvent: "+
				((AbstractButton)e.getSource()).getText()+" "+
				e.getStateChange()+" "+
				e.getItem()+								
				"\n");
		setCaretPosition(getText().length());
	}
}
