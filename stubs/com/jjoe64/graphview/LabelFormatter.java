// A small stand-in, written for this app, for the GraphView library members the app calls:
// turns an axis value into the text of a grid label.
package com.jjoe64.graphview;

/** Formats the value of a grid line into its label. */
public interface LabelFormatter {
    /**
     * @param value    the value at the grid line
     * @param isValueX true for a label of the x axis (under the grid), false for the y axis
     */
    String formatLabel(double value, boolean isValueX);
}
