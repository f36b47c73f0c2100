// Stand-in for the vimedia SDK's app and device parameters (com.vimedia.core.kinetic.common.param.Utils), written
// from its callers (app.sdk.config.AdConfigProvider, com.vellafen.apiimpl.ad.AdInitializer). It gives what the host
// knows (the app's package name and version) and the buy-channel from one setting (setBuyChannel: the ad channel the
// user came from), empty by default, so AdConfigProvider's channel check stays closed on a plain start, and the project
// id from one setting (set_prjid: what the SDK's config gives a configured app), empty by default, and a device id made
// once per install (get_fixImei). The stand-in has no config server: the other parameters are empty. setDB keeps the SDK's debug level.
package com.vimedia.core.kinetic.common.param;

public final class Utils {

    private static volatile int dbLevel;
    private static volatile String buyChannel = "";
    private static volatile String projectId = "";

    private Utils() {
    }

    public static String getBuyChannel() {
        return buyChannel;
    }

    /** The ad channel the user came from; empty when none. */
    public static void setBuyChannel(String channel) {
        buyChannel = channel == null ? "" : channel;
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
        android.content.Context app = host();
        if (app == null) {
            return "";
        }
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String get_package_name() {
        android.content.Context app = host();
        return app == null ? "" : app.getPackageName();
    }

    /** The host app, as the SDK finds it in its process. */
    private static android.content.Context host() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static String get_prjid() {
        return projectId;
    }

    /** The app's project id, as the SDK's config gives it; empty when none. */
    public static void set_prjid(String id) {
        projectId = id == null ? "" : id;
    }

    /** The device's fixed id: made once per install and kept in the SDK's own preferences. */
    public static synchronized String get_fixImei() {
        android.content.Context app = host();
        if (app == null) {
            return "";
        }
        android.content.SharedPreferences prefs;
        try {
            prefs = app.getSharedPreferences("vimedia_device", android.content.Context.MODE_PRIVATE);
        } catch (RuntimeException gone) {
            // the process's app has gone and left no data directory: no host, no id
            return "";
        }
        String id = prefs.getString("fix_imei", "");
        if (id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("fix_imei", id).apply();
        }
        return id;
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
