/*
 * Builds each demo frame or runs each demo main, then drives it through its real controls. Gui
 * locates buttons by text, reads status lines, captures System.out and answers option panes from a
 * background thread. The assertions check what the user would see: counts of controls, status
 * text, menu titles, tree contents and printed output. Frames are disposed after each test so that
 * lookups by title cannot find a frame left over from an earlier test.
 */
package actions;

import static actions.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.After;
import org.junit.Test;

/** Each demo program as its main builds it. */
public class DemoProgramsTest {

	@After
	public void dispose() {
		// frame(title) skips frames that are not displayable, so disposing here hides this test's
		// frames from later lookups.
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			f.dispose();
	}

	@Test
	public void actionButtonTestCountsAndGreysOutEveryDoFooControl() {
		ActionButtonTest abt = new ActionButtonTest();
		List<AbstractButton> doFoo = buttons(abt.getRootPane(), "doFoo");
		assertEquals(3, doFoo.size()); // Foo menu, toolbar, panel
		// Index 2 is the panel button, by the traversal order of Gui.all: menu, toolbar, panel.
		doFoo.get(2).doClick();
		assertEquals("1 foo", status(abt));
		doFoo.get(1).doClick();
		assertEquals("2 foo", status(abt));
		// All doFoo controls share one Action, so toggling it through one control greys out all
		// three.
		buttons(abt.getRootPane(), "toggleFooEnabled").get(2).doClick();
		for (AbstractButton b : doFoo)
			assertFalse(b.isEnabled());
		buttons(abt.getRootPane(), "toggleFooEnabled").get(1).doClick();
		for (AbstractButton b : doFoo)
			assertTrue(b.isEnabled());
		assertEquals("close", abt.getJMenuBar().getMenu(0).getItem(0).getText());
	}

	@Test
	public void subclassDoFooFiresFooChange() {
		ActionButtonTestSubclass abts = new ActionButtonTestSubclass();
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		// The method reference serves as the PropertyChangeListener and records every "foo"
		// change.
		abts.addPropertyChangeListener("foo", events::add);
		buttons(abts.getRootPane(), "doFoo").get(1).doClick();
		// One click moves foo from 0 to 2 in the subclass, as the status text confirms.
		assertEquals(0, events.get(0).getOldValue());
		assertEquals(2, events.get(0).getNewValue());
		assertEquals("2 Foo", status(abts));
	}

	@Test
	public void beanContainerAddsTheNamedComponentAndNothingOnCancel() throws Exception {
		BeanContainer1 bc = new BeanContainer1();
		// Shown so that layout runs and painting into the image reflects real bounds.
		bc.setVisible(true);
		JMenu bean = bc.getJMenuBar().getMenu(1);
		assertEquals("Bean", bean.getText());
		assertEquals(3, bean.getItemCount());
		assertEquals(2, buttons(bc.getRootPane(), "newBean").size()); // menu and toolbar
		// answer must start before newBean, because the modal dialog blocks this thread until it
		// is answered.
		answer(JOptionPane.OK_OPTION, "javax.swing.JButton");
		bc.newBean();
		assertTrue(bc.activeBean instanceof JButton);
		assertEquals(1, bc.beanArea.getComponentCount());
		// Running an empty task on the event thread lets pending layout finish before the bounds
		// are read.
		SwingUtilities.invokeAndWait(() -> {});
		// The outline is converted into frame coordinates so that it can be checked against the
		// frame's own painting.
		Rectangle outline = SwingUtilities.convertRectangle(bc.beanArea, bc.activeBean.getBounds(), bc);
		assertTrue(outline.width > 0 && outline.height > 0);
		BufferedImage image = new BufferedImage(bc.getWidth(), bc.getHeight(), BufferedImage.TYPE_INT_RGB);
		bc.paint(image.getGraphics());
		assertEquals(Color.red.getRGB(), image.getRGB(outline.x, outline.y));
		// A cancelled dialog must leave the count at 1.
		answer(JOptionPane.CANCEL_OPTION, null);
		bc.newBean();
		assertEquals(1, bc.beanArea.getComponentCount());
	}

	@Test
	public void defaultRunsItsActionsThroughDefaultActionInfo() throws Throwable {
		// output captures everything the main prints to System.out while it runs.
		String out = output(() -> Default.main(new String[0]));
		assertTrue(out, out.startsWith("ActionInfo class is actions.DefaultActionInfo"));
		assertTrue(out, out.contains("doing doIt") && out.contains("doing toIt"));
	}

