/*
 * Holds six ints that form a permutation of 0 to 5, plus a six-element array, so each int indexes
 * idArray1 exactly once. For example, idArray1[id1] is idArray1[4], which is 0x7f0404d1.
 */
package app.res.core.ui.styles;

  public final class AttrIds {

    static {
      id1 = 4; // (0x00000004)
      id2 = 1; // (0x00000001)
      id3 = 2; // (0x00000002)
      id4 = 0; // (0x00000000)
      id5 = 5; // (0x00000005)
      id6 = 3; // (0x00000003)

      idArray1 = new int[] {
        0x7f04006b,
        0x7f040083,
        0x7f040084,
        0x7f0404a0,
        0x7f0404d1,
        0x7f0404d2,
      };
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
    public static final int id4;
    public static final int id5;
    public static final int id6;
    public static final int[] idArray1;
  }
