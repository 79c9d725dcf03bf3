package actions;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;

/**
 * Lists the ItemEvents of the buttons it listens to, beside the frame that holds them.
 */
public class ItemListenerFrame extends ToggleButtonFrame implements ItemListener
{
	public ItemListenerFrame(Frame frame)
	{
		super("ItemListener");
		// Uses ToggleButtonFrame's ActionInfo, not this subclass's. This frame is a
		// ToggleButtonFrame, so the instance check passes.
		getContentPane().add(new JButton(ActionIntrospector.getActionInfo(ToggleButtonFrame.class)
			.getAction(this, "clear")), BorderLayout.NORTH);
		// Placed just to the right of the given frame, top edges aligned.
		setLocation(frame.getX() + frame.getWidth(), frame.getY());
	}

	public void itemStateChanged(ItemEvent e)
	{
		display.itemStateChanged(e);
	}
}
