/*
 * Implements ActionInfo with methods that report nothing: no method name counts as an action
 * method, and every lookup returns null rather than an empty array.
 */
package actions;

import javax.swing.Action;

public class SimpleActionInfo implements ActionInfo {

  public boolean isActionMethod(String methodName) { return false; }
  public Action[] getActions(Object instance) { return null; }
  public Class getActionClass() { return null; }
  public String[] getActionNames() { return null; }
  public Action getAction(Object instance, String actionName) { return null; }
  public Action[] getActions(Object instance, String [] justThese) { return null;}
}
