/*
 * Resolves data binding objects for the single layout registered in this module. viewTypes turns
 * the layout id AdRequest.newInstance into index 1, and BodyLayoutKeys turns a tag name into that
 * same layout id. getDataBinder(View) checks the root view's tag before building a BodyBinding.
 * collectDependencies lists the mappers of other modules that the data binding library can consult
 * alongside this one.
 */
package com.mc.cpyr.amazing.module_body;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import shared.res.modules.amazing.body.AdRequest;
import shared.res.modules.amazing.body.databinding.BodyBinding;
import shared.util.text.crypto.strings.AdPlacement;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids to the internal binding index used in getDataBinder.
  public static final SparseIntArray viewTypes = new SparseIntArray(1);

  static {
    // Filled once when the class loads, so the mapping exists before any getDataBinder call reads
    // it.
    viewTypes.put(AdRequest.newInstance, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for a null or empty array, or for a layout id with no index. An untagged first
    // view throws, and every remaining case also returns null, so no binding is built from several
    // root views.
    if (views == null || views.length == 0 || viewTypes.get(layoutId) <= 0) return null;
    if (views[0].getTag() == null) throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 232));
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. A tag missing from namesToIds also gives
    // 0.
    if (tag == null) return 0;
    Integer tmpVal = BodyLayoutKeys.namesToIds.get(tag);
    return tmpVal != null ? tmpVal : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: AdRequest.newInstance gives 1 and goes on to the tag check. Any other id gives 0
    // and falls through to null without reading the view.
    int localizedLayoutId = viewTypes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 182));
      }
      switch (localizedLayoutId) {
        case 1: {
          // The tag must equal the expected name exactly by equals. Any other tag throws
          // IllegalArgumentException, whose message ends with the tag itself.
          if (AdPlacement.decode(new byte[]{}, 171).equals(tag)) {
            return new BodyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AdPlacement.decode(new byte[]{}, 18) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seventeen mappers, matching the initial capacity. Each call creates fresh instances.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(17);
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

  // Maps layout tag names to layout ids.
  public static class BodyLayoutKeys {
    /**
     * Sized for one entry. Its key is computed by AdPlacement.decode at class load, and its value
     * is the layout id keyed in viewTypes, so an id returned by getLayoutId is one that
     * getDataBinder recognises.
     */
    public static final java.util.HashMap<String, Integer> namesToIds = new java.util.HashMap<String, Integer>(1);

    static {
      namesToIds.put(AdPlacement.decode(new byte[]{}, 26), AdRequest.newInstance);
    }
  }
}
