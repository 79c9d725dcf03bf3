/*
 * Wraps a read-only white JTextArea as an OutputStream and adds helpers to clear it, copy its
 * selection to the system clipboard, select all of its text, and wrap it in a scrolling panel.
 * save only prints a line to standard output.
 */
package actions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * TextAreaOutputStream is sort of a Swing version of System.out: everything
 * written to it is appended to a JTextArea.
 */
public class TextAreaOutputStream extends OutputStream {

  private JTextArea textArea;
  public TextAreaOutputStream() {
    super();
    textArea = new JTextArea();
    // Blocks typing by the user, while programmatic append still works.
    textArea.setEditable(false);
    textArea.setBackground(Color.white);
  }

  public void write(int b) throws IOException {
    // Keeps only the low byte and maps it straight to a char, so 0x41 appends "A", while a
    // multi-byte UTF-8 character written byte by byte shows as several separate characters.
    char c = (char)(b & 0xFF);
    textArea.append(String.valueOf(c));
  }

  public void write(byte[] data, int offset, int length) {
    // Decodes the range with the platform default charset, so multi-byte sequences within one call
    // decode together.
    textArea.append(new String(data, offset, length));
  }

  public void clear() {
    textArea.setText("");
  }

  public void save() {
    System.out.println("TextAreaOutputStream.save()");
  }

  public void copy() {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    StringSelection selection = new StringSelection(textArea.getSelectedText());
    // The selection also serves as its own clipboard owner.
    clipboard.setContents(selection, selection);
  }

  public void selectAll() {
    textArea.setSelectionStart(0);
    // Selects from offset 0 to the current text length.
    textArea.setSelectionEnd(textArea.getText().length());
  }

  public JTextArea getTextArea() {
    return textArea;
  }

  // A handy convenience method:
  public JPanel getTextAreaInPanel() {
    JPanel panel = new JPanel(new BorderLayout());
    JScrollPane scrollPane = new JScrollPane(textArea);
    scrollPane.setAutoscrolls(true);
    panel.add(scrollPane);
    return panel;
  }
}
