/*
 * Holds a three-element array and three ints (1, 2 and 0), each of which is a valid index into
 * that array.
 */
package app.res.extra.ids;

  public final class ExtraResourceIndex {

    static {
      id1 = 0x00000001;
      id3 = 0;
      id2 = 0x00000002;

      idArray1 = new int[] {
        0x7f040141,
        0x7f040142,
        0x7f040143,
      };
    }

    public static final int id1;
    public static final int id3;
    public static final int id2;
    public static final int[] idArray1;
  }
