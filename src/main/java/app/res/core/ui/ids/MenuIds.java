/*
 * Holds a single int constant, id1, set once when the class initializes.
 */
package app.res.core.ui.ids;

  public final class MenuIds {

    static {
      id1 = 0x7f12013e;
    }

    public static final int id1;
  }
