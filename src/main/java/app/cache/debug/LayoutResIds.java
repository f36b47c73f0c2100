package app.cache.debug;

public final class LayoutResIds {
    public static final int LAYOUT_1 = R.layout.translate_activity;
    public static final int LAYOUT_2 = R.layout.translate_config;
    public static final int LAYOUT_3 = R.layout.layout_result;
    public static final int LAYOUT_4 = R.layout.item_record_fab;
}
