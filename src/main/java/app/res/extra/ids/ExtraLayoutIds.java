/*
 * Holds fourteen int constants starting with 0x7f09, each assigned once in the static initializer.
 * Two of them equal values in ColorIds, so a caller comparing the ints cannot tell which class
 * supplied them.
 */
package app.res.extra.ids;

  public final class ExtraLayoutIds {

    static {
      id1 = 0x7f090673;
      // Same value as ColorIds.id37.
      id2 = 0x7f0909aa;
      id3 = 0x7f090a64;
      id4 = 0x7f0901a1;
      id5 = 0x7f09029e;
      id6 = 0x7f090a0b;
      id7 = 0x7f0901a0;
      id8 = 0x7f090a62;
      // Same value as ColorIds.id34.
      id9 = 0x7f090a1f;
      id10 = 0x7f090a63;
      id11 = 0x7f09099a;
      id12 = 0x7f09019f;
      id13 = 0x7f0909ea;
      id14 = 0x7f090672;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
    public static final int id4;
    public static final int id5;
    public static final int id6;
    public static final int id7;
    public static final int id8;
    public static final int id9;
    public static final int id10;
    public static final int id11;
    public static final int id12;
    public static final int id13;
    public static final int id14;
  }
