/*
 * Shows five toggle buttons in a frame and places them in two overlapping ButtonGroups. A separate
 * ItemListenerFrame is registered as item listener on every button and is made visible from the
 * constructor.
 */
package actions;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class TestToggleButton
  extends MyFrame {
  private ButtonGroup[]  group;
  private AbstractButton[]  button = new AbstractButton[5];

  public TestToggleButton() {
    super("Toggle Button Test");
    for (int i = 0; i < button.length; i++) {
      button[i] =  new JToggleButton("Button " + i);
    }

    // Button 0 belongs only to group 0, buttons 3 and 4 only to group 1, and buttons 1 and 2 are
    // added to both.
    group =  new ButtonGroup[2];
    for (int i = 0; i < group.length; i++) {
      group[i] =  new ButtonGroup();
    }
    group[0].add(button[0]);
    group[0].add(button[1]);
    group[0].add(button[2]);
    group[1].add(button[1]);
    group[1].add(button[2]);
    group[1].add(button[3]);
    group[1].add(button[4]);

    JPanel panel =  new JPanel();
    for (int i = 0; i < button.length; i++) {
      panel.add(button[i]);
    }
    getContentPane().add(panel, BorderLayout.CENTER);

    // Receives this frame and is shown here, before main makes the test frame visible.
    ItemListenerFrame  ilf =  new ItemListenerFrame(this);
    for (int i = 0; i < button.length; i++) {
      button[i].addItemListener(ilf);
    }
    ilf.setVisible(true);

  }

  public static void main(String[] args) {
    (new TestToggleButton()).setVisible(true);
  }

}
