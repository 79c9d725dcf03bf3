// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.awt.geom.Point2D;
import java.util.Set;

import simkit.SimEntity;

/** A sensor riding on a platform mover. */
public interface Sensor extends SimEntity {

    Mover getMover();

    Point2D getLocation();

    double getMaxRange();

    Set<Contact> getContacts();
}
