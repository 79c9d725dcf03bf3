/*
 * Shows a JTree with its default sample model, plus a toolbar and a "Tree" menu built from the
 * same two actions for addNode and removeNode. Both actions start disabled. A selection listener
 * enables them whenever a lead path is selected and disables them when there is none, which is the
 * only thing keeping the two methods from reading a null selection path. Nodes are inserted into
 * and removed from the tree through its DefaultTreeModel, so the tree updates.
 */
package tree;

import actions.ActionIntrospector;
import actions.ActionUtilities;
import actions.MyFrame;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Demonstrates adding and removing nodes
 *  from a tree
 *
 */
public class AddRemoveTree extends MyFrame {
	protected JTree tree;

	public AddRemoveTree() {
		super("Simple Add/Remove Tree");

		tree = new JTree();
		tree.getSelectionModel()
			.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);

		// toolbar to add, remove
		String[] actionNames = {"addNode", "removeNode" };
		// The same array is used for the toolbar, the menu and the listener, so enabling an action
		// affects both of its buttons.
		final Action[] actions = ActionIntrospector.getActions(this, actionNames);
		// add, remove disabled if no selected node
		for(int i=0; i<actions.length; ++i)
			actions[i].setEnabled(false);
		JToolBar toolBar = ActionUtilities.createToolBar(actions);
		getContentPane().add(toolBar, BorderLayout.NORTH);

		// add a menu..
		setJMenuBar(new JMenuBar());
		JMenu menu = ActionUtilities.createMenu("Tree", actions);
		this.getJMenuBar().add(menu);

		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				TreePath path = e.getNewLeadSelectionPath();
				for(int i=0; i<actions.length; ++i)
					actions[i].setEnabled(path != null);
			}
		});
	}

	/**
	 * Brings up a dialog allowing the user to pick
	 *	a node name, then adds it.
	 */
	public void addNode() {
		// we will add the node after the selected node..
		TreePath path = tree.getSelectionModel().getSelectionPath();
		MutableTreeNode  node = (MutableTreeNode)path.getLastPathComponent();
		// A path of one component means the root is selected, so the root becomes the parent.
		MutableTreeNode  parent = (path.getPathCount() > 1) 
			? (MutableTreeNode)node.getParent()	: node;
		// For a child at index 2 this gives 3, just after it. For the root, getIndex of a node
		// that is not its child returns -1, so the index is 0 and the new node becomes the root's
		// first child.
		int index = 1 + parent.getIndex(node);
		String s = JOptionPane.showInputDialog(this,
			"Enter a name for the new node:",
			"New Tree Node", JOptionPane.QUESTION_MESSAGE);
		// A cancelled dialog gives null and an empty name is rejected; in both cases nothing is
		// inserted.
		if((s == null) || s.isEmpty())
			return;
		MutableTreeNode newNode = new DefaultMutableTreeNode(s);
		((DefaultTreeModel)tree.getModel()).insertNodeInto(newNode, parent, index);
	}

	/**
	 * Asks for confirmation, then removes the selected node.
	 */
	public void removeNode() {
		// Assumes a selection, which holds while the action is enabled.
		TreePath path = tree.getSelectionModel().getSelectionPath();
		MutableTreeNode  node = (MutableTreeNode)path.getLastPathComponent();
		int result = JOptionPane.showConfirmDialog(this,
			"Do you reall want to delete node " + node + "?");
		switch(result) {
		case JOptionPane.YES_OPTION:
			try {
				((DefaultTreeModel)tree.getModel()).removeNodeFromParent(node);
				setStatus(node + " removed");
			} catch(IllegalArgumentException e) {
				// removeNodeFromParent throws IllegalArgumentException for a node with no parent,
				// which is the root.
				JOptionPane.showMessageDialog(this, "Can't remove root node");
			}
			break;
		case JOptionPane.NO_OPTION:
		case JOptionPane.CANCEL_OPTION:
			setStatus("Delete of " + node + " canceled");
			break;
		// A dialog closed without a choice lands here and leaves the status line unchanged.
		default:
			break;
		}
	}

	public static void main(String[] args) {
		JFrame frame = new AddRemoveTree();
		frame.setVisible(true);
	}
}
