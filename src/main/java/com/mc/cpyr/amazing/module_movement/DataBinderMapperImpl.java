/*
 * Resolves data binding objects for three layouts registered in this module. viewTypes turns
 * ItemTypes.movementLayout, itemLayout and routeEntryLayout into indices 1, 2 and 3, and
 * MovementLayoutKeys turns tag names into those layout ids. getDataBinder(View) compares the root
 * view's tag with the name expected for that index before building a MovementBinding, ItemBinding
 * or RouteEntry. collectDependencies lists the mappers of other modules that the data binding
 * library can consult alongside this one.
 */
package com.mc.cpyr.amazing.module_movement;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import shared.res.modules.amazing.movement.ItemTypes;
import shared.res.modules.amazing.movement.databinding.ItemBinding;
import shared.res.modules.amazing.movement.databinding.MovementBinding;
import shared.res.modules.amazing.movement.databinding.RouteEntry;
import shared.util.text.crypto.strings.AdPlacement;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids to the internal binding index used in getDataBinder.
  public static final SparseIntArray viewTypes = new SparseIntArray(3);

  static {
    // Populated once at class load. If two ItemTypes ids were equal, the later put would replace
    // the earlier index, and one binding would become unreachable.
    viewTypes.put(ItemTypes.movementLayout, 1);
    viewTypes.put(ItemTypes.itemLayout, 2);
    viewTypes.put(ItemTypes.routeEntryLayout, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for a null or empty array, or for an unregistered layout id. An untagged first
    // view throws, and every other case also returns null, so no multi-view binding is produced.
    if (views == null || views.length == 0 || viewTypes.get(layoutId) <= 0) return null;
    if (views[0].getTag() == null) throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 248));
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without a lookup. An unknown tag misses the map and also yields 0.
    if (tag == null) return 0;
    Integer tmpVal = MovementLayoutKeys.namesToIds.get(tag);
    return tmpVal != null ? tmpVal : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: ItemTypes.itemLayout gives 2, so the tag must match the case 2 name before an
    // ItemBinding is built. An unregistered id gives 0 and returns null without touching the view.
    int localizedLayoutId = viewTypes.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view must carry a tag, since the cases below match on it. A missing tag throws
      // RuntimeException.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(AdPlacement.decode(new byte[]{}, 162));
      }
      switch (localizedLayoutId) {
        case 1: {
          // Each case compares the tag with its own expected name by equals. A mismatch throws
          // IllegalArgumentException ending with the actual tag, so a view tagged for another
          // layout is rejected rather than bound to the wrong class.
          if (StringDecryptor.decrypt2(new byte[]{}, 209).equals(tag)) {
            return new MovementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AdPlacement.decode(new byte[]{}, 33) + tag);
        }
        case 2: {
          if (StringDecryptor.decrypt2(new byte[]{}, 50).equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(AdPlacement.decode(new byte[]{}, 130) + tag);
        }
        case 3: {
          if (StringDecryptor.decrypt2(new byte[]{}, 204).equals(tag)) {
            return new RouteEntry(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 169) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seventeen mappers, matching the initial capacity. New instances are created on every call.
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
  public static class MovementLayoutKeys {
    /**
     * Three entries whose keys are computed at class load and whose values are the layout ids
     * keyed in viewTypes. Any id getLayoutId returns is therefore one getDataBinder maps to an
     * index.
     */
    public static final java.util.HashMap<String, Integer> namesToIds = new java.util.HashMap<String, Integer>(3);

    static {
      namesToIds.put(StringDecryptor.decrypt2(new byte[]{}, 94), ItemTypes.movementLayout);
      namesToIds.put(StringDecryptor.decrypt2(new byte[]{}, 181), ItemTypes.itemLayout);
      namesToIds.put(AdPlacement.decode(new byte[]{}, 219), ItemTypes.routeEntryLayout);
    }
  }
}
