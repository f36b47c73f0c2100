/*
 * Holds four int constants starting with 0x7f08. Three of them, id4, id3 and id1, are consecutive
 * values.
 */
package app.res.core.ui.styles;

  public final class BoolIds {

    static {
      id1 = 0x7f080584;
      id2 = 0x7f08062c;
      id3 = 0x7f080583;
      id4 = 0x7f080582;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
    public static final int id4;
  }
