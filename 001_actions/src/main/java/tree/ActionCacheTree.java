/*
 * Shows in a JTree the action cache kept by AnotherClassWithActionsActionInfo. The constructor
 * first asks ActionIntrospector for the actions of a new AnotherClassWithActions, then copies the
 * cache into a Hashtable and builds the tree from it. main adds a toolbar action for newInstance.
 */
package tree;

import actions.ActionIntrospector;
import actions.ActionUtilities;
import actions.AnotherClassWithActions;
import actions.AnotherClassWithActionsActionInfo;
import actions.MyFrame;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;

/**
 * Demonstrates displaying the mappings built by ActionIntrospector
 */
public class ActionCacheTree extends JPanel
{ 
    private Hashtable<Object, Action[]> actionCache;
	private JTree tree;

	public ActionCacheTree()
	{
        super();
        
        // this populates the cache
        newInstance();

        // The copy is a snapshot, so entries added later through the toolbar's newInstance do not
        // appear in this tree.
        actionCache = new Hashtable<Object, Action[]>(AnotherClassWithActionsActionInfo.getCache());

		tree = new JTree(actionCache);
		// A JTree built from a Hashtable hides its root by default.
		tree.setRootVisible(true);

		add(tree);        
	}
    
    public void newInstance()
    {
        ActionIntrospector.getActions(new AnotherClassWithActions());
    }

	public static void main(String[] args)
	{ 
		MyFrame frame = new MyFrame("Action Cache Test");

		ActionCacheTree act = new ActionCacheTree();
		frame.getContentPane().add(new JScrollPane(act));
        String[] methods = { "newInstance" };
        JToolBar toolBar = 
            ActionUtilities.createToolBar(ActionIntrospector.getActions(act, methods));
        frame.getContentPane().add(toolBar, BorderLayout.NORTH);
		frame.setVisible(true);
	}
}
