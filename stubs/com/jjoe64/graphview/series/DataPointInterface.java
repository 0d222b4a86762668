// A small stand-in, written for this app, for the GraphView library members the app calls:
// one (x, y) point of a series.
package com.jjoe64.graphview.series;

/** A data point with an x and a y value. */
public interface DataPointInterface {
    double getX();

    double getY();
}
