// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import simkit.SimEntityBase;

/**
 * A sensor with a maximum range. Detection and Undetection events add or drop a contact and
 * fire "detection" / "undetection".
 */
public class CookieCutterSensor extends SimEntityBase implements Sensor {

    private final double maxRange;
    private final Mover platform;
    private final Set<Contact> contacts = Collections.synchronizedSet(new LinkedHashSet<Contact>());

    public CookieCutterSensor(double maxRange, Mover platform) {
        this.maxRange = maxRange;
        this.platform = platform;
    }

    @Override
    public void reset() {
        contacts.clear();
    }

    public void doDetection(Contact contact) {
        contacts.add(contact);
        firePropertyChange("detection", contact);
    }

    public void doUndetection(Contact contact) {
        contacts.remove(contact);
        firePropertyChange("undetection", contact);
    }

    public Mover getMover() {
        return platform;
    }

    public Point2D getLocation() {
        return platform.getLocation();
    }

    public double getMaxRange() {
        return maxRange;
    }

    public Set<Contact> getContacts() {
        return contacts;
    }

    @Override
    public String toString() {
        return "CookieCutterSensor range=" + maxRange + " location=" + getLocation();
    }
}
