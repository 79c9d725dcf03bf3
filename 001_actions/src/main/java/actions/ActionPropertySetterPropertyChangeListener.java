/*
 * Copies every property change it hears onto one Action, using the event's property name as the
 * Action key and its new value as the value, so the Action mirrors the source's properties.
 */
package actions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**
 * PropertyChangeListener implementation which reflects all property
 * changes onto an action.
 */
public class ActionPropertySetterPropertyChangeListener implements PropertyChangeListener
{
    private Action action;

    public ActionPropertySetterPropertyChangeListener(Action action)
    {
        super();
        this.action = action;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
    	action.putValue(e.getPropertyName(), e.getNewValue());
    }
}
