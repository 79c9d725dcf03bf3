// Stand-in for the OpenMap map toolkit (no registry serves it): a plain stand-in for its host.
package com.bbn.openmap.event;

import java.util.EventObject;

import com.bbn.openmap.proj.Projection;

/** Tells a layer the map's new projection. */
public class ProjectionEvent extends EventObject {

    private final transient Projection projection;

    public ProjectionEvent(Object source, Projection projection) {
        super(source);
        this.projection = projection;
    }

    public Projection getProjection() {
        return projection;
    }
}
