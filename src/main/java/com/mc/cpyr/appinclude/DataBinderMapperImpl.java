/*
 * Declares empty binding tables for this module. componentTypes and LayoutIdMap.idsByName are
 * created without entries, so while nothing adds to them, getLayoutId returns 0 for every name and
 * both getDataBinder overloads return null. The substance is in collectDependencies, which lists
 * the mappers of 34 other modules, including the module_water mapper, so lookups can reach the
 * layouts those modules register.
 */
package com.mc.cpyr.appinclude;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util.crypto.codec.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty, so get returns 0 for any layout id and the tag checks below are skipped unless
   * entries are added.
   */
  public static final SparseIntArray componentTypes = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // With the table empty this branch is not taken and the method returns null.
    if (componentTypes.get(layoutId) > 0) {
      View view0 = views[0];
      if (view0.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 118));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String s) {
    // Null and any name absent from the empty idsByName both give 0.
    if (s == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(s);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int tmpId = componentTypes.get(layoutId);
    // Unlike module_water's mapper, this overload has no switch. Even a tagged view for a
    // registered id would get null, since no binding classes are constructed here.
    if (tmpId > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 144));
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 34 equals the number of mappers added, and each call builds new instances.
    // module_water's mapper lists its own 17 dependencies, so some modules, such as baseAdapters,
    // appear in both lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cc.bb.module_mine.DataBinderMapperImpl());
    result.add(new com.cc.bb.page.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_body.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_movement.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_water.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rpg.main.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.module_purse.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.step_reward.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.test.withdraw.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {

    /**
     * Left empty; it has the same shape as module_water's name-to-id table but holds no layouts.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }
}
