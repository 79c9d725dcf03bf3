/*
 * Builds a demo frame whose menus and toolbars hold Actions that ActionIntrospector and
 * ActionUtilities produce for an AppCloser, a cyan JPanel, two SampleClassWithActions, an
 * AnotherClassWithActions and an InnerActionClass. Between building the menus and the frame, it
 * asks one ActionInfo for a named subset of actions and prints the keys and values stored in the
 * first Action returned. The window exits the program when closed.
 */
package actions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class TestActionIntrospector {

  private static JMenu createMenu(String title, Object usingObject) {
    // Looks up action info by the object's runtime class, so a subclass instance is introspected
    // as its own class.
    ActionInfo ai = ActionIntrospector.getActionInfo(usingObject.getClass());
    Action [] actions = ai.getActions(usingObject);
    return createMenu(title, actions);
  }

  private static JMenu createMenu(String title, Action [] actions) {
    JMenu menu = new JMenu(title);
    // Requires a non-null array; a null result from getActions would throw NullPointerException
    // here.
    for (int i = 0; i < actions.length; i++) {
      menu.add(actions[i]);
    }
    return menu;
  }

  /**
   * Creates a toolbar filled with a given set of Actions.
   * @param actions The Actions for the toolbar
   * @param label The label to place in front of the toolbar
   */
  private static JToolBar createToolBar(Action[] actions, String label) {
    JToolBar toolBar = new JToolBar();
    // The separator is always added, so the unlabeled variant below shows a bare ": " before the
    // buttons.
    JLabel labelLabel = new JLabel(label + ": ");
    toolBar.add(labelLabel);
    for (int i = 0; i < actions.length; i++) {
      toolBar.add(actions[i]);
    }
    return toolBar;
  }

  /**
   * Creates a toolbar filled with a given set of Actions.
   * The toolbar has no label.
   * @param actions The Actions for the toolbar
   * @see #createToolBar(javax.swing.Action[], java.lang.String)
   */
  private static JToolBar createToolBar(Action[] actions) {
    return createToolBar(actions, "");
  }

  public static void main(String[] args) throws Throwable {
    JPanel panel = new JPanel();
    panel.setBackground(Color.cyan);

    JMenuBar menuBar = new JMenuBar();

    // Two separate instances get different counter numbers, so their menus act on distinct names
    // such as Sample-1 and Sample-2.
    SampleClassWithActions [] scwa = new SampleClassWithActions[2];
    scwa[0] = new SampleClassWithActions();
    scwa[1] = new SampleClassWithActions();

    AnotherClassWithActions acwa = new AnotherClassWithActions();

    InnerActionClass iac = new InnerActionClass();

    JMenu [] menu = new JMenu[] {
      ActionUtilities.createMenu("File", new AppCloser()),
      ActionUtilities.createMenu("Panel", panel),
      ActionUtilities.createMenu("SCWA-1", scwa[0]),
      ActionUtilities.createMenu("SCWA-2", scwa[1]),
      ActionUtilities.createMenu("ACWA", acwa),
      ActionUtilities.createMenu("IAC", iac) };

    for (int i = 0; i < menu.length; i++) {
      menuBar.add(menu[i]);
    }

    // test
    ActionInfo ai = ActionIntrospector.getActionInfo(acwa.getClass());
    // The subset repeats "print" and includes names such as "hiThere", "get" and "foo", so the
    // lookup receives both duplicates and names that may match no method.
    String [] sub = {"hiThere", "open", "print", "get", "undo", "foo", "print"};
    Action [] act = ai.getActions(acwa, sub);
    ActionUtilities.createMenu("ACWA-b", act);
    // Assumes at least one Action came back and that it is an AbstractAction; getKeys lists the
    // keys that have been set on it.
    Object [] keys = ((AbstractAction)act[0]).getKeys();
    for (int i = 0; i < keys.length; i++) {
      // getValue takes a String key, so each key is converted with toString.
      System.out.println(keys[i] + "=" + act[0].getValue(keys[i].toString()));
    }

    JFrame frame = new JFrame("Action Test");
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setJMenuBar(menuBar);

    // GridLayout with zero rows and one column stacks the four toolbars vertically, one row per
    // toolbar added.
    JPanel toolBarPanel = new JPanel(new GridLayout(0, 1));
    toolBarPanel.add(ActionUtilities.createToolBar("ACWA", ActionIntrospector.getActions(acwa)));
    toolBarPanel.add(ActionUtilities.createToolBar("SCWA-2", ActionIntrospector.getActions(scwa[1])));
    // Uses the same subset of names, this time against the first sample instance.
    toolBarPanel.add(ActionUtilities.createToolBar("SCWA-1", ActionIntrospector.getActions(scwa[0], sub)));
    toolBarPanel.add(ActionUtilities.createToolBar("IAC", ActionIntrospector.getActions(iac)));

    frame.getContentPane().add(toolBarPanel, BorderLayout.NORTH);

    // Places the window at 200,200 with a size of 500 by 350 pixels.
    frame.setBounds(200, 200, 500, 350);
    frame.setVisible(true);
  }
}
