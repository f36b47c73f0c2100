/*
 * Holds three int constants starting with 0x7f0c, the high bytes that DrawableIds and DimenIds
 * also use.
 */
package app.res.extra.ids;

  public final class ExtraColorIds {

    static {
      id1 = 0x7f0c0217;
      id2 = 0x7f0c0073;
      id3 = 0x7f0c005d;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
  }
