/*
 * Extends the standard width and height layout params with a popup's x and y offsets, its anchor
 * view and an alignment value, kept as plain fields that start at 0 or null and change only
 * through their setters, with no checks.
 */
package app.ui.overlay.view;

import android.view.View;
import android.view.ViewGroup;

/** Layout params of a popup view (app.ui.layout.ScreenUtils2): its size, offsets, anchor view and alignment. */
public class PopupLayoutParams extends ViewGroup.LayoutParams {

    private int offsetX;
    private int offsetY;
    private View anchor;
    private int alignment;

    /**
     * Width and height pass to the base class unchanged, so MATCH_PARENT and WRAP_CONTENT keep
     * their usual meaning.
     */
    public PopupLayoutParams(int width, int height) {
        super(width, height);
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public View getAnchor() {
        return anchor;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
