/*
 * Draws a circular progress ring: a full background circle, then a foreground arc whose sweep is
 * progress/100 of a full turn, optionally on top of a filled center dot. The constructor reads
 * paints, padding, progress and an optional two-color gradient from layout attributes. onMeasure
 * then fits a square ring box inside the padded area and builds the gradient shader, and onDraw
 * paints from those fields. Setters change a paint or the progress and invalidate, while
 * animateProgress rewrites progress on each animation frame.
 */
package com.mc.cpyr.running.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import app.ui.res.StyleableIds;
import app.util.crypto.StringDecoder;
import app.base.log.ErrorReporter.Logger;

public class CircularProgressView extends View {

    /**
     * These three are assigned only in onMeasure, and only when hasCenterDot is true; otherwise
     * they stay 0 and onDraw never reads them.
     */
    public int centerX = 0;
    public int centerY = 0;
    public int centerRadius = 0;
    /**
     * In pixels, because the getDimension fallback is a pixel value; it insets the ring box only
     * when hasCenterDot is true.
     */
    public float ringPadding;//圆之间的内距,默认是24

    /**
     * Not clamped; onDraw turns it into a sweep of progress*3.6 degrees, so 100 or more draws a
     * complete circle.
     */
    public float progress;//进度，100为一个圆
    public Paint backPaint, progressPaint, centerPaint;
    /**
     * Null until the first onMeasure, so onDraw depends on measurement having run first.
     */
    public RectF bounds;
    /**
     * When non-null, onMeasure installs a LinearGradient shader on progressPaint, and that shader
     * overrides the paint's solid color.
     */
    public int[] gradientColors;//渐变色
    public boolean hasCenterDot;//是否有中心点

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.EmptyAttrs);
        // The fallbacks here and for the stroke widths below are raw pixels, not dp.
        ringPadding = ta.getDimension(StyleableIds.EmptyAttrs_progressPadding, 24);
        hasCenterDot = ta.getBoolean(StyleableIds.EmptyAttrs_hasCenterDot, false);
        // centerPaint exists only under this flag, and onDraw uses it only under the same flag.
        if (hasCenterDot) {
            centerPaint = new Paint();
            centerPaint.setStyle(Paint.Style.FILL);
            centerPaint.setStrokeCap(Paint.Cap.ROUND);
            centerPaint.setAntiAlias(true);
            centerPaint.setDither(true);
            centerPaint.setColor(ta.getColor(StyleableIds.EmptyAttrs_centerCycleColor, Color.WHITE));
        }
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(ta.getDimension(StyleableIds.EmptyAttrs_backCycleWidth, 5));
        backPaint.setColor(ta.getColor(StyleableIds.EmptyAttrs_backCycleColor, Color.LTGRAY));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(ta.getDimension(StyleableIds.EmptyAttrs_progCycleWidth, 10));
        progressPaint.setColor(ta.getColor(StyleableIds.EmptyAttrs_progCycleColor, Color.BLUE));

        int startColor = ta.getColor(StyleableIds.EmptyAttrs_progCycleStartColor, Color.WHITE);
        int endColor = ta.getColor(StyleableIds.EmptyAttrs_progCycleEndColor, Color.WHITE);
        // White is also the fallback, so the gradient is enabled only when both attributes are set
        // to non-white colors; a red start with a white end gives no gradient and leaves the solid
        // color.
        if (startColor != Color.WHITE && endColor != Color.WHITE) {
            gradientColors = new int[]{ startColor,endColor};
        } else {
            gradientColors = null;//渐变色

        }
        progress = ta.getFloat(StyleableIds.EmptyAttrs_progress, 0);
        // Recycled only after every attribute has been read.
        ta.recycle();

    }


    public float getProgress() {
        return progress;
    }

    /**
     * @param targetProgress 进度
     * @param duration       时长，单位毫秒
     */
    public void animateProgress(final  float targetProgress, long duration) {
        // A zero or negative duration jumps straight to the target without animating.
        if (duration <= 0) {
            setProgress(targetProgress);
        } else {
            // Starts from the current field value, so a call made mid-animation continues from
            // wherever the ring is drawn.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, targetProgress);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            // The overshoot curve carries the value past the target before it settles; animating
            // to 80 briefly draws above 80.
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.start();
            Logger.log(StringDecoder.decode(new byte[]{}, 76) + progress);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasCenterDot) {
            canvas.drawCircle(centerX, centerY, centerRadius, centerPaint);
        }
        // The full background circle is drawn first so the progress arc paints over it.
        canvas.drawArc(bounds, 0, 360, false, backPaint);
        // Canvas angles run clockwise from 3 o'clock, so 275 starts just past 12 o'clock; progress
        // 25 sweeps 25*360/100 = 90 degrees.
        canvas.drawArc(bounds, 275, progress * 360 / 100, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paintMeasuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();//去除padding的绘画宽度
        int paintMeasuredHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();//去除padding的绘画高度
        int squareLength = paintMeasuredWidth > paintMeasuredHeight ? paintMeasuredHeight : paintMeasuredWidth;//正方形边长，取宽和高的最小值
        Paint longPaint = backPaint.getStrokeWidth() > progressPaint.getStrokeWidth() ? backPaint : progressPaint;//宽的画笔
        float strokeLength = longPaint.getStrokeWidth();//画笔宽的大小
        // A stroke is centered on the oval edge and reaches half its width outward, so subtracting
        // the wider stroke leaves half a stroke of margin on each side. With a 200x150 content
        // area and strokes of 5 and 10: square 150, frame 140, left = paddingLeft+30, top =
        // paddingTop+5.
        int cycleFrameLength = (int)(squareLength - strokeLength);
        int drawLeft = getPaddingLeft() + (paintMeasuredWidth - cycleFrameLength) / 2;
        int drawTop = getPaddingTop() + (paintMeasuredHeight - cycleFrameLength) / 2;
        if (hasCenterDot) {
            // The ring is inset by ringPadding on every side so it sits inside the dot. The dot's
            // center is half the content size, without adding left or top padding, and its radius
            // is half the content width.
            bounds = new RectF(drawLeft + ringPadding, drawTop + ringPadding, drawLeft + cycleFrameLength - ringPadding, drawTop + cycleFrameLength - ringPadding);
            centerX = paintMeasuredWidth / 2;
            centerY = paintMeasuredHeight / 2;
            centerRadius = paintMeasuredWidth / 2;
        } else {
            bounds = new RectF(drawLeft, drawTop, drawLeft + cycleFrameLength, drawTop + cycleFrameLength);

        }
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs vertically, using the measured width as its length, and MIRROR
            // reflects it beyond that span.
            Shader shader = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, LinearGradient.TileMode.MIRROR);//设置线性渐变（渐变方向、渐变色）
            progressPaint.setShader(shader);//为画笔填充渐变显示
        }
    }
    /**
     * Expects a color resource id, not a color value.
     */
    public void setBackColor(int colorRecourseId) {
        backPaint.setColor(ContextCompat.getColor(getContext(), colorRecourseId));
        invalidate();
    }

    /**
     * Only invalidates, so the stroke inset computed in onMeasure keeps the old width until the
     * next measure pass.
     */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Clears both gradient fields; otherwise the shader would keep overriding the new solid color,
     * and onMeasure would rebuild it.
     */
    public void setProgColor(int colorRecourseId) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRecourseId));
        gradientColors = null;
        progressPaint.setShader(null);
        invalidate();
    }

    /**
     * 设置进度条颜色的渐变效果
     * @param colorRecourseIdArray 颜色资源id数组，至少两个
     */
    public void setProgColor(int[] colorRecourseIdArray) {
        // A null array or one with fewer than two ids is ignored, and the current coloring stays.
        if (colorRecourseIdArray != null && colorRecourseIdArray.length >= 2) {
            this.gradientColors = new int[colorRecourseIdArray.length];
            for (int i = 0; i < colorRecourseIdArray.length; i++) {
                this.gradientColors[i] = ContextCompat.getColor(getContext(), colorRecourseIdArray[i]);
            }
            // Before the first measure the measured width is 0, but onMeasure rebuilds the shader
            // from gradientColors at full size.
            Shader shader = new LinearGradient(0, 0, 0, getMeasuredWidth(), this.gradientColors, null, LinearGradient.TileMode.MIRROR);//设置线性渐变（渐变方向、渐变色）
            progressPaint.setShader(shader);//为画笔填充渐变显示
            invalidate();
        }
    }

    /**
     * Despite the parameter name, this sets the stroke width; like setBackWidth, the ring box is
     * not recomputed until the next measure.
     */
    public void setProgWidth(int radius) {
        progressPaint.setStrokeWidth(radius);
        invalidate();
    }

    /**
     * @param progress 进度，100为一个圆
     */
    public void setProgress(float progress) {
        // Stored as given, without clamping, and redrawn on the next frame.
        this.progress = progress;
        invalidate();
    }
}
