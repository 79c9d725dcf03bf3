/*
 * main looks up the ActionInfo for SampleClassWithActions, prints the actions it returns for one
 * instance, then calls getActions repeatedly on new instances. It then opens a frame whose
 * TreeActionCacheViewer shows the cache for SampleClassWithActions.
 */
package tree;

import actions.ActionInfo;
import actions.ActionIntrospector;
import actions.AnotherClassWithActions;
import actions.MyFrame;
import actions.SampleClassWithActions;
import actions.TreeActionCacheViewer;

import javax.swing.Action;
import javax.swing.JFrame;

/**
 * Shows the action cache of SampleClassWithActions in a tree.
 */
public class ActionCacheTreeTest
    extends MyFrame
{
    /** Constructor for ActionCacheTreeTest. */
    public ActionCacheTreeTest()
    {
        super("Actions Cache");
        TreeActionCacheViewer viewer = new TreeActionCacheViewer(SampleClassWithActions.class);
        getContentPane().add( viewer.getTreeForCache() );
    }

    public static void main(String[] args)
    {
        ActionInfo info = ActionIntrospector.getActionInfo(SampleClassWithActions.class);
        Action[] actions = info.getActions(new SampleClassWithActions());
        for (int i = 0; i < actions.length; i++)
            System.out.println(actions[i]);
        // The results are discarded, and each call passes a fresh instance.
        info.getActions(new SampleClassWithActions());
        info.getActions(new SampleClassWithActions());
        info.getActions(new SampleClassWithActions());
        // Instances of AnotherClassWithActions go through the info obtained for
        // SampleClassWithActions.
        info.getActions(new AnotherClassWithActions());
        info.getActions(new AnotherClassWithActions());
        info.getActions(new AnotherClassWithActions());
        JFrame frame = new ActionCacheTreeTest();
        frame.setVisible(true);
    }
}
