package app.cache.debug;

import cn.mtjandroidkc.plpctseasy.R;

/**
 * VIEW的ID
 */
public final class ViewResIds {
    /**
     * 编辑框
     */
    public static final int VIEW_1 = R.id.edClickTranslateContent;
    public static final int VIEW_2 = R.id.llComFrame;
    /**
     * 主布局
     */
    public static final int VIEW_3 = R.id.llComMain;
    public static final int VIEW_4 = R.id.llComMasker;
    /**
     * 结果框
     */
    public static final int VIEW_5 = R.id.tvClickTranslateResult;
    /**
     * 语言选择
     */
    public static final int VIEW_6 = R.id.edcoTranslateLang;
    /**
     * 收藏按钮
     */
    public static final int VIEW_7 = R.id.tvTransLikeOnClick;
}