	@Test
	public void testActionIntrospectorShowsMenusAndLabelledToolbars() throws Throwable {
		String out = output(() -> TestActionIntrospector.main(new String[0]));
		assertTrue(out, out.contains("Name=open"));
		JFrame frame = (JFrame) frame("Action Test");
		String titles = "";
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
			titles += frame.getJMenuBar().getMenu(i).getText() + " ";
		assertEquals("File Panel SCWA-1 SCWA-2 ACWA IAC ", titles);
		List<JToolBar> bars = all(frame.getContentPane(), JToolBar.class);
		assertEquals(4, bars.size());
		assertEquals("IAC: ", ((JLabel) bars.get(3).getComponent(0)).getText());
		// createToolBar(label, actions) puts the JLabel at index 0, so 1 is subtracted to count
		// only the actions.
		assertEquals(3, bars.get(2).getComponentCount() - 1); // open, print, undo of the sub list
	}

	@Test
	public void factoriesPrintTheBeanWithItsTypedValues() throws Throwable {
		String expected = "SimpleBean: stringProperty=Hello intProperty=42 doubleProperty=3.14";
		String out = output(() -> TestBeanFactory.main(new String[0]));
		assertTrue(out, out.contains(expected) && out.contains("class=actions.SimpleBean [java.lang.String]"));
		out = output(() -> TestEntityFactory.main(new String[0]));
		assertTrue(out, out.contains(expected) && out.contains("intProperty=42 [java.lang.String]"));
	}

	@Test
	public void testObjectFactoryBuildsEachObject() throws Throwable {
		String out = output(() -> TestObjectFactory.main(new String[0]));
		assertTrue(out, out.contains("class java.lang.Integer: 12345"));
		assertTrue(out, out.contains("java.awt.Color[r=255,g=0,b=128]"));
		assertTrue(out, out.contains("x=5 color=java.awt.Color[r=255,g=0,b=255]"));
		assertTrue(out, out.contains("x=37 color=java.awt.Color[r=255,g=255,b=0]"));
	}

	@Test
	public void testPackageObjectReportsThePackageHolding() throws Throwable {
		String out = output(() -> TestPackageObject.main(new String[] {"test", "actions"}));
		assertTrue(out, out.contains("...Sucess! class actions.AnotherClassWithActionsActionInfo"));
		assertTrue(out, out.contains("Trying test.SubclassOfInnerActionClassActionInfo"));
	}

	@Test
	public void itemListenerFrameListsItemEventsAndClears() {
		TestToggleButton ttb = new TestToggleButton();
		ItemListenerFrame ilf = (ItemListenerFrame) frame("ItemListener");
		// Clearing first drops any events recorded while the frames were built.
		buttons(ilf.getRootPane(), "clear").get(0).doClick();
		buttons(ttb.getRootPane(), "Button 0").get(0).doClick();
		buttons(ttb.getRootPane(), "Button 3").get(0).doClick();
		String listed = ilf.display.getText();
		// Both buttons' ItemEvents must reach the listener frame's list.
		assertTrue(listed, listed.contains("ItemEvent: Button 0 1") && listed.contains("ItemEvent: Button 3 1"));
		buttons(ilf.getRootPane(), "clear").get(0).doClick();
		assertEquals("", ilf.display.getText());
	}

