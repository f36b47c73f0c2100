/*
 * Holds twenty-nine int constants assigned in the static initializer, all starting with 0x7f0c.
 * Two of them stand apart: id7 is 0x7f0c030d and id22 is 0x7f0c0177. The other twenty-seven cover
 * every value from 0x7f0c019b to 0x7f0c01b5 exactly once, but not in field order: id17 is the
 * lowest and id23 the highest.
 */
package app.res.core.ui.ids;

  public final class DrawableIds {

    static {
      id1 = 0x7f0c01ab;
      id2 = 0x7f0c019f;
      id3 = 0x7f0c01af;
      id4 = 0x7f0c01a1;
      id5 = 0x7f0c01b1;
      id6 = 0x7f0c01a9;
      id7 = 0x7f0c030d;
      id8 = 0x7f0c01a7;
      id9 = 0x7f0c01ad;
      id10 = 0x7f0c01ac;
      id11 = 0x7f0c01b0;
      id12 = 0x7f0c019c;
      id13 = 0x7f0c019d;
      id14 = 0x7f0c01aa;
      id15 = 0x7f0c01a3;
      id16 = 0x7f0c01ae;
      id17 = 0x7f0c019b;
      id18 = 0x7f0c01a5;
      id19 = 0x7f0c01a4;
      id20 = 0x7f0c01a6;
      id21 = 0x7f0c01a0;
      id22 = 0x7f0c0177;
      id23 = 0x7f0c01b5;
      id24 = 0x7f0c01a8;
      id25 = 0x7f0c01b2;
      id26 = 0x7f0c01b4;
      id27 = 0x7f0c01a2;
      id28 = 0x7f0c01b3;
      id29 = 0x7f0c019e;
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
    public static final int id15;
    public static final int id16;
    public static final int id17;
    public static final int id18;
    public static final int id19;
    public static final int id20;
    public static final int id21;
    public static final int id22;
    public static final int id23;
    public static final int id24;
    public static final int id25;
    public static final int id26;
    public static final int id27;
    public static final int id28;
    public static final int id29;
  }
