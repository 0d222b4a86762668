// A small stand-in, written for this app, for the GraphView library members the app calls:
// a View that draws a title, a labelled grid and the added series. Points are used in the
// order given (no sorting), so closed polygons can be drawn.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jjoe64.graphview.series.BaseSeries;

import java.util.ArrayList;
import java.util.List;

/** A graph view: title on top, grid with labels, then the series in the order they were added. */
public class GraphView extends View {
    private final List<BaseSeries<?>> series = new ArrayList<>();
    private final Viewport viewport = new Viewport(this);
    private final GridLabelRenderer gridLabelRenderer = new GridLabelRenderer(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private final float textSize;
    private final float lineWidth;
    private String title;

    public GraphView(Context context) {
        this(context, null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        lineWidth = Math.max(1f, getResources().getDisplayMetrics().density);
    }

    /** Text drawn centred above the grid; null or empty for none. */
    public void setTitle(String title) { this.title = title; invalidate(); }

    public Viewport getViewport() { return viewport; }

    public GridLabelRenderer getGridLabelRenderer() { return gridLabelRenderer; }

    /** Adds a series, drawn over the ones added before it. */
    public void addSeries(BaseSeries<?> s) {
        // A null series is skipped in this stub, whereas the library's addSeries calls a method on
        // the series and so throws on null.
        if (s != null) series.add(s);
        invalidate();
    }

    public void removeAllSeries() { series.clear(); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GridLabelRenderer g = gridLabelRenderer;
        LabelFormatter f = g.getLabelFormatter();
        double[] b = viewport.resolve(series);
        int nx = Math.max(2, g.numHorizontalLabels), ny = Math.max(2, g.numVerticalLabels);
        float gap = textSize / 2;
        float left = getPaddingLeft() + gap, top = getPaddingTop() + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float bottom = getHeight() - getPaddingBottom() - gap;
        paint.setStyle(Paint.Style.FILL);

        if (title != null && !title.isEmpty()) {
            paint.setTextSize(textSize * 1.15f);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(g.verticalLabelsColor);
            canvas.drawText(title, (left + right) / 2, top + textSize, paint);
            top += textSize * 1.15f + gap;
        }
        paint.setTextSize(textSize);

        String[] yLabels = new String[ny];
        if (g.verticalLabelsVisible) {
            float widest = 0;
            for (int i = 0; i < ny; i++) {
                yLabels[i] = f.formatLabel(b[2] + i * (b[3] - b[2]) / (ny - 1), false);
                if (yLabels[i] == null) yLabels[i] = "";
                widest = Math.max(widest, paint.measureText(yLabels[i]));
            }
            left += widest + gap;
        }
        float bandHeight = Math.max(g.labelHorizontalHeight, textSize + gap);
        if (g.horizontalLabelsVisible) bottom -= bandHeight;
        if (right <= left || bottom <= top) return;
        area.set(left, top, right, bottom);

        // Grid: one vertical line per x label, one horizontal line per y label.
        paint.setColor(g.gridColor);
        paint.setStrokeWidth(lineWidth);
        for (int i = 0; i < nx; i++) {
            float px = left + i * (right - left) / (nx - 1);
            canvas.drawLine(px, top, px, bottom, paint);
        }
        for (int i = 0; i < ny; i++) {
            float py = bottom - i * (bottom - top) / (ny - 1);
            canvas.drawLine(left, py, right, py, paint);
        }

        if (g.horizontalLabelsVisible) {
            paint.setColor(g.horizontalLabelsColor);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom + (bandHeight + textSize) / 2 - textSize * 0.15f;
            for (int i = 0; i < nx; i++) {
                String s = f.formatLabel(b[0] + i * (b[1] - b[0]) / (nx - 1), true);
                if (s != null) canvas.drawText(s, left + i * (right - left) / (nx - 1), baseline, paint);
            }
        }
        if (g.verticalLabelsVisible) {
            paint.setColor(g.verticalLabelsColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < ny; i++) {
                float py = bottom - i * (bottom - top) / (ny - 1);
                canvas.drawText(yLabels[i], left - gap, py + textSize * 0.35f, paint);
            }
        }

        for (BaseSeries<?> s : series) {
            s.draw(canvas, area, b[0], b[1], b[2], b[3]);
        }
    }
}
