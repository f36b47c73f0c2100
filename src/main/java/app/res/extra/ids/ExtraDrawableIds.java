/*
 * Holds five int constants starting with 0x7f11. The values of id1, id2 and id5 are consecutive,
 * and so are those of id4 and id3.
 */
package app.res.extra.ids;

  public final class ExtraDrawableIds {

    static {
      id1 = 0x7f1101b8;
      id2 = 0x7f1101b9;
      id3 = 0x7f11002f;
      id4 = 0x7f11002e;
      id5 = 0x7f1101ba;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
    public static final int id4;
    public static final int id5;
  }
