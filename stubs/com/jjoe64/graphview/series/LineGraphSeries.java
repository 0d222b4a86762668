// A small stand-in, written for this app, for the GraphView library members the app calls:
// a series drawn as a line joining its points in the given order.
package com.jjoe64.graphview.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** Joins the points in the order given (no sorting), optionally with a dot on each point. */
public class LineGraphSeries<E extends DataPointInterface> extends BaseSeries<E> {
    private static final float THICKNESS = 5f;
    private final Path path = new Path();
    private boolean drawDataPoints;
    private float dataPointsRadius = 10f;

    public LineGraphSeries(E[] data) {
        super(data);
    }

    /** Draws a filled circle on each point when true. */
    public void setDrawDataPoints(boolean draw) { drawDataPoints = draw; }

    /** Radius in px of the circles drawn by setDrawDataPoints(true). */
    public void setDataPointsRadius(float radius) { dataPointsRadius = radius; }

    @Override
    protected void drawSeries(Canvas canvas, RectF area, float[] xs, float[] ys) {
        canvas.save();
        canvas.clipRect(area);
        path.reset();
        boolean open = false;
        for (int i = 0; i < xs.length; i++) {
            if (!finite(xs[i]) || !finite(ys[i])) {
                open = false; // a missing point breaks the line
            } else if (open) {
                path.lineTo(xs[i], ys[i]);
            } else {
                path.moveTo(xs[i], ys[i]);
                open = true;
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(THICKNESS);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, paint);
        if (drawDataPoints) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                if (finite(xs[i]) && finite(ys[i])) canvas.drawCircle(xs[i], ys[i], dataPointsRadius, paint);
            }
        }
        canvas.restore();
    }
}
