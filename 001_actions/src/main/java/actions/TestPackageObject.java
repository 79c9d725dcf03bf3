/*
 * For each of two class names, tries each command-line argument as a package prefix and loads
 * prefix.nameActionInfo through the context class loader, stopping at the first prefix that loads.
 */
package actions;

public class TestPackageObject {

  public static void main(String [] args) {
    String [] name = {"AnotherClassWithActions", "SubclassOfInnerActionClass"};
    for (int j = 0; j < name.length; j++) {
      String actionInfoName = name[j] + "ActionInfo";
      System.out.println("For " + actionInfoName + "...");
      for (int i = 0; i < args.length; i++) {
        // For an argument "actions", this gives "actions.AnotherClassWithActionsActionInfo".
        String testName = args[i] + "." + actionInfoName;
        System.out.println("\tTrying " + testName);
        try {
          Class theClass = Thread.currentThread().getContextClassLoader().loadClass(testName);
          System.out.println("...Sucess! " + theClass);
          // Leaves only the inner loop, so the next class name is still tried.
          break;
        } catch (ClassNotFoundException e) {
        } catch (NullPointerException e) {
        }
      }
    }
  }
}
