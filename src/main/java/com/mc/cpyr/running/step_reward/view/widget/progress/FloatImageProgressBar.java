/*
 * Draws a horizontal rounded progress bar whose filled part grows with progress, a small marker
 * bitmap that rides the end of the fill, and up to five text labels under the bar. getDimension
 * sets the shared drawing state: width, the fill length Ads and barHeight. drawProgressBars paints
 * the track, then the fill, then the marker from that state. onDraw adds the labels after the
 * superclass has drawn. barTop equals the marker height, so the marker sits above the bar at y = 0
 * and the labels go below it.
 */
package com.mc.cpyr.running.step_reward.view.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.feature.core.steps.ui.Drawables;
import app.feature.core.steps.ui.FilterParcel;
import app.feature.core.steps.ui.widget.progress.base.AdPlacement;
import app.util.crypto.text.codec.StringDecoder;

public class FloatImageProgressBar extends AdPlacement {

    /**
     * Set to dp(8) in getDimension; half of it is used as the corner radius, which makes both ends
     * of the bar fully round.
     */
    public float barHeight;

    public Paint textPaint;
    /**
     * Same width the marker bitmap is scaled to, and used as the edge distance at which
     * drawIndicator stops following the fill.
     */
    public float imageWidth = dp(15);
    public int fillColor;
    /**
     * Equal to the marker's scaled height, so the bar starts just under the marker drawn at y = 0.
     */
    public float barTop = dp(21);
    /**
     * Widens the edge zones in drawIndicator; getDimension resets it to 0.
     */
    public float startOffset;
    /**
     * Only the first five entries are drawn, and an empty array draws no labels.
     */
    public String[] labels = {};

    public FloatImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);

        initPaint();
    }

    /**
     * Decodes and rescales the resource on every call, so each drawIndicator pass builds a new 15
     * x 21 dp bitmap.
     */
    private Bitmap getOriginPicture() {
        int w = (int) dp(15);
        int h = (int) dp(21);
        Bitmap src = BitmapFactory.decodeResource(getResources(), Drawables.progressMarker);
        return scaleBitmap(src, w, h);
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix mtx = new Matrix();
        // Each axis is scaled on its own, so a 30 x 42 source becomes 15 x 21 with factors 0.5 and
        // 0.5, and a source of another shape is stretched.
        mtx.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(origin, 0, 0, width, height, mtx, true);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, FilterParcel.progressBarAttrs);
        // Falls back to red when the layout gives no fill color.
        fillColor = typedArray.getColor(FilterParcel.progressFillColor, Color.RED);
        typedArray.getColor(FilterParcel.progressRectColor, Color.RED);
        typedArray.getColor(FilterParcel.progressTriangleColor, Color.RED);
        typedArray.recycle();
    }

    @Override
    public void drawForeground(Canvas canvas) {

    }

    public void setRectColor(int rectColor) {

    }

    public void setTriangleColor(int triangleColor) {

    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void getDimension() {
        super.getDimension();

        // Leaves dp(20) to the right of the bar, where the end marker position and the last label
        // (at width + dp(15)) can fit.
        width -= dp(20);

        // Dividing by 1.0f first makes this floating-point even for integer counts; for example,
        // progress 30 of 120 on a 400 px bar gives Ads = 100.
        Ads = (progress / 1.0f / maxProgress) * width;

        barHeight = dp(8);

        startOffset = 0;
    }

    // Keeps the indicator image inside the bar near both ends.
    public final void drawIndicator(Canvas canvas) {
        // With imageWidth 45 px and startOffset 0, Ads = 30 draws at x = 0, and Ads = 200 draws at
        // 200 - 11.25 = 188.75. On a 400 px bar, Ads = 380 is within 45 of the end, so it draws at
        // 400 - 15 = 385.
        if (Ads < imageWidth + startOffset) {
            canvas.drawBitmap(getOriginPicture(), 0, 0, new Paint());
        } else if (width - Ads < imageWidth + startOffset) {
            canvas.drawBitmap(getOriginPicture(), width - imageWidth / 3, 0, new Paint());
        } else {
            canvas.drawBitmap(getOriginPicture(), Ads - imageWidth / 4, 0, new Paint());
        }
    }

    public final float measureTextWidth(Paint paint, String text) {
        // Null or empty text measures 0, so the label is not shifted.
        if (TextUtils.isEmpty(text)) return 0;

        return paint.measureText(text);
    }

    @Override
    public void drawProgressBars(Canvas canvas) {
        paint.setColor(backgroundColor);

        // The full-width track is drawn before the fill so the fill covers it.
        RectF backBar = new RectF(0, barTop, width, barTop + barHeight);
        canvas.drawRoundRect(backBar, barHeight / 2, barHeight / 2, paint);

        paint.setColor(fillColor);

        RectF rect = new RectF(0, barTop, Ads, barTop + barHeight);

        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);

        // The marker is drawn last so it lies on top of the bar.
        drawIndicator(canvas);
    }

    public final void initPaint() {
        // Creates the paint only once; later calls keep the existing one.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 18)));
            textPaint.setTextSize(dp(12));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are drawn after super.onDraw so they paint over anything it drew.
        drawLabels(canvas);
    }

    // Draws the labels at 0, 1/4, 1/2, 3/4 and the end of the bar.
    public final void drawLabels(Canvas canvas) {
        for (int i = 0; i < 5 && i < labels.length; ++i) {
            // save/restore around each label undoes that label's translate before the next one.
            canvas.save();
            String text = labels[i];
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The baseline sits dp(10) below the bar plus half the font's full height.
            float yPos = barTop + barHeight + dp(10) + (fontMetrics.bottom - fontMetrics.top) / 2;
            switch (i) {
                case 0:
                    canvas.translate(0, 0);
                    canvas.drawText(text, 0, yPos, textPaint);
                    break;
                case 1:
                    // Middle labels are centred on their quarter mark by shifting left half their
                    // measured width.
                    canvas.translate((float) (0.25 * width), 0);
                    canvas.drawText(text, -measureTextWidth(textPaint, text) / 2, yPos, textPaint);
                    break;
                case 2:
                    canvas.translate((float) (0.5 * width), 0);
                    canvas.drawText(text, -measureTextWidth(textPaint, text) / 2, yPos, textPaint);
                    break;
                case 3:
                    canvas.translate((float) (0.75 * width), 0);
                    canvas.drawText(text, -measureTextWidth(textPaint, text) / 2, yPos, textPaint);
                    break;
                case 4:
                    canvas.translate(width + dp(15), 0);
                    // The last label is right-aligned so its end falls at width + dp(15), inside
                    // the space taken off in getDimension.
                    canvas.drawText(text, -measureTextWidth(textPaint, text), yPos, textPaint);
                    break;
                default:
                    canvas.drawText(text, -measureTextWidth(textPaint, text) / 2, yPos, textPaint);
                    break;
            }
            canvas.restore();
        }
    }
}
