/*
 * Simple value class holding an int and a Color, defaulting to 5 and magenta, which toString
 * prints together.
 */
package actions;

import java.awt.Color;

public class TestClass {

  private int x;
  private Color color;

  public TestClass() { x = 5; color = Color.magenta;}
  public TestClass(int x, Color c) { this.x = x; color = c; }

  public String toString() { return "x=" + x + " color=" + color; }
}
