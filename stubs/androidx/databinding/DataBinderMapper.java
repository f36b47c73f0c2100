// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers: the generated */DataBinderMapperImpl classes extend this and override the
// methods below.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id to the binding class generated for it, for one module. */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout whose root is {@code view}, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Same, for a {@code <merge>} layout that added several root views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Returns the layout id for a root tag such as "layout/foo_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** No project mapper names its BR ids, so the default knows none. */
    public String convertBrIdToString(int id) {
        return null;
    }
}
