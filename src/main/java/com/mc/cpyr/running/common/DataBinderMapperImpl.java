/*
 * Resolves Android data-binding requests for nine layouts by turning a layout resource id into a
 * binding object, and a layout name string into a resource id. getDataBinder maps the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 9, checks the root view's tag
 * against the string expected for that layout, and then constructs the matching binding class.
 * getLayoutId answers the opposite question through the LayoutNameIds.idByName table. Both tables
 * are filled in static initializers, so they are complete before any method reads them.
 * collectDependencies returns the other mappers that handle layouts these tables do not cover.
 */
package com.mc.cpyr.running.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.res.LayoutIds;
import app.ui.main.screen.res.binding2.AdPlacement;
import app.ui.main.screen.res.binding2.ButtonBinding;
import app.ui.binding2.GradientButtonBinding;
import app.ui.binding2.ImageBinding;
import app.ui.main.screen.res.binding2.ListItemBinding;
import app.ui.binding2.RecyclerGradientBinding;
import app.ui.main.screen.res.binding2.RequestScope;
import app.ui.main.screen.res.binding2.RouteNode;
import app.ui.binding2.WalletBinding;
import app.util.text.codec.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 9 and none is zero. SparseIntArray.get returns 0 for a
   * missing key, so the "> 0" checks can treat 0 as meaning the layout is not one of these nine.
   */
  private static final int LAYOUT_LAYOUTACTIVITY = 1;

  private static final int LAYOUT_LAYOUTLIST = 2;

  private static final int LAYOUT_LAYOUTITEM = 3;

  private static final int LAYOUT_LAYOUTCARD = 4;

  private static final int LAYOUT_LAYOUTFRAGMENT = 5;

  private static final int LAYOUT_LAYOUTHEADER = 6;

  private static final int LAYOUT_LAYOUTBANNER = 7;

  private static final int LAYOUT_LAYOUTFOOTER = 8;

  private static final int LAYOUT_LAYOUTDIALOG = 9;

  /**
   * Keys are LayoutIds resource values and values are the local constants above. The capacity of 9
   * matches the nine entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutActivity, LAYOUT_LAYOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutList, LAYOUT_LAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutItem, LAYOUT_LAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutCard, LAYOUT_LAYOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutFragment, LAYOUT_LAYOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutHeader, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutBanner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutFooter, LAYOUT_LAYOUTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutDialog, LAYOUT_LAYOUTDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, if layoutId equals LayoutIds.layoutCard, the lookup yields 4 and the case that
    // builds ImageBinding is chosen. An id that is not in the table yields 0, which skips straight
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case needs the root view's tag to pick a binding, so a missing tag is rejected here
      // with a RuntimeException before any comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 125));
      }
      // In every case, equals is called on the decoded string rather than on the tag, so the tag
      // can be any Object. A match constructs the binding from the component and the view. A
      // mismatch throws IllegalArgumentException, with the tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTACTIVITY: {
          if(StringDecoder.decode(new byte[]{}, 225).equals(tag)) {
            return new AdPlacement(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 142) + tag);
        }
        case  LAYOUT_LAYOUTLIST: {
          if(StringDecryptor.decrypt2(new byte[]{}, 100).equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 163) + tag);
        }
        case  LAYOUT_LAYOUTITEM: {
          if(StringDecoder.decode(new byte[]{}, 174).equals(tag)) {
            return new GradientButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 253) + tag);
        }
        case  LAYOUT_LAYOUTCARD: {
          if(StringDecoder.decode(new byte[]{}, 51).equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 219) + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENT: {
          if(StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 147) + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if(StringDecryptor.decrypt2(new byte[]{}, 93).equals(tag)) {
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 94) + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          if(StringDecryptor.decrypt2(new byte[]{}, 66).equals(tag)) {
            return new RequestScope(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 166) + tag);
        }
        case  LAYOUT_LAYOUTFOOTER: {
          if(StringDecryptor.decrypt2(new byte[]{}, 108).equals(tag)) {
            return new RecyclerGradientBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 243) + tag);
        }
        case  LAYOUT_LAYOUTDIALOG: {
          if(StringDecryptor.decrypt2(new byte[]{}, 208).equals(tag)) {
            return new RouteNode(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 100) + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table. Each of the nine local values has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null, which also keeps the views[0] access below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Apart from the exception thrown for a null tag, this
    // method returns null for every input.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 224));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name maps to 0, the same result as an unknown name.
    if(tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown name. The ternary handles that case before unboxing,
    // which would otherwise throw NullPointerException.
    Integer tmpVal = LayoutNameIds.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, which matches the initial capacity of 16. The list is built fresh
    // on every call, so each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
   * Maps layout names to the same nine LayoutIds values that INTERNAL_LAYOUT_ID_LOOKUP uses as
   * keys, so an id returned by getLayoutId can be passed to getDataBinder. The static block runs
   * when the class is first used, which is the first getLayoutId call with a non-null name.
   */
  public static class LayoutNameIds {
    public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(9);

    static {
      // Each key is computed during class initialization. If a decode call throws, initialization
      // fails and LayoutNameIds cannot be used. If two calls return the same string, the later put
      // replaces the earlier value.
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 36), LayoutIds.layoutActivity);
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 39), LayoutIds.layoutList);
      idByName.put(StringDecoder.decode(new byte[]{}, 2), LayoutIds.layoutItem);
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 177), LayoutIds.layoutCard);
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 203), LayoutIds.layoutFragment);
      idByName.put(StringDecoder.decode(new byte[]{}, 118), LayoutIds.layoutHeader);
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 128), LayoutIds.layoutBanner);
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 68), LayoutIds.layoutFooter);
      idByName.put(StringDecryptor.decrypt2(new byte[]{}, 230), LayoutIds.layoutDialog);
    }
  }
}
