/*
 * Resolves data-binding requests for four layouts. A layout id is looked up in componentTypes to
 * get a case number from 1 to 4. The single-view getDataBinder then checks the root view's tag
 * against an expected string before it constructs the matching binding class. getLayoutId goes the
 * other way, turning a layout name into its id through LayoutIdMap. collectDependencies returns
 * the mappers of other modules, and both lookup tables are filled in static initializers.
 */
package com.mc.cpyr.amazing.module_water;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.water.feature.core.ui.binding.RouteEntry;
import app.water.feature.core.ui.binding.FeatureSwitch;
import app.water.feature.core.ui.binding.WaterLayoutBinding;
import app.water.feature.core.ui.binding.WaterViewBinding;
import app.water.feature.core.ui.AdPlacement;

import app.util.crypto.codec.text.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids to the kind of binding created for them.
  public static final SparseIntArray componentTypes = new SparseIntArray(4);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
    // the layout is not handled by this mapper.
    componentTypes.put(AdPlacement.waterLayout, 1);
    componentTypes.put(AdPlacement.waterView, 2);
    componentTypes.put(AdPlacement.routeEntry, 3);
    componentTypes.put(AdPlacement.featureSwitch, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. A registered layout whose first view has a tag, and
    // any unregistered layout, both end in null, so this overload never builds a binding.
    if (componentTypes.get(layoutId) > 0) {
      View view0 = views[0];
      if (view0.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 1));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String s) {
    if (s == null) {
      return 0;
    }
    // Null and any unknown name both give 0, the same value that componentTypes uses to mean not
    // handled.
    Integer tmpVal = LayoutIdMap.idsByName.get(s);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // tmpId is 0 for a layout id missing from componentTypes, and that case falls through to
    // return null.
    int tmpId = componentTypes.get(layoutId);
    if (tmpId > 0) {
      Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout, so this is treated as an error rather
      // than a null result.
      if (tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 181));
      }
      // The view's tag must match the layout the binding was generated for.
      switch (tmpId) {
        case 1: {
          if (StringDecryptor.decrypt2(new byte[]{}, 82).equals(tag)) {
            return new WaterLayoutBinding(component, view);
          }
          // A tag that is present but different means the view does not belong to this layout; the
          // message ends with the actual tag.
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 252) + tag);
        }
        case 2: {
          if (StringDecoder.decode(new byte[]{}, 141).equals(tag)) {
            return new WaterViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 59) + tag);
        }
        case 3: {
          if (StringDecoder.decode(new byte[]{}, 108).equals(tag)) {
            return new RouteEntry(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 206) + tag);
        }
        case 4: {
          if (StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
            return new FeatureSwitch(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 63) + tag);
        }
      }
    }
    // Reached for layout ids not found in componentTypes.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below. Each call creates new instances
    // of them.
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

  public static class LayoutIdMap {

    /**
     * The values are the same ids used as keys in componentTypes, so an id resolved here by name
     * can be passed straight to getDataBinder. For example, the name mapped to
     * AdPlacement.waterLayout yields case 1.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(4);

    static {
      idsByName.put(StringDecoder.decode(new byte[]{}, 119), AdPlacement.waterLayout);
      idsByName.put(StringDecoder.decode(new byte[]{}, 5), AdPlacement.waterView);
      idsByName.put(StringDecoder.decode(new byte[]{}, 170), AdPlacement.routeEntry);
      idsByName.put(StringDecoder.decode(new byte[]{}, 54), AdPlacement.featureSwitch);
    }
  }
}
