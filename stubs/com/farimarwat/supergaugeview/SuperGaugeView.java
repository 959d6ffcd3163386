// Stand-in for the gauge view library (com.farimarwat.supergaugeview, not served here): keeps every
// value it is given, draws the last one plainly as an arc with its number, and reports to its listener.
package com.farimarwat.supergaugeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SuperGaugeView extends View {
    /** Gauge events: a when it starts showing a value, b when it is reset to 0, c when it is tapped. */
    public interface b_2 {
        void a();

        void b();

        void c();
    }

    public final List<Float> values = new ArrayList<>();
    public float maxValue = 100f;
    private float value;
    private b_2 listener;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(24f);
        arcPaint.setColor(Color.rgb(0, 150, 200));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(48f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.c();
            }
        });
    }

    public void setListener(b_2 listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float newValue) {
        boolean starting = value == 0f && newValue > 0f;
        value = newValue;
        values.add(newValue);
        if (listener != null && starting) {
            listener.a();
        } else if (listener != null && newValue == 0f) {
            listener.b();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 24f;
        RectF oval = new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
        float sweep = 270f * Math.min(value, maxValue) / maxValue;
        canvas.drawArc(oval, 135f, sweep, false, arcPaint);
        canvas.drawText(String.format(Locale.US, "%.2f", value), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
