package app.cache;

/** Theme attribute app.cache.util.ThemeUtils resolves by default: the theme's accent colour. */
public final class ThemeAttrs {
    public static final int defaultAttr = androidx.appcompat.R.attr.colorAccent;

    private ThemeAttrs() {}
}
