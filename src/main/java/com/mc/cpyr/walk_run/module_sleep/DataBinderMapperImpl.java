/*
 * Maps layout resource ids and layout tag strings to this module's generated data-binding classes,
 * as a DataBinderMapper for the data-binding framework. A static SparseIntArray turns each known
 * layout id into a local index from 1 to 4. The single-view getDataBinder switches on that index,
 * checks the root view's tag against an expected string, and constructs the matching binding.
 * getLayoutId resolves a tag back to a layout id through the nested LayoutNameMap.
 * collectDependencies returns the mappers of other modules for the framework to register alongside
 * this one.
 */
package com.mc.cpyr.walk_run.module_sleep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sleep.module.feature.main.Layouts;
import app.util.crypto.strings.StringDecoder;
import app.util.crypto.StringDecryptor;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.sleep.module.feature.main.databinding.RouteEntry;
import app.sleep.module.feature.main.databinding.FeatureSwitch;
import app.sleep.module.feature.main.databinding.AdPlacement;
import app.sleep.module.feature.main.databinding.SleepPanel;

public class DataBinderMapperImpl extends DataBinderMapper {

  // layout id -> local index used by the binding lookups below
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
    // "layout not handled here".
    layoutIds.put(Layouts.ad_placement, 1);
    layoutIds.put(Layouts.feature_switch, 2);
    layoutIds.put(Layouts.route_entry, 3);
    layoutIds.put(Layouts.sleep_item, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array skips every check and returns null.
    if (views != null && views.length != 0) {
      if (layoutIds.get(layoutId) > 0) {
        // Only the first view's tag is inspected; a registered layout whose first view has no tag
        // fails with a RuntimeException.
        if (views[0].getTag() == null) {
          throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, 27));
        }
        return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.nameIds.get(tag);
    // The null check comes before unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, Layouts.route_entry gives 3 and reaches the RouteEntry case, while an
    // unregistered id gives 0 and falls through to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A binding can only be built from a tagged root view, so an untagged view throws before any
      // case is tried.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, 251));
      }
      switch (localizedLayoutId) {
        case 1: {
          // The expected string is the receiver of equals, so a tag that is not an equal String
          // fails the test instead of causing a cast error.
          if (StringDecryptor.decrypt(new byte[]{}, 69).equals(tag)) {
            return new AdPlacement(component, view);
          }
          // On a mismatch, the message is a decrypted prefix followed by the actual tag.
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 68) + tag);
        }
        case 2: {
          if (StringDecryptor.decrypt(new byte[]{}, 111).equals(tag)) {
            return new FeatureSwitch(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 18) + tag);
        }
        case 3: {
          if (StringDecryptor.decrypt(new byte[]{}, 104).equals(tag)) {
            return new RouteEntry(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 23) + tag);
        }
        case 4: {
          if (StringDecoder.decrypt(new byte[]{}, 23).equals(tag)) {
            return new SleepPanel(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 107) + tag);
        }
      }
    }
    // This is reached only for layout ids missing from layoutIds.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 17 matches the seventeen mappers added below.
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

  // layout tag -> layout id
  public static class LayoutNameMap {
    /**
     * The map is sized for its four entries, and its keys are decrypted when this nested class is
     * first initialized, which is the first getLayoutId call.
     */
    public static final HashMap<String, Integer> nameIds = new HashMap<String, Integer>(4);

    static {
      nameIds.put(StringDecoder.decrypt(new byte[]{}, 158), Layouts.ad_placement);
      nameIds.put(StringDecryptor.decrypt(new byte[]{}, 234), Layouts.feature_switch);
      nameIds.put(StringDecryptor.decrypt(new byte[]{}, 9), Layouts.route_entry);
      nameIds.put(StringDecryptor.decrypt(new byte[]{}, 130), Layouts.sleep_item);
    }
  }
}
