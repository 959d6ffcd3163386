// Stand-in for the chart library's Entry (MPAndroidChart, not served here): one point, x and y.
package com.github.mikephil.charting.data;

/**
 * x and y are fixed here; MPAndroidChart's Entry has setX and setY.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry(x=" + x + ", y=" + y + ")";
    }
}
