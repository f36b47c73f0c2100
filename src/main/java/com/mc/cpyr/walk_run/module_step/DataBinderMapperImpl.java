/*
 * Maps this module's layout resource ids to generated data-binding classes and back.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a local constant. The single-view getDataBinder
 * switches on that constant, checks the root view's tag and constructs the matching binding.
 * getLayoutId goes the other way through KeyIdMap, which holds the same two layout ids.
 * collectDependencies lists the mappers of other modules to be consulted alongside this one.
 */
package com.mc.cpyr.walk_run.module_step;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.walkrun.step.module.main.AdRequest;
import app.common.util.text.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_FIRST = 1;

  private static final int LAYOUT_SECOND = 2;

  /**
   * Keyed by layout resource id and valued by LAYOUT_FIRST or LAYOUT_SECOND; it is filled once in
   * the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.newInstance, LAYOUT_FIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.secondLayout, LAYOUT_SECOND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array yields null rather than an
    // exception.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the root tag is checked; no binding is built from several roots.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 94));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same value the SparseIntArray gives for an unmapped layout; the
    // null check avoids unboxing a missing entry.
    Integer tmpVal = KeyIdMap.keyIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The view is dereferenced only when the layout id is mapped; an unmapped id returns null even
    // if view is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 86));
      }
      // Each case accepts only its own expected tag. For example, a layout id mapped to
      // LAYOUT_SECOND whose root carries the second expected tag gets a SecondLayoutBindingImpl,
      // while any other tag throws with that tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_FIRST: {
          if (StringDecoder.decode(new byte[]{}, 126).equals(tag)) {
            return new app.walkrun.step.module.main.databinding.FirstLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 224) + tag);
        }
        case  LAYOUT_SECOND: {
          if (StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new app.walkrun.step.module.main.databinding.SecondLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 17) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 17 matches the seventeen mappers added below.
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

  /**
   * Reverse table from a root tag string to its layout id.
   */
  public static class KeyIdMap {
    public static final HashMap<String, Integer> keyIds = new HashMap<String, Integer>(2);

    static {
      keyIds.put(StringDecryptor.decrypt2(new byte[]{}, 68), AdRequest.newInstance);
      keyIds.put(StringDecryptor.decrypt2(new byte[]{}, 87), AdRequest.secondLayout);
    }
  }
}
