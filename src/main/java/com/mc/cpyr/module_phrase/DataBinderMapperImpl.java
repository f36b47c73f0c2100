/*
 * Finds the data-binding class for this module's single phrase item layout. layoutIds maps the
 * layout resource id to local code 1. getDataBinder checks the root view's tag against an expected
 * string and builds PhraseItemBinding when it matches. getLayoutId uses LayoutIdLookup.tagToId for
 * the reverse lookup from tag to resource id. collectDependencies hands the framework the mappers
 * of other libraries for layouts not handled here.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.module.phrase.Layouts;
import app.ui.module.phrase.databinding.PhraseItemBinding;
import app.util.crypto.strings.codec.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0 checks treat
   * as not handled.
   */
  private static final int LAYOUT_PHRASE_ITEM = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(Layouts.phraseItem, LAYOUT_PHRASE_ITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0]; for a registered layout an untagged first view throws, and every other path
    // returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 75));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id other than Layouts.phraseItem gives 0, so the method ends by returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 221));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PHRASE_ITEM: {
          // A tag that differs from the expected string throws IllegalArgumentException carrying
          // the actual tag, rather than returning null.
          if(StringDecryptor.decrypt(new byte[]{}, 15).equals(tag)) {
            return new PhraseItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, 219) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 matches the sixteen mappers added below.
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
     * Holds one entry, written once at class load; a lookup for any other tag returns null, which
     * getLayoutId turns into 0.
     */
    public static final HashMap<String, Integer> tagToId;

    static {
      tagToId = new HashMap<>(1);
      tagToId.put(StringDecoder.decode(new byte[]{}, 143), Layouts.phraseItem);
    }
  }
}
