/*
 * Draws a filled, anti-aliased circle centred in the view, as wide as its shorter side, and then
 * draws the image over it. The circle is transparent, so nothing shows, until setCircleColor gives
 * it a colour.
 */
package com.example.fansoundtemplate.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws a filled circle in the given colour under its image.
 */
public class CircleCustomImage extends AppCompatImageView {
    /**
     * This one paint is used for every draw, and its colour is the only state that setCircleColor
     * changes.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleCustomImage(Context context) {
        super(context);
        circlePaint.setColor(Color.TRANSPARENT);
    }

    public CircleCustomImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.TRANSPARENT);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        // invalidate schedules a new onDraw, so the new colour shows without waiting for another
        // layout change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 200 by 120 view gives radius 60, centred at (100, 60), so the circle touches
        // the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The image is drawn after the circle so that it sits on top of it.
        super.onDraw(canvas);
    }
}
