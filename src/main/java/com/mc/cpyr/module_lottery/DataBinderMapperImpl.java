/*
 * Supplies data binding for three lottery layouts and links in the mappers of the modules it
 * depends on. The static block fills viewTypeIds, which turns each LotteryLayout resource id into
 * a case number from 1 to 3. The single-view getDataBinder uses that number to pick
 * FirstLayoutBinding, SecondLayoutBinding or ThirdLayoutBinding after checking the root view's
 * tag. LayoutIdMap lets getLayoutId turn a layout name into the same resource ids, and
 * collectDependencies lists sixteen further mappers.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.lottery.ui.layout.binding.ThirdLayoutBinding;
import app.lottery.ui.layout.LotteryLayout;

import app.util.crypto.codec.strings.StringDecoder;
import app.util.crypto.StringDecryptor;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray viewTypeIds = new SparseIntArray(3);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for missing keys, and the
    // getDataBinder methods read 0 as a layout this mapper does not own.
    viewTypeIds.put(LotteryLayout.firstLayout, 1);
    viewTypeIds.put(LotteryLayout.secondLayout, 2);
    viewTypeIds.put(LotteryLayout.thirdLayout, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
    View[] views,
    int layoutResId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the tag on views[0] is checked, and even registered layouts reach the null return
    // below.
    if (viewTypeIds.get(layoutResId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[] {
        }, 155));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String layout) {
    if (layout == null) {
      return 0;
    }
    final Integer id = LayoutIdMap.layoutIds.get(layout);
    return id != null ? id : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
    int layoutResId) {
    // For example, a layoutResId equal to LotteryLayout.secondLayout yields 2 and reaches case 2.
    // Any other id yields 0, and the method returns null without reading the tag.
    int localizedLayoutId = viewTypeIds.get(layoutResId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding, so it fails
      // with a RuntimeException instead of returning null.
      if (tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[] {
        }, 178));
      }
      switch (localizedLayoutId) {

        case 1: {
          // The tag must equal the decoded expected string exactly. A mismatch raises an
          // IllegalArgumentException with the actual tag appended, so a registered layout never
          // silently yields null.
          if (StringDecoder.decode(new byte[] {
          }, 236).equals(tag)) {
            return new app.lottery.ui.layout.binding.FirstLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {
          }, 239)
            + tag);
        }
        case 2: {
          if (StringDecoder.decode(new byte[] {
          }, 232).equals(tag)) {
            return new app.lottery.ui.layout.binding.SecondLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {
          }, 130)
            + tag);
        }
        case 3: {
          if (StringDecoder.decode(new byte[] {
          }, 92).equals(tag)) {
            return new ThirdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[] {
          }, 121)
            + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> dependencies = new ArrayList<>(16);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.chad.library.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    dependencies.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.admodule.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.api.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.openlib.DataBinderMapperImpl());
    dependencies.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.kits.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return dependencies;
  }

  public static class LayoutIdMap {

    /**
     * The map is filled when LayoutIdMap is first initialized, which happens the first time
     * getLayoutId reads layoutIds. Its three names map to the same resource ids that key
     * viewTypeIds.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

    static {
      layoutIds.put(StringDecryptor.decrypt2(new byte[] {
      }, 48),
        LotteryLayout.firstLayout);
      layoutIds.put(StringDecryptor.decrypt2(new byte[] {
      }, 253),
        LotteryLayout.secondLayout);
      layoutIds.put(StringDecryptor.decrypt2(new byte[] {
      }, 27),
        LotteryLayout.thirdLayout);
    }
  }
}
