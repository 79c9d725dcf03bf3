package actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * ToggleAction takes a property and toggles its value (maintaining its value
 * in an Action property of the same name).
 * The constructor(s) set the name of the property to toggle, which is also
 * used as the Action's Name.
 */
public class ToggleAction extends AbstractAction {

  protected static final boolean  DEFAULT_STATE = false;

  protected String  propertyName;

  /**
   * Defines an <code>Action</code> which toggles the value for a property.
   * @param name The name of the property to toggle.
   */
  public ToggleAction(String name) { this(DEFAULT_STATE, name); }
  /**
   * Defines an <code>Action</code> which toggles the value for a property.
   * @param initialState The starting value of the property.
   * @param name The name of the property to toggle.
   */
  public ToggleAction(boolean initialState, String name) {
    propertyName = name;
    // The state lives in the Action's own value table under the property name, so
    // PropertyChangeListeners on the Action hear each change.
    putValue(propertyName, initialState ? Boolean.TRUE : Boolean.FALSE);
    // propertyName must differ from the key "Name"; otherwise this string replaces the Boolean
    // just stored.
    putValue(NAME, propertyName);
  }

  /**
   * Receives notification an action has been performed.
   * @param actionEvent the Event causing this notification
   */
  public void actionPerformed(ActionEvent actionEvent) {
    Boolean oldState = (Boolean)getValue(propertyName);
    // A missing value counts as false, so the first toggle then stores true.
    oldState = oldState == null ? Boolean.FALSE : oldState;
    Boolean newState = oldState.booleanValue() ? Boolean.FALSE : Boolean.TRUE;
    putValue(propertyName, newState);
  }

  public boolean getState() {
    Boolean state = (Boolean)getValue(propertyName);
    return state == null ? false : state.booleanValue();
  }
}
