package app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BadgeViewBinding;

/** The binding mapper of the app.* layouts: layout/badge_view. Register it with DataBinderMapperRegistry.add. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_BADGE_VIEW = "layout/badge_view_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.badge_view) {
            Object tag = view.getTag();
            if (!TAG_BADGE_VIEW.equals(tag)) {
                throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
            }
            return new BadgeViewBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_BADGE_VIEW.equals(tag) ? R.layout.badge_view : 0;
    }
}
