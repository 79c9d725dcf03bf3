// Stand-in for the simkit discrete-event library (no registry serves it).
package simkit.smdx;

import java.beans.PropertyChangeListener;

import simkit.SimEntity;

/** Turns a mover's EnterRange and ExitRange events (arguments: sensor, mover) into detections. */
public interface SensorTargetMediator extends SimEntity, PropertyChangeListener {
}
