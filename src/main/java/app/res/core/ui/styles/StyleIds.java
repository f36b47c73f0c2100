/*
 * Holds thirteen int constants assigned in the static initializer. They start with 0x7f09, the
 * same high bytes used by ColorIds and ExtraLayoutIds, but none of these thirteen values appears
 * in either of those classes. The values are not in ascending order, and nothing in the class
 * depends on their order.
 */
package app.res.core.ui.styles;

  public final class StyleIds {

    static {
      id1 = 0x7f0902a5;
      id2 = 0x7f0902ee;
      id3 = 0x7f09026c;
      id4 = 0x7f09029f;
      id5 = 0x7f09076f;
      id6 = 0x7f090223;
      id7 = 0x7f09085f;
      id8 = 0x7f09077f;
      id9 = 0x7f090992;
      id10 = 0x7f0902aa;
      id11 = 0x7f0901da;
      id12 = 0x7f0902ef;
      id13 = 0x7f0902a2;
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
  }
