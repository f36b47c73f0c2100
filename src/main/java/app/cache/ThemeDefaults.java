package app.cache;

/** Colour app.cache.util.ThemeUtils falls back to when the theme has no accent colour. */
public final class ThemeDefaults {
    public static final int fallbackRes = cn.mtjandroidkc.plpctseasy.R.color.news_accent;

    private ThemeDefaults() {}
}
