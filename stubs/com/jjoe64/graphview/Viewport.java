// A small stand-in, written for this app, for the GraphView library members the app calls:
// the x/y ranges shown by a GraphView, either set by hand or taken from the series' data.
package com.jjoe64.graphview;

import com.jjoe64.graphview.series.BaseSeries;

import java.util.List;

/** The data ranges mapped onto the drawing area of a GraphView. */
public class Viewport {
    private final GraphView graph;
    private boolean xManual;
    private boolean yManual;
    private double minX = 0, maxX = 1, minY = 0, maxY = 1;

    Viewport(GraphView graph) {
        this.graph = graph;
    }

    /** true: use setMinX/setMaxX; false: fit the x range to the data of all series. */
    public void setXAxisBoundsManual(boolean manual) { xManual = manual; graph.invalidate(); }

    /** true: use setMinY/setMaxY; false: fit the y range to the data of all series. */
    public void setYAxisBoundsManual(boolean manual) { yManual = manual; graph.invalidate(); }

    public void setMinX(double v) { minX = v; graph.invalidate(); }
    public void setMaxX(double v) { maxX = v; graph.invalidate(); }
    public void setMinY(double v) { minY = v; graph.invalidate(); }
    public void setMaxY(double v) { maxY = v; graph.invalidate(); }

    /** Current bounds: the manual values, or for an automatic axis the range of the last draw. */
    public double getMinX() { return minX; }
    public double getMaxX() { return maxX; }
    public double getMinY() { return minY; }
    public double getMaxY() { return maxY; }

    /**
     * Fits the automatic axes to the data, then returns {minX, maxX, minY, maxY} ready for
     * mapping: an empty or invalid range is widened so that it never has zero width.
     */
    double[] resolve(List<BaseSeries<?>> series) {
        double x0 = Double.POSITIVE_INFINITY, x1 = Double.NEGATIVE_INFINITY;
        double y0 = Double.POSITIVE_INFINITY, y1 = Double.NEGATIVE_INFINITY;
        for (BaseSeries<?> s : series) {
            double[] r = s.getDataRange();
            if (r == null) continue;
            x0 = Math.min(x0, r[0]); x1 = Math.max(x1, r[1]);
            y0 = Math.min(y0, r[2]); y1 = Math.max(y1, r[3]);
        }
        if (!xManual && x0 <= x1) { minX = x0; maxX = x1; }
        if (!yManual && y0 <= y1) { minY = y0; maxY = y1; }
        double[] x = usable(minX, maxX), y = usable(minY, maxY);
        return new double[]{x[0], x[1], y[0], y[1]};
    }

    private static double[] usable(double min, double max) {
        if (Double.isNaN(min) || Double.isInfinite(min)) min = 0;
        if (Double.isNaN(max) || Double.isInfinite(max)) max = min + 1;
        if (max < min) { double t = min; min = max; max = t; }
        if (max == min) { min -= 0.5; max += 0.5; }
        return new double[]{min, max};
    }
}
