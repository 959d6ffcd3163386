// Stand-in for the chart library's LineChart view (MPAndroidChart, not served here): holds its data
// and draws each data set plainly as a line scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public final class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 150, 200));
        paint.setStrokeWidth(4f);
    }

    public LineData getData() {
        return data;
    }

    /**
     * Redraws at once, unlike MPAndroidChart, where the caller must call invalidate() after
     * setData.
     */
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only redraws here; MPAndroidChart recalculates the axis ranges in this call and still needs
     * invalidate() to redraw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.dataSets) {
            List<Entry> points = set.entries;
            float maxX = 1f;
            float maxY = 1f;
            for (Entry e : points) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
            for (int i = 1; i < points.size(); i++) {
                Entry a = points.get(i - 1);
                Entry b = points.get(i);
                canvas.drawLine(a.getX() / maxX * getWidth(), getHeight() - a.getY() / maxY * getHeight(),
                        b.getX() / maxX * getWidth(), getHeight() - b.getY() / maxY * getHeight(), paint);
            }
        }
    }
}
