/*
 * Resolves Android data binding objects for four layouts of this module. getLayoutId turns a tag
 * string into a layout resource id through InnerLayoutIdLookup. getDataBinder maps that resource
 * id through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 4, then checks the view's tag
 * against an expected decoded string before building the matching binding class.
 * collectDependencies lists three other mappers that the data binding library consults alongside
 * this one, and both lookup tables are static and filled once in static initializers.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util.crypto.strings.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import app.navigation.route.ui.ListViewModel;
import app.navigation.route.ui.databinding.AdPlacement;
import app.navigation.route.ui.databinding.FilterParcel;
import app.navigation.route.ui.databinding.RouteEntry;
import app.navigation.route.ui.databinding.FeatureSwitch;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout id is not registered here.
   */
  private static final int LAYOUT_ADPLACEMENT = 1;

  private static final int LAYOUT_FILTERPARCEL = 2;

  private static final int LAYOUT_ROUTEENTRY = 3;

  private static final int LAYOUT_FEATURESWITCH = 4;

  // Maps layout resource ids to the local index used when creating bindings.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ListViewModel.ID_1, LAYOUT_ADPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ListViewModel.ID_2, LAYOUT_FILTERPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ListViewModel.ID_3, LAYOUT_ROUTEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ListViewModel.ID_4, LAYOUT_FEATURESWITCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // An unregistered layoutId yields 0 here, which skips the tag check and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a null tag for a registered layout is treated
      // as an error.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 115));
      }
    }
    // A registered layout whose first view is tagged also ends here with null, since no multi-view
    // binding is constructed.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value given for unknown tags.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is mapped to 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing ListViewModel.ID_3 gives 3 and selects the RouteEntry case, while any
    // other unregistered id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, 20));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADPLACEMENT: {
          // The view tag must equal the decoded expected string exactly, and a mismatch throws
          // with the actual tag appended to a decoded message.
          if (StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            return new AdPlacement(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 135) + tag);
        }
        case  LAYOUT_FILTERPARCEL: {
          if (StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new FilterParcel(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 221) + tag);
        }
        case  LAYOUT_ROUTEENTRY: {
          if (StringDecoder.decode(new byte[]{}, 203).equals(tag)) {
            return new RouteEntry(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 229) + tag);
        }
        case  LAYOUT_FEATURESWITCH: {
          if (StringDecryptor.decrypt(new byte[]{}, 210).equals(tag)) {
            return new FeatureSwitch(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 101) + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every registered index either returns
    // or throws inside its case.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps the order in which the three mappers are added, and the capacity of 3 matches
    // that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag keys to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Values are the same ID_1 to ID_4 resource ids registered in INTERNAL_LAYOUT_ID_LOOKUP, so a
     * result from getLayoutId can be passed straight into getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 90), ListViewModel.ID_1);
      sKeys.put(StringDecryptor.decrypt(new byte[]{}, 9), ListViewModel.ID_2);
      sKeys.put(StringDecoder.decode(new byte[]{}, 14), ListViewModel.ID_3);
      sKeys.put(StringDecryptor.decrypt(new byte[]{}, 85), ListViewModel.ID_4);
    }
  }
}
