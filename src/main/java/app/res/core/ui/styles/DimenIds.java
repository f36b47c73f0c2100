/*
 * Holds three int constants starting with 0x7f0c, set once in the static initializer.
 */
package app.res.core.ui.styles;

  public final class DimenIds {

    static {
      id1 = 0x7f0c029f;
      id2 = 0x7f0c029e;
      id3 = 0x7f0c0024;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
  }
