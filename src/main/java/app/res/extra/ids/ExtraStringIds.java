/*
 * Holds three consecutive int constants in descending order, from id1 at 0x7f080352 down to id3 at
 * 0x7f080350.
 */
package app.res.extra.ids;

  public final class ExtraStringIds {

    static {
      id1 = 0x7f080352;
      id2 = 0x7f080351;
      id3 = 0x7f080350;
    }

    public static final int id1;
    public static final int id2;
    public static final int id3;
  }
