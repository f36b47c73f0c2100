package app.feature.core.steps.ui.widget.progress.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the step-reward progress bars (FloatImageProgressBar): keeps the progress out of [maxProgress],
 * works out the drawing width and the filled length ([Ads]) before each draw, then draws the bars and
 * what lies over them; subclasses draw both.
 */
public abstract class AdPlacement extends View {

    protected final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int backgroundColor = Color.LTGRAY;
    public int progress;
    public int maxProgress = 100;
    /** The drawing width, in pixels. */
    public float width;
    /** The filled length of the bar, in pixels. */
    public float Ads;

    public AdPlacement(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Pixels of [value] dp. */
    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    /** Works out the drawing width (and the filled length) from the view's size. */
    public void getDimension() {
        width = getWidth() - getPaddingLeft() - getPaddingRight();
        Ads = (progress / 1.0f / maxProgress) * width;
    }

    public abstract void drawProgressBars(Canvas canvas);

    public abstract void drawForeground(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDimension();
        drawProgressBars(canvas);
        drawForeground(canvas);
    }
}
