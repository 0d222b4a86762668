// A small stand-in, written for this app, for the GraphView library members the app calls:
// a series drawn as separate points, as dots or through a custom shape.
package com.jjoe64.graphview.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws each point on its own: a dot, or whatever a CustomShape draws there. */
public class PointsGraphSeries<E extends DataPointInterface> extends BaseSeries<E> {

    /** How a point is drawn when no custom shape is set. */
    public enum Shape {
        /** A filled circle whose radius is the size. */
        POINT
    }

    /** Draws one point; x and y are its position in pixels, paint has the series colour. */
    public interface CustomShape {
        void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint);
    }

    private Shape shape = Shape.POINT;
    private float size = 10f;
    private CustomShape customShape;

    public PointsGraphSeries(E[] data) {
        super(data);
    }

    public void setShape(Shape shape) { this.shape = shape != null ? shape : Shape.POINT; }

    /** Radius in px of a POINT. */
    public void setSize(float size) { this.size = size; }

    /** Replaces the shape; it is called for every point, without clipping to the grid. */
    public void setCustomShape(CustomShape shape) { customShape = shape; }

    @Override
    protected void drawSeries(Canvas canvas, RectF area, float[] xs, float[] ys) {
        for (int i = 0; i < xs.length; i++) {
            float x = xs[i], y = ys[i];
            if (!finite(x) || !finite(y)) continue;
            if (customShape != null) {
                resetPaint(); // the shape may have changed style, width or colour
                customShape.draw(canvas, paint, x, y, data[i]);
            } else if (shape == Shape.POINT && x >= area.left && x <= area.right
                    && y >= area.top && y <= area.bottom) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, size, paint);
            }
        }
    }
}
