/*
 * A serializable JavaBean with string, int, double and Color properties, plus a
 * PropertyChangeSupport that holds its listeners. Only the string setter notifies listeners, under
 * the name "stringProperty"; the other three setters assign silently. toString reads all four
 * values through the getters, so a Color that was never set prints as null.
 */
package actions;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class SimpleBean implements Serializable {

  /**
   * Event property name for the string setter; it matches the getter-derived name, so listeners
   * registered for "stringProperty" receive these events.
   */
  private static final String PROP_SAMPLE_PROPERTY = "stringProperty";  
  private String stringProperty;
  private int    intProperty;
  private double doubleProperty;
  private Color  colorProperty;
  private PropertyChangeSupport propertySupport;

  public SimpleBean() {
    // Passing this makes the bean the source of every event fired.
    propertySupport = new PropertyChangeSupport( this );
  }

  public String getStringProperty() {
    return stringProperty;
  }

  public void setStringProperty(String value) {
    String oldValue = stringProperty;
    stringProperty = value;
    // PropertyChangeSupport skips the event when old and new values are equal and non-null, so
    // setting "a" twice in a row notifies only once.
    propertySupport.firePropertyChange (PROP_SAMPLE_PROPERTY, oldValue, stringProperty);
  }

  public int getIntProperty() {
    return intProperty;
  }

  public void setIntProperty(int value) {
    this.intProperty = value;
  }

  public double getDoubleProperty() {
    return doubleProperty;
  }

  public void setDoubleProperty(double value) {
    this.doubleProperty = value;
  }

  public Color getColorProperty() {
    return colorProperty;
  }

  public void setColorProperty(Color value) {
    this.colorProperty = value;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    propertySupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propertySupport.removePropertyChangeListener(listener);
  }

  public String toString() {
    return "SimpleBean: stringProperty=" + getStringProperty() +
    " intProperty=" + getIntProperty() +
    " doubleProperty=" + getDoubleProperty() +
    " colorProperty=" + getColorProperty();
  }
}
