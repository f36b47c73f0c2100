/*
 * Turns this module's layout resource ids into their data-binding classes. A static table maps
 * three layout ids to local constants. getDataBinder checks the root view's tag against the string
 * expected for that layout before building the binding. getLayoutId goes the other way, from tag
 * to layout id, through LayoutTagMap. collectDependencies hands back the mappers of other modules
 * so bindings for their layouts can be resolved as well.
 */
package com.mc.cpyr.walk_run.module_signin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.core.signin.ui.BaseDialogFragment;
import app.feature.core.signin.ui.databinding.DialogSignTipsBindingImpl;
import app.feature.core.signin.ui.databinding.FragmentSignInV2BindingImpl;
import app.feature.core.signin.ui.databinding.IncludeSignTipsBindingImpl;
import app.util.crypto.text.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DIALOGSIGNTIPS = 1;

  private static final int LAYOUT_FRAGMENTSIGNINV2 = 2;

  private static final int LAYOUT_INCLUDESIGNTIPS = 3;

  /**
   * SparseIntArray.get returns 0 for ids not put here, which is why callers treat only values
   * above 0 as known layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseDialogFragment.dialog_sign_tips, LAYOUT_DIALOGSIGNTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseDialogFragment.fragment_sign_in_v2, LAYOUT_FRAGMENTSIGNINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseDialogFragment.include_sign_tips, LAYOUT_INCLUDESIGNTIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array, or an unknown layout, returns null. For a known layout, a first view
    // with no tag throws, and otherwise the result is still null.
    if (views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if (tag == null) {
          throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 62));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the map yields 0, the same as a null tag; the null check avoids unboxing a
    // missing value.
    Integer tmpVal = LayoutTagMap.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Unknown layouts map to 0 and fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root must carry a tag; without one a RuntimeException stops the binding.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 168));
      }
      // Each case compares the tag with its layout's expected string and throws
      // IllegalArgumentException with the actual tag appended on a mismatch, so a binding class is
      // only built for a view inflated from its own layout.
      switch(localizedLayoutId) {
        case LAYOUT_DIALOGSIGNTIPS: {
          if (!StringDecryptor.decrypt2(new byte[]{}, 127).equals(tag)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 150) + tag);
          }
          return new DialogSignTipsBindingImpl(component, view);
        }
        case LAYOUT_FRAGMENTSIGNINV2: {
          if (!StringDecryptor.decrypt2(new byte[]{}, 151).equals(tag)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 126) + tag);
          }
          return new FragmentSignInV2BindingImpl(component, view);
        }
        case LAYOUT_INCLUDESIGNTIPS: {
          if (!StringDecoder.decode(new byte[]{}, 59).equals(tag)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 142) + tag);
          }
          return new IncludeSignTipsBindingImpl(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the seventeen mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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

  public static class LayoutTagMap {
    /**
     * Holds three entries, one per layout in the lookup above, keyed by the tag string a bound
     * root view carries.
     */
    public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(3);
    static {
      tagIds.put(StringDecoder.decode(new byte[]{}, 237), BaseDialogFragment.dialog_sign_tips);
      tagIds.put(StringDecoder.decode(new byte[]{}, 18), BaseDialogFragment.fragment_sign_in_v2);
      tagIds.put(StringDecoder.decode(new byte[]{}, 76), BaseDialogFragment.include_sign_tips);
    }
  }
}
