/*
 * Relays each PropertyChangeEvent it receives to its registered listeners, skipping any listener
 * that equals the event's source, so the object that fired a change does not hear it back.
 */
package actions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class SingleSelectionDispatcher implements PropertyChangeListener {

  /**
   * Duplicates are allowed: a listener added twice is called twice per event, and one remove call
   * drops only one copy.
   */
  private List listeners = new Vector();

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.add(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    listeners.remove(listener);
  }

  public void propertyChange(PropertyChangeEvent e) {
    Object o = e.getSource();
    Iterator i = listeners.iterator();
    while (i.hasNext()) {
      PropertyChangeListener nextListener = (PropertyChangeListener)i.next();
      // Uses the listener's own equals against the source object.
      if (!nextListener.equals(o)) {
        nextListener.propertyChange(e);
      }
    }
  }
}
