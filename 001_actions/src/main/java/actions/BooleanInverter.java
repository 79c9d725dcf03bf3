/*
 * Relays property changes to its own listeners with Boolean values inverted, naming the object
 * given at construction as the source. Only events whose new value is TRUE or FALSE pass, re-fired
 * with that value as old and its opposite as new; all other events are dropped.
 */
package actions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Simple utility class which inverts PropertyChangeEvent boolean values 
 * just after the fact.
 */
public class BooleanInverter implements PropertyChangeListener
{
    private PropertyChangeSupport listeners;

    public BooleanInverter(Object source)
    {
        super();
        listeners = new PropertyChangeSupport(source);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        listeners.removePropertyChangeListener(listener);
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // Example: visible changing to TRUE is re-fired as visible TRUE->FALSE, and since old and
        // new differ it is always delivered.
        if (Boolean.TRUE.equals(e.getNewValue()))
            listeners.firePropertyChange(e.getPropertyName(), e.getNewValue(), Boolean.FALSE);
        else if (Boolean.FALSE.equals(e.getNewValue()))
            listeners.firePropertyChange(e.getPropertyName(), e.getNewValue(), Boolean.TRUE);
    }
}
