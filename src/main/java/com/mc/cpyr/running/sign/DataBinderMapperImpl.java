/*
 * Resolves this module's layout ids and view tags into generated binding classes for Android data
 * binding. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1
 * to 5. The view's tag is then compared with the expected string for that index, and a match
 * yields one of ViewBinding1 to ViewBinding5. LayoutKeys holds the reverse map from tag strings to
 * layout ids, which getLayoutId reads. collectDependencies returns the mappers of other modules so
 * that their layouts can be resolved as well.
 */
package com.mc.cpyr.running.sign;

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

import app.feature.sign.ui.res.LayoutIdConstants;
import app.feature.sign.ui.res.databinding.ViewBinding1;
import app.feature.sign.ui.res.databinding.ViewBinding2;
import app.feature.sign.ui.res.databinding.ViewBinding3;
import app.feature.sign.ui.res.databinding.ViewBinding4;
import app.feature.sign.ui.res.databinding.ViewBinding5;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout id does not belong to this module.
   */
  private static final int LAYOUT_INDEX_ONE = 1;

  private static final int LAYOUT_INDEX_TWO = 2;

  private static final int LAYOUT_INDEX_THREE = 3;

  private static final int LAYOUT_INDEX_FOUR = 4;

  private static final int LAYOUT_INDEX_FIVE = 5;

  // Maps the module's layout ids to local binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.LAYOUT_ONE, LAYOUT_INDEX_ONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.LAYOUT_TWO, LAYOUT_INDEX_TWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.LAYOUT_THREE, LAYOUT_INDEX_THREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.LAYOUT_FOUR, LAYOUT_INDEX_FOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.LAYOUT_FIVE, LAYOUT_INDEX_FIVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
                                       int layoutId) {
    // A null or empty array returns null before views[0] is read, so the tag check below never
    // indexes an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // A known layout must carry a tag on its first root view.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 86));
    }
    // A known layout whose first view is tagged also reaches this line, so no binding is ever
    // built from a view array in this method.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, which matches the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutKeys.keyToId.get(tag);
    // A missing key gives a null Integer, so the check avoids unboxing null and returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
                                       int layoutId) {
    // For example, a layout id that is absent from the lookup gives 0, skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a binding, so it fails here before the
      // switch is reached.
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 140));
      }
      // Each case compares the tag with one expected string. On a mismatch it throws with the tag
      // appended to the message, so a known layout id is never paired with the wrong binding
      // class.
      switch(localizedLayoutId) {
        case  LAYOUT_INDEX_ONE: {
          if (StringDecoder.decode(new byte[]{}, 118).equals(tag)) {
            return new ViewBinding1(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 84) + tag);
        }
        case  LAYOUT_INDEX_TWO: {
          if (StringDecoder.decode(new byte[]{}, 242).equals(tag)) {
            return new ViewBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 13) + tag);
        }
        case  LAYOUT_INDEX_THREE: {
          if (StringDecryptor.decrypt2(new byte[]{}, 9).equals(tag)) {
            return new ViewBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 50) + tag);
        }
        case  LAYOUT_INDEX_FOUR: {
          if (StringDecryptor.decrypt2(new byte[]{}, 123).equals(tag)) {
            return new ViewBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 132) + tag);
        }
        case  LAYOUT_INDEX_FIVE: {
          if (StringDecryptor.decrypt2(new byte[]{}, 122).equals(tag)) {
            return new ViewBinding5(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 143) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of mappers added below, so the list never has to grow.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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

  public static class LayoutKeys {
    /**
     * Maps tag strings back to layout ids for getLayoutId. It is filled once, when LayoutKeys is
     * first initialized, with one entry for each of the five layouts.
     */
    public static final HashMap<String, Integer> keyToId = new HashMap<String, Integer>(5);

    static {
      keyToId.put(StringDecoder.decode(new byte[]{}, 161), LayoutIdConstants.LAYOUT_ONE);
      keyToId.put(StringDecryptor.decrypt2(new byte[]{}, 3), LayoutIdConstants.LAYOUT_TWO);
      keyToId.put(StringDecoder.decode(new byte[]{}, 12), LayoutIdConstants.LAYOUT_THREE);
      keyToId.put(StringDecryptor.decrypt2(new byte[]{}, 57), LayoutIdConstants.LAYOUT_FOUR);
      keyToId.put(StringDecryptor.decrypt2(new byte[]{}, 159), LayoutIdConstants.LAYOUT_FIVE);
    }
  }
}
