/*
 * Extends the sample class with foo, which prints the instance and the word foo; its ActionInfo
 * lists foo as an action.
 */
package actions;

/**
 * @see SampleClassWithActions
 * @see AnotherClassWithActionsActionInfo
 */
public class AnotherClassWithActions extends SampleClassWithActions
{
    public AnotherClassWithActions()
    {
        super();
    }

    public void foo()
    {
        System.out.println(this+" foo");
    }
}
