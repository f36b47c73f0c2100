/*
 * Performs the same layout-to-binding dispatch as the appproxy mapper, but for two dialog layouts
 * whose resource ids come from AdRequest. getDataBinder turns the layout id into a local index (1
 * or 2) through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against a decoded expected string
 * and constructs the binding. getLayoutId maps a tag back to its resource id through
 * InnerLayoutIdLookup. collectDependencies lists seven other mappers, including the
 * com.tz.gg.appproxy one, for layouts outside this module.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util.crypto.text.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import app.cache.debug.kits.AdRequest;
import app.cache.debug.kits.databinding.ActivityListDialogBindingImpl;
import app.cache.debug.kits.databinding.FragmentCallDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices begin at 1, so the 0 that SparseIntArray.get returns for a missing key marks an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLISTDIALOG = 1;

  private static final int LAYOUT_FRAGMENTCALLDIALOG = 2;

  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.activity_list_dialog, LAYOUT_ACTIVITYLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdRequest.fragment_call_dialog, LAYOUT_FRAGMENTCALLDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below. A known layout whose first view has no tag throws, and
    // every other input returns null.
    if(views == null || views.length == 0)  return null;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 50));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag on a known layout is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(new byte[] {}, 205));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCALLDIALOG: {
          // The tag must equal the decoded string exactly. On a mismatch the exception message
          // ends with the actual tag, so the unexpected value is visible.
          if(StringDecoder.decode(new byte[] {}, 221).equals(tag)) {
            return new FragmentCallDialogBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 186) + tag);
        }
        case  LAYOUT_ACTIVITYLISTDIALOG: {
          if(StringDecoder.decode(new byte[] {}, 224).equals(tag)) {
            return new ActivityListDialogBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 157) + tag);
        }
        default:
          return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognized tag both give 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys are the decoded tag strings and values are AdRequest layout ids. The two entries
      // match the HashMap's initial capacity.
      sKeys.put(StringDecoder.decode(new byte[] {}, 47), AdRequest.fragment_call_dialog);
      sKeys.put(StringDecryptor.decrypt(new byte[] {}, 243), AdRequest.activity_list_dialog);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, matching the capacity, and new instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }
}
