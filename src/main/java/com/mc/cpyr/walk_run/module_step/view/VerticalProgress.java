/*
 * Custom view that draws a vertical bar filling upward from the bottom. The constructor reads the
 * styling from XML attributes and creates the shared Paint and RectF. onMeasure stores the size
 * that onDraw uses, and setProgress stores a capped value and a colour, then requests a redraw.
 * Colours are kept as colour resource ids and resolved on every draw.
 */
package com.mc.cpyr.walk_run.module_step.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.walkrun.step.module.main.Styleable;
import app.walkrun.step.module.main.UninstallDialogTrigger;

public class VerticalProgress extends View {

    /**
     * Measured size minus one pixel, set in onMeasure; these stay 0 until the first measure pass.
     */
    public int viewWidth;
    public int viewHeight;

    public Paint paint;
    public RectF rect;

    //实际进度
    public int progress = 10;
    public int max = 100;
    //圆角半径
    public int cornerRadius;

    //是否有边框
    public boolean hasBorder;
    //边框宽
    public int borderWidth;
    //是否使用渐变
    public boolean gradientEnabled;
    //背景色
    public int backgroundColor;
    //渐变开始色
    public int gradientStartColor;
    //渐变结束色
    public int gradientEndColor;
    //进度条颜色
    public int progressColor;

    public VerticalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * progressColor is a colour resource id and also colours the inset rectangle when hasBorder is
     * set; postInvalidate lets this be called off the UI thread.
     */
    public void setProgress(int progress, int progressColor) {
        this.progressColor = progressColor;
        this.progress = progress > max ? max : progress;
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of 0 is replaced once by half the width: a 40 px wide view gives viewWidth 39
        // and a radius of 19.
        if (cornerRadius == 0)
            cornerRadius = viewWidth / 2;
        // The background fills the whole view, then an inset rectangle borderWidth pixels in is
        // drawn in progressColor, leaving a border of backgroundColor.
        if (hasBorder) {
            //画底
            rect.set(0, 0, viewWidth, viewHeight);
            paint.setColor(getResources().getColor(backgroundColor));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            //画环
            paint.setColor(getResources().getColor(progressColor));
            rect.set(borderWidth, borderWidth, viewWidth - borderWidth, viewHeight - borderWidth);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        if (progress == 0)
            return;
        //画进度
        paint.setColor(getResources().getColor(progressColor));
        float progressPercent = progress / max;
        // The fill rises from the bottom by progress percent of viewHeight: viewHeight 199 and
        // progress 50 give a top of 99.5.
        rect.set(0, viewHeight - progress / 100.0F * viewHeight, viewWidth, viewHeight);
        // The shader takes over from the solid progressColor for this fill only.
        if (gradientEnabled) {
            //设置渐变
            LinearGradient gradient = new LinearGradient(0, 0, progressPercent * viewWidth, viewHeight, getResources().getColor(gradientStartColor), getResources().getColor(gradientEndColor), Shader.TileMode.CLAMP);
            //设置线性梯度
            paint.setShader(gradient);
        }
        //绘制一个圆角矩形
        Path path = new Path();
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top end of the fill is rounded.
        path.addRoundRect(rect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CCW);
        canvas.drawPath(path, paint);
        // The Paint is shared across draws, so the shader is cleared to keep the next background
        // and inset rectangle solid.
        paint.setShader(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth() - 1;
        viewHeight = getMeasuredHeight() - 1;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        // Without attrs every field keeps its Java default, so borderWidth stays 0 rather than the
        // 10 px attribute default.
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, Styleable.VerticalProgress);
            // Read with getInt, so the radius is a raw pixel count with no density scaling.
            cornerRadius = typedArray.getInt(Styleable.VerticalProgress_cornerRadius, 0);
            hasBorder = typedArray.getBoolean(Styleable.VerticalProgress_hasBorder, false);
            gradientEnabled = typedArray.getBoolean(Styleable.VerticalProgress_gradientEnabled, false);
            gradientStartColor = typedArray.getResourceId(Styleable.VerticalProgress_gradientStartColor, UninstallDialogTrigger.DEFAULT_RES_ID);
            progressColor = typedArray.getResourceId(Styleable.VerticalProgress_progressColor, UninstallDialogTrigger.DEFAULT_RES_ID);
            gradientEndColor = typedArray.getResourceId(Styleable.VerticalProgress_gradientEndColor, UninstallDialogTrigger.DEFAULT_RES_ID);
            backgroundColor = typedArray.getResourceId(Styleable.VerticalProgress_backgroundColor, UninstallDialogTrigger.DEFAULT_RES_ID);
            borderWidth = typedArray.getDimensionPixelSize(Styleable.VerticalProgress_borderWidth, 10);

        }
        if (typedArray != null)
            typedArray.recycle();
        // Created once and reused by every onDraw, which needs both to be non-null.
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

}
