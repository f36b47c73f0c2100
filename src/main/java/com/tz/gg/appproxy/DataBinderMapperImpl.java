/*
 * Resolves Android data binding for four layouts of this module. A layout resource id is mapped to
 * a small local index, the view's tag is checked against an expected decoded string, and the
 * matching binding class is constructed. getLayoutId goes the other way, turning a tag string back
 * into a layout resource id through InnerLayoutIdLookup. collectDependencies gives the data
 * binding framework the mappers of other modules, so layouts not listed here can be resolved
 * there. Both lookup tables are filled once in static initializers before any method reads them.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util.crypto.text.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import app.cache.debug.LayoutResIds;
import app.cache.debug.proxy.databinding.AcitvityFilterinstalledBindingImpl;
import app.cache.debug.proxy.databinding.ActivityMainBindingImpl;
import app.cache.debug.proxy.databinding.ActivityRouterBindingImpl;
import app.cache.debug.proxy.databinding.FragmentFeatureBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * mean "not a layout of this module" in the checks below.
     */
    private static final int LAYOUT_ACTIVITY_FILTERINSTALLED = 1;

    private static final int LAYOUT_ACTIVITY_MAIN = 2;

    private static final int LAYOUT_ACTIVITY_ROUTER = 3;

    private static final int LAYOUT_FRAGMENT_FEATURE = 4;

    // Maps layout resource ids to the local binding index.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(
        4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.acitvity_filterinstalled, LAYOUT_ACTIVITY_FILTERINSTALLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.activity_main, LAYOUT_ACTIVITY_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.activity_router, LAYOUT_ACTIVITY_ROUTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.fragment_feature, LAYOUT_FRAGMENT_FEATURE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0)  return null;
        // An unknown layoutId reads back as 0, fails the > 0 test and falls through to the null
        // result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a known layout whose first view has no tag
            // is treated as an error rather than returning null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 25));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
            int layoutId) {
        // Same index lookup as the array overload. For example, LayoutResIds.fragment_feature
        // reads back as 4 and selects the FragmentFeatureBindingImpl case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required: a view of a known layout without one throws before any binding
            // is built.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 78));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENT_FEATURE: {
                    // equals is called on the decoded expected string, so the Object tag may be of
                    // any type and must match exactly. On a mismatch the exception message ends
                    // with the actual tag.
                    if(StringDecryptor.decrypt(new byte[] {}, 106).equals(tag)) {
                        return new FragmentFeatureBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 238) + tag);
                }
                case  LAYOUT_ACTIVITY_ROUTER: {
                    if(StringDecoder.decode(new byte[] {}, 139).equals(tag)) {
                        return new ActivityRouterBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 210) + tag);
                }
                case  LAYOUT_ACTIVITY_MAIN: {
                    if(StringDecryptor.decrypt(new byte[] {}, 186).equals(tag)) {
                        return new ActivityMainBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 247) + tag);
                }
                case  LAYOUT_ACTIVITY_FILTERINSTALLED: {
                    if(StringDecryptor.decrypt(new byte[] {}, 76).equals(tag)) {
                        return new AcitvityFilterinstalledBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 245) + tag);
                }
                // Reached only for an index stored in the lookup table that has no case here.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for a tag that is absent from sKeys.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps tag strings to layout resource ids. As a nested class, its static block runs on the
     * first use of sKeys, which is the first getLayoutId call with a non-null tag.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put(StringDecryptor.decrypt(new byte[] {}, 42), LayoutResIds.acitvity_filterinstalled);
            sKeys.put(StringDecryptor.decrypt(new byte[] {}, 233), LayoutResIds.activity_main);
            sKeys.put(StringDecryptor.decrypt(new byte[] {}, 247), LayoutResIds.activity_router);
            sKeys.put(StringDecryptor.decrypt(new byte[] {}, 222), LayoutResIds.fragment_feature);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added, which the framework consults for layouts
        // this mapper does not know. Every call creates new mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }
}
