/*
 * Loads a properties resource named by the first argument, or SimpleBean.properties by default,
 * then asks EntityFactory to build an object of the class named in the "class" entry. It prints
 * the raw properties, the built object, and a listing of each entry with its value's type.
 */
package actions;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class TestBeanFactory {
  public static void main(String[] args) throws Throwable {
    String propertiesName = (args.length > 0) ? args[0] : "SimpleBean.properties";
    Properties prop = new Properties();
    // A relative name resolves against this class's package; a missing resource yields a null
    // stream, and load then throws NullPointerException.
    try (InputStream inStream = TestBeanFactory.class.getResourceAsStream(propertiesName)) {
      prop.load(inStream);
    }
    System.out.println(prop);
    Object bean = EntityFactory.getInstance(prop.getProperty("class"), prop);
    System.out.println(bean);
    System.out.println(listProperties(prop));
  }

  /**
   * Writes one line per entry as key=value [type], for example "x=5 [java.lang.String]"; a null
   * value gets no type suffix. Line order follows the map's key iteration.
   */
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
}
