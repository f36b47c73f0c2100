/*
 * Resolves Android data-binding classes for seventeen layouts and hands the lookup to fourteen
 * other mappers through collectDependencies. The static layoutIds table turns a layout resource id
 * into a local index from 1 to 17, and the single-view getDataBinder switches on that index. It
 * builds a binding only when the root view's tag equals the expected string for that layout.
 * getLayoutId runs the reverse lookup, from a tag string to a resource id, through LayoutNameIds.
 * The expected tags and error texts come at run time from StringDecryptor.decrypt and
 * StringDecoder.decode calls.
 */
package com.tz.scenes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.strings.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.startup.LayoutIds;
import app.ui.module.binding.FeatureSwitch;
import app.ui.module.binding.ScrollBinding;
import app.ui.module.binding.AccountInfo;
import app.ui.module.binding.TradeRecord;
import app.ui.module.binding.BankInfo;
import app.ui.module.binding.HeaderBinding;
import app.ui.module.binding.SwitchBinding;
import app.ui.module.binding.ListBinding;
import app.ui.module.binding.RequestScope;
import app.ui.module.binding.DialogBinding;
import app.ui.module.binding.ButtonBinding;
import app.ui.module.binding.ImageBinding;
import app.ui.module.binding.AdPlacement;
import app.ui.module.binding.RouteNode;
import app.ui.module.binding.TextBinding;
import app.ui.module.binding.CheckBinding;
import app.ui.module.binding.RouteEntry;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the index used by createBinding
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key that was never put, so
    // both getDataBinder overloads read a result of 0 or less as an unregistered layout. For
    // example, LAYOUT_L5 maps to 5, which selects case 5 and builds DialogBinding.
    layoutIds.put(LayoutIds.LAYOUT_L1, 1);
    layoutIds.put(LayoutIds.LAYOUT_L2, 2);
    layoutIds.put(LayoutIds.LAYOUT_L3, 3);
    layoutIds.put(LayoutIds.LAYOUT_L4, 4);
    layoutIds.put(LayoutIds.LAYOUT_L5, 5);
    layoutIds.put(LayoutIds.LAYOUT_L6, 6);
    layoutIds.put(LayoutIds.LAYOUT_L7, 7);
    layoutIds.put(LayoutIds.LAYOUT_L8, 8);
    layoutIds.put(LayoutIds.LAYOUT_L9, 9);
    layoutIds.put(LayoutIds.LAYOUT_L10, 10);
    layoutIds.put(LayoutIds.LAYOUT_L11, 11);
    layoutIds.put(LayoutIds.LAYOUT_L12, 12);
    layoutIds.put(LayoutIds.LAYOUT_L13, 13);
    layoutIds.put(LayoutIds.LAYOUT_L14, 14);
    layoutIds.put(LayoutIds.LAYOUT_L15, 15);
    layoutIds.put(LayoutIds.LAYOUT_L16, 16);
    layoutIds.put(LayoutIds.LAYOUT_L17, 17);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array yields null instead of a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // A layout missing from layoutIds returns null, meaning this mapper has no binding for it.
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag throws instead of returning null.
    if (views[0].getTag() == null) {
      throw new RuntimeException(StringDecryptor.decrypt(new byte[]{},125));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null returns the same 0 as a tag missing from the map, so callers get one not-found value.
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing, because unboxing a missing entry would throw a
    // NullPointerException.
    Integer tmpVal = LayoutNameIds.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the resource id into the 1 to 17 index from the static block. An unknown id gives
    // 0, skips the whole block and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Once a layout is known, a root view with no tag is an error and throws RuntimeException,
      // while an unknown layout is answered with null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt(new byte[]{},25));
      }
      // Each case compares the tag with the string expected for its layout, calling equals on that
      // string so a non-String tag simply fails to match. A match builds the binding from
      // bindingComponent and view. A mismatch throws IllegalArgumentException whose message is a
      // prefix string followed by the actual tag. For example, LAYOUT_L13 gives index 13, and
      // TradeRecord is built only if the tag equals the result of StringDecoder.decode(new
      // byte[]{}, 114).
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecryptor.decrypt(new byte[]{},92).equals(tag)) {
            return new AdPlacement(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},255) + tag);
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
            return new CheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},80) + tag);
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
            return new RouteEntry(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},1) + tag);
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 248).equals(tag)) {
            return new FeatureSwitch(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},250) + tag);
        }
        case  5: {
          if(StringDecryptor.decrypt(new byte[]{},153).equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},103) + tag);
        }
        case  6: {
          if(StringDecryptor.decrypt(new byte[]{},254).equals(tag)) {
            return new RequestScope(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},20) + tag);
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
            return new RouteNode(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},48) + tag);
        }
        case  8: {
          if(StringDecryptor.decrypt(new byte[]{},254).equals(tag)) {
            return new BankInfo(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},22) + tag);
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 23).equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},105) + tag);
        }
        case  10: {
          if(StringDecoder.decode(new byte[]{}, 18).equals(tag)) {
            return new AccountInfo(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},130) + tag);
        }
        case  11: {
          if(StringDecryptor.decrypt(new byte[]{},221).equals(tag)) {
            return new ButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},167) + tag);
        }
        case  12: {
          if(StringDecryptor.decrypt(new byte[]{},42).equals(tag)) {
            return new ScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},160) + tag);
        }
        case  13: {
          if(StringDecoder.decode(new byte[]{}, 114).equals(tag)) {
            return new TradeRecord(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},217) + tag);
        }
        case  14: {
          if(StringDecoder.decode(new byte[]{}, 34).equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},199) + tag);
        }
        case  15: {
          if(StringDecryptor.decrypt(new byte[]{},211).equals(tag)) {
            return new SwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},34) + tag);
        }
        case  16: {
          if(StringDecoder.decode(new byte[]{}, 102).equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{},169) + tag);
        }
        case  17: {
          if(StringDecoder.decode(new byte[]{}, 73).equals(tag)) {
            return new ImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},128) + tag);
        }
      }
    }
    // Indexes 1 to 17 each return or throw inside the switch, so this line is reached only when
    // localizedLayoutId is not one of those values, for example the 0 of an unregistered layout.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call. The initial capacity of 14 equals the number of adds below,
    // so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The mappers go in insertion order, starting with the base adapters mapper from the androidx
    // data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.dn.wc.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.abs.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse table used by getLayoutId, keyed by tag string with the layout resource id
   * as value. It is a separate nested class, so its static block runs the first time the class is
   * used, which in the shown code is the first getLayoutId call with a non-null tag.
   */
  public static class LayoutNameIds {
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(17);

    static {
      // Each key is the string returned by its decoder call. If two calls return the same string,
      // HashMap.put keeps only the later layout id for that key.
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},80), LayoutIds.LAYOUT_L1);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},28), LayoutIds.LAYOUT_L2);
      nameToLayoutId.put(StringDecryptor.decrypt(new byte[]{},52), LayoutIds.LAYOUT_L3);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},151), LayoutIds.LAYOUT_L4);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},76), LayoutIds.LAYOUT_L5);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},178), LayoutIds.LAYOUT_L6);
      nameToLayoutId.put(StringDecryptor.decrypt(new byte[]{},84), LayoutIds.LAYOUT_L7);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},202), LayoutIds.LAYOUT_L8);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},75), LayoutIds.LAYOUT_L9);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},241), LayoutIds.LAYOUT_L10);
      nameToLayoutId.put(StringDecryptor.decrypt(new byte[]{},131), LayoutIds.LAYOUT_L11);
      nameToLayoutId.put(StringDecryptor.decrypt(new byte[]{},163), LayoutIds.LAYOUT_L12);
      nameToLayoutId.put(StringDecryptor.decrypt(new byte[]{},74), LayoutIds.LAYOUT_L13);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},185), LayoutIds.LAYOUT_L14);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},170), LayoutIds.LAYOUT_L15);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},131), LayoutIds.LAYOUT_L16);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},138), LayoutIds.LAYOUT_L17);
    }
  }
}
