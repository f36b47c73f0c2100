/*
 * Holds two int arrays and three ints (1, 0 and 0), each of which is a valid index into the
 * two-element idArray1.
 */
package app.res.core.ui.ids;

  public final class ResourceIndex {

    static {
      id1 = 0x00000001;
      id3 = 0;
      id2 = 0;

      idArray1 = new int[] {
        0x7f0401e3,
        0x7f040387,
      };

      idArray2 = new int[] {
        0x7f0403d6,
      };
    }

    public static final int id1;
    public static final int id3;
    public static final int id2;
    /**
     * Only the array reference is final; any code can overwrite the elements, and every reader
     * sees the change.
     */
    public static final int[] idArray1;
    public static final int[] idArray2;
  }
