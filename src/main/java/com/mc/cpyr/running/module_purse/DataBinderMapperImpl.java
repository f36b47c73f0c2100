/*
 * Resolves data binding classes for this module's two layouts and lists the other mappers the
 * binding framework is also given. layoutIds maps layout resource ids to local constants. The
 * single-view getDataBinder uses that constant to pick the layout, checks the root view's tag
 * against an expected decoded tag string, and constructs the matching binding implementation.
 * getLayoutId goes the other way, from a tag string to a layout id through ViewIdMap.layoutTags.
 * Unknown layouts or tags yield null or 0.
 */
package com.mc.cpyr.running.module_purse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_FRAGMENTWALLET = 1;

    private static final int LAYOUT_FRAGMENTWINNEXBOX = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(app.ui.AdPlacement.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
        layoutIds.put(app.ui.AdPlacement.R.layout.fragment_winnex_box, LAYOUT_FRAGMENTWINNEXBOX);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In the view-array variant, the only outcome besides null is an exception, thrown when
        // the layout is known and the first view has no tag; a binding is never built from a view
        // array here.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 215));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unregistered tag is absent from the map and yields 0.
        Integer tmpVal = ViewIdMap.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This is 0 for any layout that is not registered in layoutIds, and then the method
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout must carry a root tag; a missing tag throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 129));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTWALLET: {
                    // The tag must equal the expected decoded string exactly; any other tag throws
                    // IllegalArgumentException with the tag appended.
                    if (StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
                        return new app.ui.AdPlacement.databinding.FragmentWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 36) + tag);
                }
                case  LAYOUT_FRAGMENTWINNEXBOX: {
                    if (StringDecoder.decode(new byte[]{}, 175).equals(tag)) {
                        return new app.ui.AdPlacement.databinding.FragmentWinnexBoxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 214) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 19 matches the 19 mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.test.withdraw.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    public static class ViewIdMap {
        /**
         * Keys are decoded once during class initialization and map a tag string back to the
         * layout resource id that getLayoutId returns.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(2);

        static {
            layoutTags.put(StringDecryptor.decrypt2(new byte[]{}, 186), app.ui.AdPlacement.R.layout.fragment_wallet);
            layoutTags.put(StringDecoder.decode(new byte[]{}, 52), app.ui.AdPlacement.R.layout.fragment_winnex_box);
        }
    }
}
