// Stand-in for the multiple objects detection engine's polygon: the corners of one detected object.
package io.gallero.multipleobjectsscanner.model;

import android.graphics.PointF;

import java.util.List;

public class Polygon {
    private final List<PointF> polygonF;

    public Polygon(List<PointF> polygonF) {
        this.polygonF = polygonF;
    }

    public List<PointF> getPolygonF() {
        return polygonF;
    }
}
