/*
 * Exercises ObjectFactory.getInstance with a class name and an argument array: no arguments for
 * SimpleBean and TestClass, one String for Integer, three Floats for Color, and an Integer with a
 * Color for TestClass. Each result is printed with its class.
 */
package actions;

import java.awt.Color;

public class TestObjectFactory {
  public static void main(String[] args) {
    String className = "actions.SimpleBean";
    // The cast passes a null array as the argument list instead of an array that holds one null.
    Object instance = ObjectFactory.getInstance(className, (Object[])null);
    System.out.println(instance);

    className = "java.lang.Integer";
    Object[] params = {"12345"};
    instance = ObjectFactory.getInstance(className, params);
    System.out.println(instance.getClass() + ": " + instance);

    className = "java.awt.Color";
    // Color's float constructor scales each component by 255 and rounds, giving red 255, green 0
    // and blue 128 (0.5 × 255 + 0.5 = 128).
    params = new Object[] { new Float(1.0), new Float(0.0), new Float(0.5) };
    instance = ObjectFactory.getInstance(className, params);
    System.out.println(instance.getClass() + ": " + instance);

    className = "actions.TestClass";
    params = null;
    instance = ObjectFactory.getInstance(className, params);
    System.out.println(instance.getClass() + ": " + instance);

    // Selects the two-argument constructor, so this prints x=37 with yellow (255, 255, 0).
    params = new Object[] { new Integer(37), Color.yellow };
    instance = ObjectFactory.getInstance(className, params);
    System.out.println(instance.getClass() + ": " + instance);

  }
}
