// A small stand-in, written for this app, for the GraphView library members the app calls:
// an immutable (x, y) point.
package com.jjoe64.graphview.series;

/** An immutable data point. */
public class DataPoint implements DataPointInterface {
    private final double x;
    private final double y;

    public DataPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX() { return x; }

    @Override
    public double getY() { return y; }
}
