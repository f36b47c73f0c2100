package app.news.hot.fragment;

import cn.mtjandroidkc.plpctseasy.R;

/** View ids of the news screens and the hot-news widget. */
public final class NavigationMode {
    public static final int tv_date = R.id.tv_date;
    public static final int tv_week = R.id.tv_week;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int btn_switch = R.id.btn_switch;
    public static final int lv_hot_list = R.id.lv_hot_list;
    public static final int layout_more = R.id.layout_more;
    public static final int layout_item = R.id.layout_item;
    public static final int tv_item_title = R.id.tv_item_title;
    public static final int iv_top = R.id.iv_top;
    public static final int tv_empty = R.id.tv_empty;
    /** The container the news pages put their child page in. */
    public static final int Loading = R.id.news_container;

    private NavigationMode() {}
}
