/*
 * Holds one int constant, id1, assigned once during class initialization.
 */
package app.res.core.ui.ids;

  public final class StringIds {

    static {
      id1 = 0x7f060196;
    }

    public static final int id1;
  }
