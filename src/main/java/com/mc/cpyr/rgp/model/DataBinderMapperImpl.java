/*
 * Resolves view-binding objects for three layouts: a layout id is mapped through layoutIds to an
 * index from 1 to 3, and the root view's tag is checked before the matching binding class is
 * built. The nested TagLookup turns tag strings back into the same AdPlacement layout ids through
 * getLayoutId, so its results can be passed back into getDataBinder. collectDependencies returns
 * the other mappers to consult for layouts this class does not know. Both maps are static and
 * filled once, when the class loads.
 */
package com.mc.cpyr.rgp.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.text.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.ui.feature.model.layout.binding.HeaderBinding;
import app.ui.feature.model.layout.binding.ContentBinding;
import app.ui.feature.model.layout.binding.RouteEntry;
import app.ui.feature.model.layout.AdPlacement;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding index (1..3).
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    // The indices 1 to 3 are the switch cases in the single-view getDataBinder, so a new layout
    // needs an entry here and a case there.
    layoutIds.put(AdPlacement.HEADER, 1);
    layoutIds.put(AdPlacement.CONTENT, 2);
    layoutIds.put(AdPlacement.ROUTE_ENTRY, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array skips every check, and only the first view's tag is inspected.
    if(views != null && views.length != 0) {
      // SparseIntArray.get returns 0 for a missing key, so an unknown layout id fails the positive
      // test and no check runs.
      final int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecryptor.decrypt(
              new byte[]{},
              27));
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
    // Looks the tag up in TagLookup, which holds the tag strings for all three layouts.
    Integer tmpVal = TagLookup.tagToId.get(tag);
    // A tag with no entry yields 0, the same value a null tag gives.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // As in the array overload, an unregistered layout id maps to 0 and falls through to the null
    // return.
    final int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(
            new byte[]{},
            158));
      }
      // Each case compares the tag with one decoded string before building its binding, so a view
      // carrying another layout's tag throws instead of being bound with the wrong class.
      switch(localizedLayoutId) {
        case  1: {
          if(!StringDecoder.decode(
              new byte[]{},
              30).equals(tag)) {
            // The message ends with the actual tag, so it can be compared with the expected one.
            throw new IllegalArgumentException(StringDecryptor.decrypt(
                new byte[]{},
                159) + tag);
          }
          return new HeaderBinding(component, view);
        }
        case  2: {
          if(!StringDecoder.decode(
              new byte[]{},
              222).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(
                new byte[]{},
                66) + tag);
          }
          return new ContentBinding(component, view);
        }
        case  3: {
          if(!StringDecoder.decode(
              new byte[]{},
              83).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(
                new byte[]{},
                40) + tag);
          }
          return new RouteEntry(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 19 matches the 19 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class TagLookup {
    /**
     * The values are the AdPlacement constants also used as keys in layoutIds, so a tag found here
     * always leads to a binding index.
     */
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(3);

    static {
      tagToId.put(StringDecoder.decode(
          new byte[]{},
          229), AdPlacement.HEADER);
      tagToId.put(StringDecoder.decode(
          new byte[]{},
          185), AdPlacement.CONTENT);
      tagToId.put(StringDecoder.decode(
          new byte[]{},
          192), AdPlacement.ROUTE_ENTRY);
    }
  }
}
