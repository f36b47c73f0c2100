// Stand-in for the vimedia ad SDK's definitions (com.vimedia.ad.common.ADDefine), written from its caller
// ad.logger.AdLogger: the result of loading an ad.
package com.vimedia.ad.common;

public final class ADDefine {

    private ADDefine() {
    }

    /** The result of loading an ad. */
    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
