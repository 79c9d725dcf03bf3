package tree;

import actions.ActionIntrospector;
import actions.ActionUtilities;
import actions.MyFrame;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Simple demo showing how tree selection changes can enable
 *	or disable actions through property change events.
 *
 */
public class DrawingTreeModel extends MyFrame {
	protected JTree tree;
	protected DefaultTreeModel treeModel;
	protected TreeSelectionModel treeSelectionModel;

	public DrawingTreeModel() {
		super("Adding and Removing Tree Nodes");

    	TreeNode root = new DefaultMutableTreeNode("Base");
    	treeModel = new DefaultTreeModel(root);
    	tree = new JTree(treeModel);
    	tree.setEditable(true);

		treeSelectionModel = tree.getSelectionModel();
		treeSelectionModel.setSelectionMode(
    		TreeSelectionModel.SINGLE_TREE_SELECTION);
    	tree.addTreeSelectionListener(new TreeListener());

		// create a toolbar..
		String[] actionNames = { "addNode", "removeSelectedNode" };
		Action[] actions = ActionIntrospector.getActions(this, actionNames);
		JToolBar toolBar = ActionUtilities.createToolBar(actions);

		getContentPane().add(toolBar, BorderLayout.NORTH);

		// disable the buttons...
		for(int i = 0; i < actions.length; i++) {
			// The "enabled" value is set through putValue, not setEnabled.
			actions[i].putValue("enabled", Boolean.FALSE);
			Object listener = actions[i].getValue("listener");
			// Each action listener that hears property changes follows this frame's "enabled"
			// events from the tree listener.
			if(listener != null && listener instanceof PropertyChangeListener)
				addPropertyChangeListener((PropertyChangeListener)listener);
		}

		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
	}

	/**
	 * Asks for a name and adds a new node after the selected one.
	 */
	public void addNode() {
		setStatus("adding Node...");
		TreePath path = treeSelectionModel.getSelectionPath();
		MutableTreeNode  node = (MutableTreeNode)path.getLastPathComponent();
		// A selected root becomes the parent itself, so the new node goes in as its first child.
		MutableTreeNode  parent = (path.getPathCount() > 1) 
			? (MutableTreeNode)node.getParent()	: node;
		// insert after the index of the currently selected (past end okay)
		int index = 1 + parent.getIndex(node);
		// A cancelled dialog gives null and adds nothing.
		String name = JOptionPane.showInputDialog(this, "Name for New Node?");
		if (name == null)
			return;
		MutableTreeNode newNode = new DefaultMutableTreeNode(name);
		treeModel.insertNodeInto(newNode, parent, index);
	}

	/**
	 * Only reports the removal in the status line.
	 */
	public void removeSelectedNode() {
		setStatus("removing Node...");
	}

	public static void main(String[] args) {
		DrawingTreeModel dtm = new DrawingTreeModel();
		dtm.setVisible(true);
	}

	/**
	 * Listener for tree selection
	 */
	protected class TreeListener implements TreeSelectionListener {
		/**
		 * Tells all property change listeners whether a node is selected.
		 */
		public void valueChanged(TreeSelectionEvent e) {
			// the new lead selection, null if nothing is selected
			TreePath path = e.getNewLeadSelectionPath();
			// The old value is always the opposite of the new one, so the change is never dropped
			// as equal.
			firePropertyChange("enabled",
				new Boolean(path == null), new Boolean(path != null));
		}
	}
}
