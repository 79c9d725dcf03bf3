// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.beans.PropertyChangeEvent;
import java.util.Map;
import java.util.WeakHashMap;

import simkit.SimEntityBase;

/** Detects a mover as it enters a cookie-cutter sensor's range, and undetects it as it leaves. */
public class CookieCutterMediator extends SimEntityBase implements SensorTargetMediator {

    private final Map<Mover, Contact> contacts = new WeakHashMap<Mover, Contact>();

    public void doEnterRange(Sensor sensor, Mover target) {
        sensor.waitDelay("Detection", 0.0, new Object[] { contacts.computeIfAbsent(target, SensorContact::new) });
    }

    public void doExitRange(Sensor sensor, Mover target) {
        Contact contact = contacts.get(target);
        if (sensor.getContacts().contains(contact)) {
            sensor.waitDelay("Undetection", 0.0, new Object[] { contact });
        }
    }

    public void propertyChange(PropertyChangeEvent event) {
    }
}
