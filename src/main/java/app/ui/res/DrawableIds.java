/*
 * Groups three literal int constants named for a drawable shape, an icon and a background.
 */
package app.ui.res;

public final class DrawableIds {


    public static final int drawableShape = 2131231856;
    public static final int drawableIcon = 2131231855;
    public static final int drawableBg = 2131231853;
}
