/*
 * Holds a single literal int constant named as the default duration.
 */
package app.ui.res;

public final class IntegerIds {

    public static final int defaultDuration = 2131820809;
}
