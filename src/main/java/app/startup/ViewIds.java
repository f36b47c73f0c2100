package app.startup;

import cn.mtjandroidkc.plpctseasy.R;

/** View ids of the image and task-status rows (ui/list/images/adapter). */
public final class ViewIds {

    public static final int image = R.id.image;

    public static final int text = R.id.text;

    public static final int title = R.id.title;

    public static final int icon = R.id.icon;

    public static final int progress = R.id.progress;

    private ViewIds() {
    }
}
