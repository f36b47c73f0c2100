/*
 * Registers this module with the data binding framework but supplies no binding of its own.
 * viewTypeIds and LayoutIdMap.layoutIds are created empty, so both getDataBinder overloads end in
 * null and getLayoutId yields 0 for every name. Its only real contribution is collectDependencies,
 * which returns mappers for the four libraries this module builds on, so lookups through the
 * merged mapper can reach their layouts.
 */
package com.mc.cpyr.guide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.util.crypto.codec.strings.StringDecoder;
import app.util.crypto.StringDecryptor;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray viewTypeIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
    View[] views,
    int layoutResId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a missing key, and viewTypeIds has no entries, so this test
    // is false for any layoutResId and the tag check is never reached.
    if (viewTypeIds.get(layoutResId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[] {
        }, 28));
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
    if (viewTypeIds.get(layoutResId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {
        }, 62));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> dependencies = new ArrayList<>(4);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
    return dependencies;
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
