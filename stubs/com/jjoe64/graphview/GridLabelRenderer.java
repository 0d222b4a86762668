// A small stand-in, written for this app, for the GraphView library members the app calls:
// the settings used by GraphView to draw its grid and labels.
package com.jjoe64.graphview;

import android.graphics.Color;

/** Grid and label settings of a GraphView; every change redraws the graph. */
public class GridLabelRenderer {
    private final GraphView graph;
    int horizontalLabelsColor = Color.DKGRAY;
    int verticalLabelsColor = Color.DKGRAY;
    int gridColor = Color.LTGRAY;
    int numHorizontalLabels = 5;
    int numVerticalLabels = 5;
    boolean horizontalLabelsVisible = true;
    boolean verticalLabelsVisible = true;
    int labelHorizontalHeight; // 0: automatic
    private LabelFormatter labelFormatter = new DefaultLabelFormatter();

    GridLabelRenderer(GraphView graph) {
        this.graph = graph;
    }

    /** Colour of the x labels, under the grid. */
    public void setHorizontalLabelsColor(int color) { horizontalLabelsColor = color; graph.invalidate(); }

    /** Colour of the y labels, left of the grid (also used for the title). */
    public void setVerticalLabelsColor(int color) { verticalLabelsColor = color; graph.invalidate(); }

    public void setGridColor(int color) { gridColor = color; graph.invalidate(); }

    /** Number of x labels, i.e. of vertical grid lines, spread evenly from minX to maxX (min 2). */
    public void setNumHorizontalLabels(int n) { numHorizontalLabels = n; graph.invalidate(); }

    /** Number of y labels, i.e. of horizontal grid lines, spread evenly from minY to maxY (min 2). */
    public void setNumVerticalLabels(int n) { numVerticalLabels = n; graph.invalidate(); }

    public void setHorizontalLabelsVisible(boolean visible) { horizontalLabelsVisible = visible; graph.invalidate(); }

    public void setVerticalLabelsVisible(boolean visible) { verticalLabelsVisible = visible; graph.invalidate(); }

    /** Minimum height in px of the band under the grid that holds the x labels. */
    public void setLabelHorizontalHeight(int height) { labelHorizontalHeight = height; graph.invalidate(); }

    /** A null formatter restores the default number format. */
    public void setLabelFormatter(LabelFormatter formatter) {
        labelFormatter = formatter != null ? formatter : new DefaultLabelFormatter();
        graph.invalidate();
    }

    public LabelFormatter getLabelFormatter() { return labelFormatter; }
}
