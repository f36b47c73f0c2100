// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers. Not part of the real library: the real DataBindingUtil finds its mappers
// through a root mapper generated into the app, and this project has none. The app registers its
// module mappers here instead, e.g. at start-up:
//     DataBinderMapperRegistry.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
// Each mapper's collectDependencies() are registered with it.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataBinderMapperRegistry {

    /** The registered mappers, dependencies included, in the order they are asked. */
    public static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    private static final Set<Class<?>> registered = new HashSet<>();
    private static boolean triedGeneratedRoot;

    private DataBinderMapperRegistry() {
    }

    /** Registers a mapper and, recursively, the mappers it depends on; each class only once. */
    public static synchronized void add(DataBinderMapper mapper) {
        if (mapper == null || !registered.add(mapper.getClass())) {
            return;
        }
        MAPPERS.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                add(dependency);
            }
        }
    }

    /** A snapshot of the mappers; also picks up a root mapper under the name a real build would generate, if one is ever added. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (!triedGeneratedRoot) {
            triedGeneratedRoot = true;
            try {
                Object root = Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
                if (root instanceof DataBinderMapper) {
                    add((DataBinderMapper) root);
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // no generated root mapper: only the registered ones are asked
            }
        }
        return new ArrayList<>(MAPPERS);
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    static int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}
