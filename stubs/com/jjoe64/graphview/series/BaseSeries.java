// A small stand-in, written for this app, for the GraphView library members the app calls:
// the common part of the series (data, colour, mapping of the points to pixels).
package com.jjoe64.graphview.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A series of points kept in the order given: x values may go back, so closed shapes work.
 * Points with a NaN or infinite coordinate are skipped when drawing and fitting bounds.
 */
public abstract class BaseSeries<E extends DataPointInterface> {
    protected final E[] data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFF0077CC;

    protected BaseSeries(E[] data) {
        this.data = data.clone();
    }

    public void setColor(int color) { this.color = color; }

    /** {minX, maxX, minY, maxY} over the drawable points, or null when there are none. */
    public double[] getDataRange() {
        double[] r = null;
        for (E p : data) {
            if (p == null || !finite(p.getX()) || !finite(p.getY())) continue;
            if (r == null) {
                r = new double[]{p.getX(), p.getX(), p.getY(), p.getY()};
            } else {
                r[0] = Math.min(r[0], p.getX()); r[1] = Math.max(r[1], p.getX());
                r[2] = Math.min(r[2], p.getY()); r[3] = Math.max(r[3], p.getY());
            }
        }
        return r;
    }

    /**
     * Draws the series, mapping [minX, maxX] onto area's width and [minY, maxY] onto its
     * height, y growing upward. Both ranges must have a non-zero width.
     */
    public void draw(Canvas canvas, RectF area, double minX, double maxX, double minY, double maxY) {
        float[] xs = new float[data.length];
        float[] ys = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            E p = data[i];
            xs[i] = p == null ? Float.NaN : (float) (area.left + (p.getX() - minX) / (maxX - minX) * area.width());
            ys[i] = p == null ? Float.NaN : (float) (area.bottom - (p.getY() - minY) / (maxY - minY) * area.height());
        }
        resetPaint();
        drawSeries(canvas, area, xs, ys);
    }

    /** Draws the points, given in pixels; xs[i], ys[i] is data[i]. The paint has the colour set. */
    protected abstract void drawSeries(Canvas canvas, RectF area, float[] xs, float[] ys);

    protected void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    protected static boolean finite(double v) {
        return !Double.isNaN(v) && !Double.isInfinite(v);
    }
}
