/*
 * Turns data-binding requests into binding objects for five layouts of this module, and points the
 * framework to the binding mappers of other modules. INTERNAL_LAYOUT_ID_LOOKUP turns a layout
 * resource id into a case number from 1 to 5. The single-view getDataBinder picks a binding class
 * by that number, then checks the root view's tag against an expected string before building the
 * binding. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerBrLookup. Both tables are filled once in static initializers and only read afterward.
 */
package com.mc.cpyr.running.module_redPacket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.redpacket.gesture.module.main.LazyFactory;
import app.redpacket.gesture.module.main.databinding.AdPlacement;
import app.redpacket.gesture.module.main.databinding.DialogBinding;
import app.redpacket.gesture.module.main.databinding.FeatureSwitch;
import app.redpacket.gesture.module.main.databinding.ItemBinding;
import app.redpacket.gesture.module.main.databinding.RouteEntry;
import app.util.crypto.string.codec.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index (1..5).
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LazyFactory.LAYOUT_CMAINFRAGMENT, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LazyFactory.LAYOUT_CSPLASHSCANACTIVITY, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LazyFactory.LAYOUT_CSTEPRBFRAGMENT, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LazyFactory.LAYOUT_RVITEMLAYOUT, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LazyFactory.LAYOUT_TMAINFRAGMENT, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array skips every check. For a known layout, only the first view's tag is
    // checked, and it must not be null. Any call that passes the check still returns null.
    if(views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 226));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String localizable) {
    // A null key returns 0 without a map lookup.
    if(localizable == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and the ternary turns that null into 0 instead
    // of unboxing it.
    Integer tmpVal = InnerBrLookup.brIds.get(localizable);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                       int layoutId) {
    // Example: a layoutId equal to LAYOUT_CSTEPRBFRAGMENT maps to 3, so case 3 builds a RouteEntry
    // only if the view's tag matches. An unknown id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so the method
      // fails here, before the switch.
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 202));
      }
      // Each case calls equals on the decoded string with the tag as its argument, so a tag that
      // is not an equal String never matches. On a mismatch the tag is appended to the exception
      // message.
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new AdPlacement(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 212) + tag);
        }
        case  2: {
          if(StringDecryptor.decrypt2(new byte[]{}, 38).equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 246) + tag);
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            return new RouteEntry(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 240) + tag);
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
            return new FeatureSwitch(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 225) + tag);
        }
        case  5: {
          if(StringDecryptor.decrypt2(new byte[]{}, 56).equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 98) + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. The null means this
    // mapper builds no binding for that layout.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below. They are returned in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag strings to layout resource ids.
  public static class InnerBrLookup {
    /**
     * The keys are decoded once, when the class is initialized. If two decoded keys were equal,
     * the later put would replace the earlier layout id.
     */
    public static final HashMap<String, Integer> brIds = new HashMap<String, Integer>(5);

    static {
      brIds.put(StringDecoder.decode(new byte[]{}, 153), LazyFactory.LAYOUT_CMAINFRAGMENT);
      brIds.put(StringDecoder.decode(new byte[]{}, 163), LazyFactory.LAYOUT_CSPLASHSCANACTIVITY);
      brIds.put(StringDecoder.decode(new byte[]{}, 12), LazyFactory.LAYOUT_CSTEPRBFRAGMENT);
      brIds.put(StringDecoder.decode(new byte[]{}, 246), LazyFactory.LAYOUT_RVITEMLAYOUT);
      brIds.put(StringDecryptor.decrypt2(new byte[]{}, 140), LazyFactory.LAYOUT_TMAINFRAGMENT);
    }
  }
}
