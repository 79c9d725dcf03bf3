/*
 * Turns the per-instance Action cache of one class's ActionInfo into a JTree: the root shows the
 * class name, each cached instance is a child, and its Actions are the leaves. Each call takes a
 * new snapshot.
 */
package actions;

import java.util.Map;

import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows the ActionInfo cache of a class as a tree: each instance a node with its Actions under it.
 */
public class TreeActionCacheViewer
{
	protected Class actionClass;

	public TreeActionCacheViewer(Class actionClass)
	{
		this.actionClass = actionClass;
	}

	public JTree getTreeForCache()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(actionClass.getName());
		ActionInfo info = ActionIntrospector.getActionInfo(actionClass);
		// Only DefaultActionInfo exposes a cache, so any other ActionInfo gives a tree with just
		// the root.
		if (info instanceof ActionIntrospector.DefaultActionInfo)
		{
			Map<Object, Action[]> cache = ((ActionIntrospector.DefaultActionInfo)info).getCache();
			for (Map.Entry<Object, Action[]> entry : cache.entrySet())
			{
				// The node holds the instance itself, so its label is that instance's toString.
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(entry.getKey());
				Action[] actions = entry.getValue();
				for (int i = 0; i < actions.length; i++)
					node.add(new DefaultMutableTreeNode(actions[i]));
				root.add(node);
			}
		}
		return new JTree(root);
	}
}
