// A small stand-in, written for this app, for the GraphView library members the app calls:
// fixed x labels spread evenly over the x range; y labels go to the formatter set before it.
package com.jjoe64.graphview.helper;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LabelFormatter;
import com.jjoe64.graphview.Viewport;

/**
 * Uses the given strings as x labels, the first at minX and the last at maxX, evenly spread.
 * Values without a static label are formatted by the formatter the graph had when this object
 * was created (or a default number format).
 */
public class StaticLabelsFormatter implements LabelFormatter {
    private final GraphView graph;
    private final LabelFormatter fallback;
    private String[] horizontalLabels;

    public StaticLabelsFormatter(GraphView graph) {
        this.graph = graph;
        LabelFormatter previous = graph.getGridLabelRenderer().getLabelFormatter();
        this.fallback = previous != null ? previous : new DefaultLabelFormatter();
    }

    /** Labels for the x axis, or null to format x values with the fallback formatter. */
    public void setHorizontalLabels(String[] labels) {
        horizontalLabels = labels == null ? null : labels.clone();
        graph.invalidate();
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        if (!isValueX || horizontalLabels == null || horizontalLabels.length == 0) {
            return fallback.formatLabel(value, isValueX);
        }
        if (horizontalLabels.length == 1) return horizontalLabels[0];
        Viewport v = graph.getViewport();
        double span = v.getMaxX() - v.getMinX();
        double pos = span == 0 ? 0 : (value - v.getMinX()) / span;
        int last = horizontalLabels.length - 1;
        int i = (int) Math.round(pos * last);
        return horizontalLabels[Math.max(0, Math.min(last, i))];
    }
}
