// Stand-in for the vimedia SDK's app and device parameters (com.vimedia.core.kinetic.common.param.Utils), written
// from its callers (app.sdk.config.AdConfigProvider, com.vellafen.apiimpl.ad.AdInitializer). The stand-in SDK has
// no config server and no channel files behind it: every parameter is empty, so there is no buy-channel (which
// keeps ads off under AdConfigProvider's channel check). setDB keeps the SDK's debug level.
package com.vimedia.core.kinetic.common.param;

public final class Utils {

    private static volatile int dbLevel;

    private Utils() {
    }

    public static String getBuyChannel() {
        return "";
    }

    public static String getBuyChannel2() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_appname() {
        return "";
    }

    public static String get_app_ver() {
        return "";
    }

    public static String get_package_name() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_c_lsn() {
        return "";
    }

    public static void setDB(int level) {
        dbLevel = level;
    }
}
