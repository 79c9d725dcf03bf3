/*
 * Pins down the rules the demos depend on. ActionInfo lookup goes by exact name first, then search
 * package, then the nested fallback, and is cached. Actions are public instance void no-argument
 * methods. One Action per method and instance is shared by every control. Name lists drop unknown
 * names and duplicates. ObjectFactory matches constructors by argument type.
 */
package actions;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JButton;

import org.junit.Test;

/** The rules the demos rest on: ActionInfo lookup, action methods, shared Actions, ObjectFactory. */
public class ActionIntrospectorTest {

	@Test
	public void actionInfoIsFoundByNameThenSearchPackageThenDefaultAndKept() {
		assertTrue(ActionIntrospector.getActionInfo(AnotherClassWithActions.class) instanceof AnotherClassWithActionsActionInfo);
		// The name rule turns actions.Default into actions.DefaultActionInfo, a package-level
		// class, not the nested fallback.
		assertTrue(ActionIntrospector.getActionInfo(Default.class) instanceof DefaultActionInfo);
		// There is no actions.ToggleButtonFrameActionInfo, so the "test" entry of searchPackages
		// supplies it.
		assertTrue(ActionIntrospector.getActionInfo(ToggleButtonFrame.class) instanceof test.ToggleButtonFrameActionInfo);
		ActionInfo info = ActionIntrospector.getActionInfo(SampleClassWithActions.class);
		// Exact class equality, not instanceof, proves that the nested fallback was built.
		assertEquals(ActionIntrospector.DefaultActionInfo.class, info.getClass());
		assertSame(info, ActionIntrospector.getActionInfo(SampleClassWithActions.class));
	}

	@Test
	public void actionsArePublicInstanceVoidMethodsWithoutArguments() {
		String[] names = ActionIntrospector.getActionInfo(SampleClassWithActions.class).getActionNames();
		// Sorted because getDeclaredMethods gives no fixed order.
		Arrays.sort(names);
		assertEquals("[createNew, erase, fade, grab, open, print, restore, undo, zoomin, zoomout]", Arrays.toString(names));
		ActionInfo info = ActionIntrospector.getActionInfo(Default.class);
		// main is static; wait and notify are declared on Object, where the superclass walk stops.
		assertFalse(info.isActionMethod("main") || info.isActionMethod("wait") || info.isActionMethod("notify"));
	}

	@Test
	public void everyControlOfAnInstanceSharesOneAction() {
		Default d = new Default();
		Action doIt = ActionIntrospector.getAction(d, "doIt");
		assertSame(doIt, ActionIntrospector.getAction(d, "doIt"));
		JButton button = ActionUtilities.createButton(d, "doIt");
		assertSame(doIt, button.getAction());
		// createMenu adds items in getActions order, so the Action's index there is its menu
		// position.
		assertSame(doIt, ActionUtilities.createMenu("m", d).getItem(Arrays.asList(ActionIntrospector.getActions(d)).indexOf(doIt)).getAction());
		assertNotSame(doIt, ActionIntrospector.getAction(new Default(), "doIt"));
		// createButton's withListener stored the listener on the shared Action itself.
		assertTrue(doIt.getValue("listener") instanceof ActionPropertySetterPropertyChangeListener);
		assertEquals("doIt", doIt.toString());
	}

	@Test
	public void unknownNamesAreSkippedDuplicatesKeptOnceAndOtherClassesRefused() {
		Default d = new Default();
		// "nothing" is skipped and the second "doIt" is dropped by the contains check, leaving 1.
		assertEquals(1, ActionIntrospector.getActions(d, new String[] {"doIt", "nothing", "doIt"}).length);
		assertNull(ActionIntrospector.getAction(d, "nothing"));
		try {
			ActionIntrospector.getActionInfo(Default.class).getActions(new Object());
			fail("an Object is no Default");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void stopClassLimitsActionsToMethodsDeclaredBelowIt() {
		// Only methods declared below ActionButtonTest are named, then filtered through
		// isActionMethod.
		Action[] actions = ActionIntrospector.getActions(new ActionButtonTestSubclass(), ActionButtonTest.class);
		assertEquals("[doFoo]", Arrays.toString(actions));
		assertEquals(3, ActionIntrospector.getActions(new BeanContainer1(), MyFrame.class).length);
	}

	@Test
	public void menuIsNullWithoutActions() {
		assertNull(ActionUtilities.createMenu("none", new Action[0]));
		// A plain Object has no actions, because the walk stops at Object; the empty array gives a
		// null menu.
		assertNull(ActionUtilities.createMenu("none", new Object()));
	}

	@Test
	public void enabledValueAndPropertyListenerReachTheAction() {
		Action action = new GenericAction(new Default(), "doIt");
		JButton button = new JButton(action);
		// AbstractAction treats the "enabled" key as setEnabled, and the button follows the
		// Action.
		action.putValue("enabled", Boolean.FALSE);
		assertFalse(action.isEnabled() || button.isEnabled());
		new ActionPropertySetterPropertyChangeListener(action).propertyChange(
				new java.beans.PropertyChangeEvent(this, "enabled", false, true));
		assertTrue(button.isEnabled());
	}

	@Test
	public void objectFactoryMatchesConstructorsAndGivesNullOnFailure() {
		// The int parameter is compared through its wrapper class, so the boxed 7 fits
		// Integer(int).
		assertEquals(7, ObjectFactory.getInstance("java.lang.Integer", new Object[] {7}));
		// A null argument fits any non-primitive parameter.
		assertEquals("x=1 color=null", ObjectFactory.getInstance("actions.TestClass", new Object[] {1, null}).toString());
		// A null for a primitive parameter matches no constructor, so the result is null.
		assertNull(ObjectFactory.getInstance("actions.TestClass", new Object[] {null, null}));
		assertNull(ObjectFactory.getInstance("actions.TestClass", new Object[] {"1"}));
		// The missing class throws ClassNotFoundException, which is printed and gives null.
		assertNull(ObjectFactory.getInstance("actions.NoSuchClass", null));
	}
}
