/*
 * Resolves data-binding classes for six layouts of this module. Each layout id is mapped to a
 * small local index, and the view's tag is checked against a decoded expected value before the
 * matching binding class is built. Layout names map back to ids through LayoutNameMap.
 * collectDependencies hands the data-binding runtime the mappers of the other modules to consult.
 */
package com.mc.cpyr.running.step_reward;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.module.step.reward.generated.AdRequest;
import app.module.step.reward.generated.databinding.RouteEntry;
import app.module.step.reward.generated.databinding.FeatureSwitch;
import app.module.step.reward.generated.databinding.RouteGroup;
import app.module.step.reward.generated.databinding.AdPlacement;
import app.module.step.reward.generated.databinding.FilterView;
import app.module.step.reward.generated.databinding.RouteNode;

import app.util.text.codec.impl.PrimaryDecoder;
import app.util.text.codec.impl.SecondaryDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_AD_PLACEMENT = 1;

  private static final int LAYOUT_FILTER_VIEW = 2;

  private static final int LAYOUT_ROUTE_ENTRY = 3;

  private static final int LAYOUT_FEATURE_SWITCH = 4;

  private static final int LAYOUT_ROUTE_GROUP = 5;

  private static final int LAYOUT_ROUTE_NODE = 6;

  // Maps the generated layout ids to the local binding index used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.adPlacement, LAYOUT_AD_PLACEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.filterView, LAYOUT_FILTER_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.routeEntry, LAYOUT_ROUTE_ENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.featureSwitch, LAYOUT_FEATURE_SWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.routeGroup, LAYOUT_ROUTE_GROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.routeNode, LAYOUT_ROUTE_NODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not put in the static block this yields 0, which the check below treats as
    // "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall through to return null, which leaves the layout to the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Binding needs the root tag to tell which layout was inflated, so a missing tag fails at
      // once rather than picking a binding blindly.
      if(tag == null) {
        throw new RuntimeException(PrimaryDecoder.decode(new byte[]{}, 39));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AD_PLACEMENT: {
          // The tag must equal the decoded expected string exactly; equals is called on the
          // decoded value, so a non-String tag just fails the match.
          if (PrimaryDecoder.decode(new byte[]{}, 80).equals(tag)) {
            return new AdPlacement(component, view);
          }
          // A tag that does not match means the view and the layout id disagree, so the rejected
          // tag is appended to the message.
          throw new IllegalArgumentException(PrimaryDecoder.decode(new byte[]{}, 31) + tag);
        }
        case  LAYOUT_FILTER_VIEW: {
          if (SecondaryDecoder.decode(new byte[]{}, 98).equals(tag)) {
            return new FilterView(component, view);
          }
          throw new IllegalArgumentException(SecondaryDecoder.decode(new byte[]{}, 0) + tag);
        }
        case  LAYOUT_ROUTE_ENTRY: {
          if (PrimaryDecoder.decode(new byte[]{}, 70).equals(tag)) {
            return new RouteEntry(component, view);
          }
          throw new IllegalArgumentException(PrimaryDecoder.decode(new byte[]{}, 160) + tag);
        }
        case  LAYOUT_FEATURE_SWITCH: {
          if (PrimaryDecoder.decode(new byte[]{}, 31).equals(tag)) {
            return new FeatureSwitch(component, view);
          }
          throw new IllegalArgumentException(SecondaryDecoder.decode(new byte[]{}, 229) + tag);
        }
        case  LAYOUT_ROUTE_GROUP: {
          if (SecondaryDecoder.decode(new byte[]{}, 224).equals(tag)) {
            return new RouteGroup(component, view);
          }
          throw new IllegalArgumentException(PrimaryDecoder.decode(new byte[]{}, 191) + tag);
        }
        case  LAYOUT_ROUTE_NODE: {
          if (PrimaryDecoder.decode(new byte[]{}, 78).equals(tag)) {
            return new RouteNode(component, view);
          }
          throw new IllegalArgumentException(SecondaryDecoder.decode(new byte[]{}, 164) + tag);
        }
      }
    }
    // Also reached if a positive index had no case, though each of the six indices put above has
    // one.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. Every path here returns null, unless a known layout
    // has a null tag, which throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(PrimaryDecoder.decode(new byte[]{}, 69));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown name both give 0, the same "not found" value the lookups above
    // use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.nameToId.get(tag);
    // The map holds Integer, so a missing key gives null; it is turned into 0 here instead of
    // being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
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
   * Holds the reverse of the lookup above, from layout name to generated layout id, and is read
   * only by getLayoutId.
   */
  public static class LayoutNameMap {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(6);

    static {
      // Keys are decoded once, when the class is initialised. If two decoded names were equal, the
      // later put would replace the earlier one.
      nameToId.put(PrimaryDecoder.decode(new byte[]{}, 133), AdRequest.adPlacement);
        nameToId.put(PrimaryDecoder.decode(new byte[]{}, 21), AdRequest.filterView);
        nameToId.put(SecondaryDecoder.decode(new byte[]{}, 248), AdRequest.routeEntry);
        nameToId.put(PrimaryDecoder.decode(new byte[]{}, 69), AdRequest.featureSwitch);
        nameToId.put(SecondaryDecoder.decode(new byte[]{}, 88), AdRequest.routeGroup);
        nameToId.put(PrimaryDecoder.decode(new byte[]{}, 137), AdRequest.routeNode);
    }
  }
}
