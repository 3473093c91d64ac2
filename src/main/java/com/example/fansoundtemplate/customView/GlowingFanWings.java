/*
 * Fills the whole view with a radial glow that fades from the current color at a center point to
 * transparent at the radius. The center is stored as width/height fractions (pivotX, pivotY) and
 * turned into pixels once onSizeChanged knows the size. updateColorAndShader rebuilds the gradient
 * from currentColor and that center.
 */
package com.example.fansoundtemplate.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.fansoundtemplate.R;

public class GlowingFanWings extends View {

    Context mContext;
    int[] rgbColors;
    int currentColor;
    Paint backGlowingPaint;
    float shaderCenterX,shaderCenterY;
    float pivotX,pivotY;
    int w,h;
    RectF bounds;
    int colorPosition = 0;
    public GlowingFanWings(Context context) {
        super(context);
        init(context);
    }

    public GlowingFanWings(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mContext = context;
        colorPosition = 0;
        shaderCenterX = 0.0f;
        shaderCenterY = 0.0f;
        pivotX = .5f;
        pivotY = .5f;
        backGlowingPaint = new Paint();
        backGlowingPaint.setAntiAlias(true);
        backGlowingPaint.setStyle(Paint.Style.FILL);

        // currentColor starts as the first rgb_colors entry, so an empty array throws here.
        rgbColors = mContext.getResources().getIntArray(R.array.rgb_colors);
        currentColor = rgbColors[colorPosition];
    }
    /**
     * Pixel center is fraction times size. Before the first size pass w and h are 0, so the center
     * stays 0 and onSizeChanged recomputes it from the stored fractions. The shader keeps its old
     * center until updateColorAndShader runs.
     */
    public void upDateShaderCenterPoints(float pivotX, float pivotY){
        shaderCenterX = w * pivotX;
        shaderCenterY = h * pivotY;
        this.pivotX = pivotX;
        this.pivotY = pivotY;

    }

    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
        backGlowingPaint.setColor(currentColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(this.w, this.h, oldw, oldh);
        this.w = w;
        this.h = h;
        // A zero coordinate means not yet placed, so it comes from the pivot; e.g. 400x300 with
        // pivots .5 gives (200,150).
        if(shaderCenterX == 0.0f){
            shaderCenterX = w * pivotX;
        }
        if(shaderCenterY == 0.0f){
            shaderCenterY = h * pivotY;
        }
        bounds = new RectF();
        bounds.set(0,0,this.w,this.h);
        updateColorAndShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(bounds,backGlowingPaint);
    }

    /**
     * Wraps the index, e.g. with 5 colors position 4 becomes 0; only currentColor changes, not the
     * paint.
     */
    public void nextColor(){
        colorPosition++;
        if(colorPosition >= rgbColors.length){
            colorPosition = 0;
        }
        currentColor = rgbColors[colorPosition];
    }
    public void updateColorAndShader(){
        // Skipped while either coordinate is 0. Radius is 1.05 times the smaller coordinate:
        // (200,150) gives 157.5. The end color keeps the RGB at alpha 0, and CLAMP leaves
        // everything past the radius transparent.
        if(shaderCenterX != 0.0f && shaderCenterY != 0.0f) {
            backGlowingPaint.setColor(currentColor);
            Shader radialGlowingFanWings = new RadialGradient(shaderCenterX, shaderCenterY, 1.05f * Math.min(shaderCenterX,shaderCenterY),
                    currentColor,
                    Color.argb(0, Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor)), Shader.TileMode.CLAMP);
            backGlowingPaint.setShader(radialGlowingFanWings);
        }
    }
}
