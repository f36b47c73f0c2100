/*
 * Gives switch statements a case number for each AdStatus ordinal: SHOW_SUCCESS maps to 1, and
 * every other status stays 0.
 */
package app.ad.switchmap;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class AdStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
    }
}
