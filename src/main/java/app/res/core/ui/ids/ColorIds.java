/*
 * Holds fifty-five int constants that are set once in the static initializer when the class is
 * first initialized, then read by other code through the public fields. All of the values start
 * with 0x7f09. Two of them also appear in ExtraLayoutIds, so callers can get equal ints from
 * either class. The class has no methods and keeps no state beyond these fields.
 */
package app.res.core.ui.ids;

  /**
   * Being final, the class cannot be subclassed. It still has the implicit public constructor, but
   * an instance would carry nothing because every field is static.
   */
  public final class ColorIds {

    static {
      // The block only assigns to the fields, which Java allows before their declarations further
      // down; reading a field here by its simple name would not compile. Each blank final must get
      // exactly one assignment, so a new field needs a new line here.
      id1 = 0x7f0901c3;
      id2 = 0x7f0900ca;
      id3 = 0x7f0901de;
      id4 = 0x7f0906e9;
      id5 = 0x7f0900cc;
      id6 = 0x7f0905ed;
      id7 = 0x7f0906ec;
      id8 = 0x7f0901e0;
      id9 = 0x7f0901ad;
      id10 = 0x7f090848;
      id11 = 0x7f0902a1;
      id12 = 0x7f0902a4;
      id13 = 0x7f0901a2;
      id14 = 0x7f0901c5;
      id15 = 0x7f0901c4;
      id16 = 0x7f0901df;
      id17 = 0x7f0905ef;
      id18 = 0x7f09009e;
      id19 = 0x7f09061c;
      id20 = 0x7f0905ea;
      id21 = 0x7f0906ef;
      id22 = 0x7f0900be;
      id23 = 0x7f090550;
      id24 = 0x7f0901ae;
      id25 = 0x7f0905e9;
      id26 = 0x7f0900de;
      id27 = 0x7f0901dd;
      id28 = 0x7f0905ee;
      id29 = 0x7f09009d;
      id30 = 0x7f090a0e;
      id31 = 0x7f090150;
      id32 = 0x7f0902a7;
      id33 = 0x7f0905eb;
      id34 = 0x7f090a1f;
      // Same value as ExtraLayoutIds.id9.
      id35 = 0x7f090a1a;
      id36 = 0x7f0900eb;
      id37 = 0x7f0909aa;
      // Same value as ExtraLayoutIds.id2.
      id38 = 0x7f090834;
      id39 = 0x7f090159;
      id40 = 0x7f0906b1;
      id41 = 0x7f0900cb;
      id42 = 0x7f09009b;
      id43 = 0x7f09023e;
      id44 = 0x7f0901ab;
      id45 = 0x7f090685;
      id46 = 0x7f0901e1;
      id47 = 0x7f090660;
      id48 = 0x7f090227;
      id49 = 0x7f09099e;
      id50 = 0x7f0900ce;
      id51 = 0x7f0905ec;
      id52 = 0x7f0901fc;
      id53 = 0x7f0900c9;
      id54 = 0x7f0905e8;
      id55 = 0x7f0902a3;
    }

    /**
     * These are blank finals, not constant expressions, so other classes read them at run time
     * instead of inlining them, and they cannot be used as switch case labels.
     */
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
    public static final int id30;
    public static final int id31;
    public static final int id32;
    public static final int id33;
    public static final int id34;
    public static final int id35;
    public static final int id36;
    public static final int id37;
    public static final int id38;
    public static final int id39;
    public static final int id40;
    public static final int id41;
    public static final int id42;
    public static final int id43;
    public static final int id44;
    public static final int id45;
    public static final int id46;
    public static final int id47;
    public static final int id48;
    public static final int id49;
    public static final int id50;
    public static final int id51;
    public static final int id52;
    public static final int id53;
    public static final int id54;
    public static final int id55;
  }
