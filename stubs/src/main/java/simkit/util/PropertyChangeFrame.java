// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** A window listing the property changes it hears. */
public class PropertyChangeFrame extends JFrame implements PropertyChangeListener {

    private final JTextArea list = new JTextArea();

    public PropertyChangeFrame() {
        super("Property Changes");
        list.setEditable(false);
        getContentPane().add(new JScrollPane(list));
        setSize(400, 300);
    }

    public void propertyChange(PropertyChangeEvent e) {
        String line = e.getSource() + ": " + e.getPropertyName() + " = " + e.getNewValue() + "\n";
        SwingUtilities.invokeLater(() -> list.append(line));
    }
}
