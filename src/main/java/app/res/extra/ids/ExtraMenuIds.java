/*
 * Holds two int constants, id1 and id2, both starting with 0x7f12.
 */
package app.res.extra.ids;

  public final class ExtraMenuIds {

    static {
      id1 = 0x7f120351;
      id2 = 0x7f120004;
    }

    public static final int id1;
    public static final int id2;
  }
