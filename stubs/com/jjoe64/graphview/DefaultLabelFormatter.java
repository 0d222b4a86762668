// A small stand-in, written for this app, for the GraphView library members the app calls:
// formats labels with one NumberFormat for x and one for y.
package com.jjoe64.graphview;

import java.text.NumberFormat;

/** Formats x labels with one NumberFormat and y labels with another. */
public class DefaultLabelFormatter implements LabelFormatter {
    private final NumberFormat xFormat;
    private final NumberFormat yFormat;

    /** Both axes use the default locale's number format with at most 2 decimals. */
    public DefaultLabelFormatter() {
        this(null, null);
    }

    /** A null format is replaced by the default one. */
    public DefaultLabelFormatter(NumberFormat xFormat, NumberFormat yFormat) {
        this.xFormat = xFormat != null ? xFormat : defaultFormat();
        this.yFormat = yFormat != null ? yFormat : defaultFormat();
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        return (isValueX ? xFormat : yFormat).format(value);
    }

    private static NumberFormat defaultFormat() {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        return nf;
    }
}
