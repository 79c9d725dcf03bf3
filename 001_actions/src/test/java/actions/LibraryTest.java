/*
 * Exercises the actions package's helpers by calling them directly: property-change relays and
 * adapters, action listeners, text displays and the reflective bean factories. Each test builds
 * its objects, feeds them events or values, and checks what listeners hear, what text appears or
 * which properties end up set. The first test reuses one list of heard events for two sources, so
 * each later index depends on how many events came before it.
 */
package actions;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JSlider;

import org.junit.Test;

/** The library's own helpers. */
public class LibraryTest {

	@Test
	public void listenersAndAdapters() {
		// Shared by the inverter and the slider adapter: index 0 comes from the inverter, index 1
		// from the slider.
		List<PropertyChangeEvent> heard = new ArrayList<PropertyChangeEvent>();
		BooleanInverter inverter = new BooleanInverter(this);
		inverter.addPropertyChangeListener(heard::add);
		inverter.propertyChange(new PropertyChangeEvent(this, "on", null, Boolean.TRUE));
		// A new value that is not a Boolean is expected to be passed over, which is why only one
		// event is heard after these two calls.
		inverter.propertyChange(new PropertyChangeEvent(this, "on", null, "text"));
		assertEquals(1, heard.size());
		assertEquals(Boolean.FALSE, heard.get(0).getNewValue());

		JSlider slider = new JSlider(0, 10, 3);
		ChangeToPropertyAdapter adapter = new ChangeToPropertyAdapter(slider, "value");
		adapter.addPropertyChangeListener(heard::add);
		slider.setValue(8);
		// Index 1 because index 0 still holds the inverter's event; the expected int autoboxes to
		// an Integer equal to the event's value.
		assertEquals(8, heard.get(1).getNewValue());
		try {
			// The slider has no property with this name, so the constructor is expected to reject
			// it.
			new ChangeToPropertyAdapter(slider, "nothing");
			fail("no such property");
		} catch (IllegalArgumentException expected) {
		}

		SingleSelectionDispatcher dispatcher = new SingleSelectionDispatcher();
		List<Object> told = new ArrayList<Object>();
		java.beans.PropertyChangeListener a = e -> told.add("a"), b = e -> told.add("b");
		dispatcher.addPropertyChangeListener(a);
		dispatcher.addPropertyChangeListener(b);
		// The event's source is a, and only the other listener, b, is expected to be told.
		dispatcher.propertyChange(new PropertyChangeEvent(a, "selected", false, true));
		assertEquals("[b]", told.toString());
		dispatcher.removePropertyChangeListener(b);
		// With b removed, an event from b reaches only a, so the list grows from [b] to [b, a].
		dispatcher.propertyChange(new PropertyChangeEvent(b, "selected", false, true));
		assertEquals("[b, a]", told.toString());
	}

	@Test
	public void actionsAndDisplays() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		JButton source = new JButton("Go");
		new ActionLogger("log", bytes).actionPerformed(new ActionEvent(source, 1, "go"));
		// The logged text is expected to hold the command on a new, tab-indented line, followed by
		// "; ".
		assertTrue(bytes.toString().contains("\n\tgo; "));

		ToggleAction toggle = new ToggleAction("foo");
		// A null event is accepted; each call flips the state, which starts false.
		toggle.actionPerformed(null);
		assertTrue(toggle.getState());
		toggle.actionPerformed(null);
		assertFalse(toggle.getState());

		EventChangeDisplayer display = new EventChangeDisplayer();
		display.actionPerformed(new ActionEvent(source, 1, "go"));
		// The expected text is the event's simple class name, the source button's text, the
		// command and a newline.
		assertEquals("ActionEvent: Go go\n", display.getText());

		TextAreaOutputStream out = new TextAreaOutputStream();
		// Writes three bytes from offset 0; selectAll then makes all of them the selected text.
		out.write("abc".getBytes(), 0, 3);
		out.selectAll();
		assertEquals("abc", out.getTextArea().getSelectedText());
		out.clear();
		assertEquals("", out.getTextArea().getText());
	}

	@Test
	public void factoriesSetProperties() {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("stringProperty", "s");
		values.put("intProperty", 5);
		assertEquals("SimpleBean: stringProperty=s intProperty=5 doubleProperty=0.0 colorProperty=null",
				BeanFactory.getInstance(SimpleBean.class, values).toString());
		// A String given for an int property is expected to leave that property at its default of
		// 0 rather than throw.
		values.put("intProperty", "x");
		assertEquals(0, ((SimpleBean) EntityFactory.getInstance(SimpleBean.class, values)).getIntProperty());

		ClassWithStringMethods strings = new ClassWithStringMethods();
		// The setters take strings and are expected to parse them into the int and double shown by
		// toString.
		strings.setIntVariable("7");
		strings.setDoubleVariable("2.5");
		assertTrue(strings.toString(), strings.toString().startsWith("intVariable=7 doubleVariable=2.5"));
	}
}
