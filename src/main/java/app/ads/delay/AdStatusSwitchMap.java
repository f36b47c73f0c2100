/*
 * Holds four lookup tables that turn an AdStatus into a small case number, each indexed by the
 * constant's ordinal and sized to the full set of AdStatus values. The tables are filled once in
 * the static initializer and only read afterwards. A constant that is not set in a table reads as
 * 0.
 */
package app.ads.delay;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Ordinal lookup tables for switches over AdStatus.
public final class AdStatusSwitchMap {
  /**
   * Only LOAD_END is set, to 1, so every other status looks up 0.
   */
  public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
  /**
   * Maps SHOW_SUCCESS, CLICK, CLOSE and ERROR to 1 through 4.
   */
  public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;
  /**
   * Has the same contents as the previous table, but it is a separate array.
   */
  public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$;
  /**
   * Sets only SHOW_SUCCESS to 1 and CLICK to 2, so CLOSE and ERROR read 0 here, unlike the two
   * tables above.
   */
  public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$;

  static {
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.LOAD_END.ordinal()] = 1;
    // The later arrays are created here instead of at their declarations, so each one exists
    // before the writes that follow it.
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
    AdStatus showSuccess = AdStatus.SHOW_SUCCESS;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[showSuccess.ordinal()] = 1;
    AdStatus click = AdStatus.CLICK;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[click.ordinal()] = 2;
    AdStatus close = AdStatus.CLOSE;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[close.ordinal()] = 3;
    AdStatus error = AdStatus.ERROR;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[error.ordinal()] = 4;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$ = new int[AdStatus.values().length];
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[showSuccess.ordinal()] = 1;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[click.ordinal()] = 2;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[close.ordinal()] = 3;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[error.ordinal()] = 4;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$ = new int[AdStatus.values().length];
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$[showSuccess.ordinal()] = 1;
    $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$[click.ordinal()] = 2;
  }
}
