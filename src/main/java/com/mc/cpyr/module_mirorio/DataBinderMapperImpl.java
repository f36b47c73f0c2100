/*
 * Finds the data-binding class for this module's two item layouts. layoutIds turns a layout
 * resource id into a small local code. The single-view getDataBinder then checks the root view's
 * tag and builds PrimaryItemBinding or SecondaryItemBinding. LayoutIdLookup.tagToId does the
 * reverse lookup from tag string to resource id for getLayoutId. collectDependencies hands the
 * framework the mappers of other libraries for layouts not listed here. Both static tables are
 * filled once when the class initializes and are only read afterwards.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.module.mirorio.Layouts;
import app.ui.module.mirorio.databinding.PrimaryItemBinding;
import app.ui.module.mirorio.databinding.SecondaryItemBinding;
import app.util.crypto.strings.codec.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_PRIMARY_ITEM = 1;

  private static final int LAYOUT_SECONDARY_ITEM = 2;

  /**
   * Keyed by layout resource id, valued by local code; it is public and mutable, so a put anywhere
   * changes which layouts this mapper recognizes.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(Layouts.primaryItem, LAYOUT_PRIMARY_ITEM);
    layoutIds.put(Layouts.secondaryItem, LAYOUT_SECONDARY_ITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout the first view must carry a tag or a RuntimeException is thrown;
    // every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 244));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a lookup, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For Layouts.secondaryItem this yields 2; any unregistered resource id yields 0 and the
    // method falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, 161));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PRIMARY_ITEM: {
          // The tag must equal the expected string exactly; a mismatch throws
          // IllegalArgumentException with the actual tag appended instead of returning null.
          if(StringDecryptor.decrypt(new byte[]{}, 148).equals(tag)) {
            return new PrimaryItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 162) + tag);
        }
        case  LAYOUT_SECONDARY_ITEM: {
          if(StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
            return new SecondaryItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 208) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added below, so the initial capacity of 16 holds them without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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

  // Maps layout tags to layout ids.
  public static class LayoutIdLookup {
    /**
     * Holds two entries set in the static block; getLayoutId turns a missing key into 0.
     */
    public static final HashMap<String, Integer> tagToId;

    static {
      tagToId = new HashMap<>(2);
      tagToId.put(StringDecryptor.decrypt(new byte[]{}, 25), Layouts.primaryItem);
      tagToId.put(StringDecryptor.decrypt(new byte[]{}, 149), Layouts.secondaryItem);
    }
  }
}