	@Test
	public void textAreaOutputStreamTakesSystemOut() throws Throwable {
		// The main redirects System.out to its text area, so the original stream is restored in
		// finally to keep later output capture working.
		java.io.PrintStream old = System.out;
		try {
			test.TestTextAreaOutputStream.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		JFrame frame = (JFrame) frame("TestTextOutputStream");
		String text = all(frame.getContentPane(), JTextArea.class).get(0).getText();
		assertTrue(text, text.startsWith("This is a test!\nHi there 1\nHi there 3"));
		assertTrue(text, text.endsWith("Hi there 19\n"));
		JMenu edit = frame.getJMenuBar().getMenu(0);
		assertEquals(3, edit.getItemCount());
		// The first Edit item empties the text area.
		edit.getItem(0).doClick();
		assertEquals("", all(frame.getContentPane(), JTextArea.class).get(0).getText());
	}

	@Test
	public void systemFontsSetTheTextAreaFont() {
		test.TestSystemFonts fonts = new test.TestSystemFonts();
		List<JComboBox> boxes = all(fonts.getContentPane(), JComboBox.class);
		// Box 1 holds sizes and box 2 styles; each selection is applied to the text area font.
		boxes.get(1).setSelectedItem(20);
		boxes.get(2).setSelectedItem("Bold");
		Font font = all(fonts.getContentPane(), JTextArea.class).get(0).getFont();
		assertEquals(20, font.getSize());
		assertTrue(font.isBold());
		JMenu edit = fonts.getJMenuBar().getMenu(1);
		assertEquals("copy cut paste selectAll", edit.getItem(0).getText() + " " + edit.getItem(1).getText()
				+ " " + edit.getItem(2).getText() + " " + edit.getItem(3).getText());
		assertEquals("close", fonts.getJMenuBar().getMenu(0).getItem(0).getText());
	}

	@Test
	public void toggleActionFlipsFoo() {
		test.TestToggleAction tta = new test.TestToggleAction();
		// Both foo controls share one toggle, so the first click sets it true and the second sets
		// it back to false.
		List<AbstractButton> foo = buttons(tta.getRootPane(), "foo");
		foo.get(0).doClick();
		assertEquals("foo = true", status(tta));
		assertTrue(tta.getFoo());
		foo.get(1).doClick();
		assertEquals("foo = false", status(tta));
	}

	@Test
	public void actionCacheTreeShowsTheCacheAndNewInstanceAddsToIt() {
		tree.ActionCacheTree act = new tree.ActionCacheTree();
		TreeModel model = all(act, JTree.class).get(0).getModel();
		assertTrue(model.getChildCount(model.getRoot()) >= 1);
		int before = AnotherClassWithActionsActionInfo.getCache().size();
		// actionPerformed is called directly with a null event; GenericAction never reads the
		// event.
		ActionIntrospector.getAction(act, "newInstance").actionPerformed(null);
		assertEquals(before + 1, AnotherClassWithActionsActionInfo.getCache().size());
	}

	@Test
	public void actionCacheTreeTestShowsEachInstanceWithItsActions() throws Throwable {
		String out = output(() -> tree.ActionCacheTreeTest.main(new String[0]));
		assertTrue(out, out.contains("zoomin\n") && out.contains("createNew\n"));
		JFrame frame = (JFrame) frame("Actions Cache");
		TreeModel model = all(frame.getContentPane(), JTree.class).get(0).getModel();
		// Each cached instance is a child of the root, and the first one has ten Action leaves.
		assertTrue(model.getChildCount(model.getRoot()) >= 7);
		Object instance = model.getChild(model.getRoot(), 0);
		assertEquals(10, model.getChildCount(instance));
	}

	@Test
	public void addRemoveTreeActsOnTheSelection() {
		tree.AddRemoveTree art = new tree.AddRemoveTree();
		List<AbstractButton> add = buttons(art.getRootPane(), "addNode");
		// No selection yet, so addNode starts disabled.
		assertFalse(add.get(0).isEnabled());
		JTree tree = all(art.getContentPane(), JTree.class).get(0);
		tree.setSelectionRow(1); // colors
		assertTrue(add.get(0).isEnabled());
		Object root = tree.getModel().getRoot();
		// Each answer call serves one addNode; its thread ends once its pairs are used up.
		answer(JOptionPane.OK_OPTION, "shapes");
		art.addNode();
		assertEquals("shapes", tree.getModel().getChild(root, 1).toString());
		answer(JOptionPane.OK_OPTION, "");
		art.addNode();
		answer(JOptionPane.CANCEL_OPTION, null);
		art.addNode();
		assertEquals(4, tree.getModel().getChildCount(root));
		tree.setSelectionRow(0);
		// The root cannot be removed, so the root node must still be the same object afterwards.
		answer(JOptionPane.YES_OPTION, null, JOptionPane.OK_OPTION, null); // then "Can't remove root node"
		art.removeNode();
		assertSame(root, tree.getModel().getRoot());
	}

	@Test
	public void drawingTreeModelEnablesOnSelectionAndReports() {
		tree.DrawingTreeModel dtm = new tree.DrawingTreeModel();
		AbstractButton remove = buttons(dtm.getRootPane(), "removeSelectedNode").get(0);
		assertFalse(remove.isEnabled());
		all(dtm.getContentPane(), JTree.class).get(0).setSelectionRow(0);
		assertTrue(remove.isEnabled());
		remove.doClick();
		// The status line reports the removal that the click started.
		assertEquals("removing Node...", status(dtm));
		answer(JOptionPane.OK_OPTION, "leaf");
		dtm.addNode();
		TreeModel model = all(dtm.getContentPane(), JTree.class).get(0).getModel();
		assertEquals("leaf", model.getChild(model.getRoot(), 0).toString());
	}
}
