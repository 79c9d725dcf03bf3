/*
 * Loads a properties resource, prints each entry with its value's type, and builds an object
 * through EntityFactory from the "class" entry. objectifyProperties converts a map's values in
 * place by trying the String constructors of Integer, Double and String in that order and keeping
 * the first that succeeds.
 */
package actions;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class TestEntityFactory {

  public static final Class [] stringClass = {String.class};
  /**
   * Replaced by the static block; if that lookup throws, this array of three null entries stays in
   * place.
   */
  public static Constructor [] stringConstructors = new Constructor[3];

  static {
    try {
      // Array order sets conversion priority: "12" becomes Integer 12, "1.5" fails as Integer and
      // becomes Double 1.5, and "abc" ends as a String.
      stringConstructors = new Constructor[] {
      Integer.class.getConstructor(stringClass),
      Double.class.getConstructor(stringClass),
      String.class.getConstructor(stringClass)
      };
    } catch (Throwable t) {
      // The error is printed, not rethrown, so class loading still completes.
      System.err.println(t);
    }
  }

  public static void main(String[] args) throws Throwable {
    String propertiesName = (args.length > 0) ? args[0] : "SimpleBean.properties";
    Properties prop = new Properties();
    // Resolved relative to this class's package; a missing resource gives a null stream.
    InputStream inStream = TestEntityFactory.class.getResourceAsStream(propertiesName);
    prop.load(inStream);
    inStream.close();
    System.out.println(listProperties(prop));
    Object bean = EntityFactory.getInstance(prop.getProperty("class"), prop);
    System.out.println(bean);
  }

  public static String listProperties(Map map) {
    StringBuffer buf = new StringBuffer();
    Iterator i = map.keySet().iterator();
    while (i.hasNext()) {
      Object key = i.next();
      Object value = map.get(key);
      buf.append(key);
      buf.append('=');
      buf.append(value);
      if (value != null) {
        buf.append(" [");
        buf.append(value.getClass().getName());
        buf.append("]");
      }
      buf.append('\n');
    }
    return buf.toString();
  }

  public static void objectifyProperties(Map<Object, Object> map) {
    Iterator i = map.keySet().iterator();
    while (i.hasNext()) {
      Object key = i.next();
      Object value = map.get(key);
      Object newValue = null;
      // Use the first String constructor that accepts the value
      for (int j = 0; j < stringConstructors.length; j++) {
        try {
          // A failing constructor, a null constructor entry or a null value all throw here, and
          // the catch moves on to the next constructor; if all three fail, the key keeps its old
          // value.
          newValue = stringConstructors[j].newInstance(value.toString());
          // Replacing the value of an existing key is not a structural change, so the key-set
          // iterator stays valid.
          map.put(key, newValue);
          break;
        } catch (Throwable t) {}
      }

    }
  }
}
