/*
 * Holds a named object with ten public no-argument methods, each of which prints the object's name
 * followed by the method's name, and owns a toolbar. Each instance takes a number from a static
 * counter, so default names run Sample-1, Sample-2 and so on. The two-argument constructor also
 * fills the toolbar with one GenericAction per row of its table, bound to this instance.
 */
package actions;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

public class SampleClassWithActions {
  /**
   * Shared across all instances; because it is pre-incremented, the first instance gets number 1.
   */
  private static int nextNumber;

  private String name;
  private JToolBar toolbar;
  /**
   * Field initializers run before the constructor body, so number is already set when setName
   * builds the default name.
   */
  private int     number = ++nextNumber;

  public SampleClassWithActions() {
    setName("Sample-" + number);
    toolbar = new JToolBar();
  }

  public SampleClassWithActions(String name, String[][] actionsWithIcons) {
    this();
    // Each row holds an action name at index 0 and an icon path at index 1; a row such as {"open",
    // "icons/open.gif"} yields an action named "open" whose tooltip is the path.
    for (int i = 0; i < actionsWithIcons.length; i++) {
      GenericAction action = new GenericAction(this, actionsWithIcons[i][0]);
      ImageIcon icon = new ImageIcon(actionsWithIcons[i][1]);
      action.putValue(Action.SMALL_ICON, icon);
      action.putValue(Action.SHORT_DESCRIPTION, actionsWithIcons[i][1]);
      toolbar.add(action);
      // Setting this on every pass gives the same result as setting it once: the toolbar cannot be
      // dragged out.
      toolbar.setFloatable(false);
    }
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public JToolBar getJToolBar() {
    return toolbar;
  }

  public void erase() {
    System.out.println(name + " erase");
  }

  public void fade() {
    System.out.println(name + " fade");
  }

  public void grab() {
    System.out.println(name + " grab");
  }

  public void createNew() {
    System.out.println(name + " createNew");
  }

  public void open() {
    System.out.println(name + " open");
  }

  public void print() {
    System.out.println(name + " print");
  }

  public void restore() {
    System.out.println(name + " restore");
  }

  public void undo() {
    System.out.println(name + " undo");
  }

  public void zoomin() {
    System.out.println(name + " zoomin");
  }

  public void zoomout() {
    System.out.println(name + " zoomout");
  }

  /**
   * Returns the same toolbar as getJToolBar.
   */
  public JToolBar getToolbar() {
    return toolbar;
  }
}
