/*
 * Holds seven int constants, all starting with 0x7f08, each assigned once in the static
 * initializer and read through public static fields.
 */
package app.res.core.ui.ids;

  public final class LayoutIds {

    static {
      id1 = 0x7f0803c3;
      id2 = 0x7f08008a;
      id3 = 0x7f0803bc;
      id4 = 0x7f080079;
      id5 = 0x7f080454;
      id6 = 0x7f080065;
      id7 = 0x7f0803c2;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
    public static final int id4;
    public static final int id5;
    public static final int id6;
    public static final int id7;
  }
