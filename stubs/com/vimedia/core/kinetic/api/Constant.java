// Stand-in for the vimedia SDK's constants (com.vimedia.core.kinetic.api.Constant), written from its callers
// (app.sdk.SdkInitializer, app.sdk.config.ConfigMapper, CfgResultChecker, AdConfigProvider): the config types the
// SDK fetches and the result codes it reports for each, in the order ConfigMapper gives their indexes.
package com.vimedia.core.kinetic.api;

public final class Constant {

    private Constant() {
    }

    /** The configs the SDK fetches. */
    public enum CFGTYPE {
        CTYPE_MM,
        CTYPE_AD,
        CTYPE_XYX,
        CTYPE_GAME
    }

    /** The result of fetching a config. */
    public enum CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG
    }
}
