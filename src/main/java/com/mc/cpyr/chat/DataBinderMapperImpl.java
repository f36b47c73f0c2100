/*
 * Maps this module's fifteen data binding layouts to their binding classes and hands every other
 * layout on to the mappers of the modules it depends on. The static layoutIds table turns a
 * RouteEntry resource id into a local constant that picks a switch case. The single-view
 * getDataBinder then checks the root view's tag against the string expected for that layout and
 * builds the matching binding. TagLookup runs the other way, from tag string to resource id, for
 * getLayoutId, while collectDependencies supplies the mappers consulted for layouts this table
 * does not hold.
 */
package com.mc.cpyr.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.ui.common.views.RouteEntry;
import app.ui.common.views.databinding.AdPlacement;
import app.ui.common.views.databinding.AccountInfo;
import app.ui.common.views.databinding.BankInfo;
import app.ui.common.views.databinding.ChatAvatar;
import app.ui.common.views.databinding.ChatFooter;
import app.ui.common.views.databinding.ChatInput;
import app.ui.common.views.databinding.ChatMessage;
import app.ui.common.views.databinding.ChatReaction;
import app.ui.common.views.databinding.ChatStatus;
import app.ui.common.views.databinding.ChatTimestamp;
import app.ui.common.views.databinding.ChatTitle;
import app.ui.common.views.databinding.FeatureSwitch;
import app.ui.common.views.databinding.RequestScope;
import app.ui.common.views.databinding.RouteNode;
import app.ui.common.views.databinding.TradeRecord;
import app.util.strings.codec.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants 1 to 15 are switch keys only. SparseIntArray.get returns 0 for a missing
   * key, so 0 means "not one of this module's layouts", and each constant must stay positive and
   * distinct for the checks below to work.
   */
  private static final int LAYOUT_AD_PLACEMENT = 1;

  private static final int LAYOUT_CHAT_MESSAGE = 2;

  private static final int LAYOUT_CHAT_FOOTER = 3;

  private static final int LAYOUT_FEATURE_SWITCH = 4;

  private static final int LAYOUT_CHAT_TIMESTAMP = 5;

  private static final int LAYOUT_ROUTE_NODE = 6;

  private static final int LAYOUT_BANK_INFO = 7;

  private static final int LAYOUT_REQUEST_SCOPE = 8;

  private static final int LAYOUT_CHAT_AVATAR = 9;

  private static final int LAYOUT_CHAT_REACTION = 10;

  private static final int LAYOUT_CHAT_INPUT = 11;

  private static final int LAYOUT_ACCOUNT_INFO = 12;

  private static final int LAYOUT_TRADE_RECORD = 13;

  private static final int LAYOUT_CHAT_TITLE = 14;

  private static final int LAYOUT_CHAT_STATUS = 15;

  /**
   * The keys are RouteEntry resource ids and the values are the local constants above. The
   * capacity of 15 matches the fifteen entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Each resource id is registered once here. An id left out of this block makes both
    // getDataBinder overloads treat that layout as foreign.
    layoutIds.put(RouteEntry.AD_PLACEMENT, LAYOUT_AD_PLACEMENT);
    layoutIds.put(RouteEntry.CHAT_MESSAGE, LAYOUT_CHAT_MESSAGE);
    layoutIds.put(RouteEntry.CHAT_FOOTER, LAYOUT_CHAT_FOOTER);
    layoutIds.put(RouteEntry.FEATURE_SWITCH, LAYOUT_FEATURE_SWITCH);
    layoutIds.put(RouteEntry.CHAT_TIMESTAMP, LAYOUT_CHAT_TIMESTAMP);
    layoutIds.put(RouteEntry.ROUTE_NODE, LAYOUT_ROUTE_NODE);
    layoutIds.put(RouteEntry.BANK_INFO, LAYOUT_BANK_INFO);
    layoutIds.put(RouteEntry.REQUEST_SCOPE, LAYOUT_REQUEST_SCOPE);
    layoutIds.put(RouteEntry.CHAT_AVATAR, LAYOUT_CHAT_AVATAR);
    layoutIds.put(RouteEntry.CHAT_REACTION, LAYOUT_CHAT_REACTION);
    layoutIds.put(RouteEntry.CHAT_INPUT, LAYOUT_CHAT_INPUT);
    layoutIds.put(RouteEntry.ACCOUNT_INFO, LAYOUT_ACCOUNT_INFO);
    layoutIds.put(RouteEntry.TRADE_RECORD, LAYOUT_TRADE_RECORD);
    layoutIds.put(RouteEntry.CHAT_TITLE, LAYOUT_CHAT_TITLE);
    layoutIds.put(RouteEntry.CHAT_STATUS, LAYOUT_CHAT_STATUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The tag check runs only for a non-empty array whose layout is in layoutIds, and it looks at
    // the first view alone. An untagged first root throws, and every input that does not throw
    // ends in null, so this mapper never builds a binding for a multi-root inflation.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[] {}, 171));
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key returns 0 at once, the same result as an unknown tag, so callers read 0 as "no
    // layout here".
    if (key == null) {
      return 0;
    }
    // The null check before unboxing keeps an unknown key from raising a NullPointerException, and
    // such a key yields 0.
    Integer tmpVal = TagLookup.tagToLayoutId.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, RouteEntry.CHAT_INPUT maps to 11 and reaches the ChatInput case. An
    // unregistered resource id maps to 0, skips the block and returns null, which leaves the
    // layout to another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException before any case runs, so no binding constructor ever
      // receives an untagged root view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 64));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AD_PLACEMENT: {
          // Each case calls equals on the expected string with the tag as argument, so a tag that
          // is not a String simply fails to match. A mismatch throws IllegalArgumentException
          // whose message ends with the tag's string form, and it never falls through to the next
          // case.
          if(StringDecryptor.decrypt(new byte[] {}, 210).equals(tag)) {
            return new AdPlacement(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 156) + tag);
        }
        case  LAYOUT_CHAT_MESSAGE: {
          if(StringDecoder.decode(new byte[] {}, 201).equals(tag)) {
            return new ChatMessage(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 147) + tag);
        }
        case  LAYOUT_CHAT_FOOTER: {
          if(StringDecryptor.decrypt(new byte[] {}, 197).equals(tag)) {
            return new ChatFooter(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 1) + tag);
        }
        case  LAYOUT_FEATURE_SWITCH: {
          if(StringDecoder.decode(new byte[] {}, 192).equals(tag)) {
            return new FeatureSwitch(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 48) + tag);
        }
        case  LAYOUT_CHAT_TIMESTAMP: {
          if(StringDecoder.decode(new byte[] {}, 50).equals(tag)) {
            return new ChatTimestamp(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 7) + tag);
        }
        // This case follows the same pattern as the others: a matching tag builds the binding from
        // the component and the view, and any other tag throws.
        case  LAYOUT_ROUTE_NODE: {
          if(StringDecryptor.decrypt(new byte[] {}, 12).equals(tag)) {
            return new RouteNode(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 119) + tag);
        }
        case  LAYOUT_BANK_INFO: {
          if(StringDecoder.decode(new byte[] {}, 38).equals(tag)) {
            return new BankInfo(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 27) + tag);
        }
        case  LAYOUT_REQUEST_SCOPE: {
          if(StringDecryptor.decrypt(new byte[] {}, 108).equals(tag)) {
            return new RequestScope(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 43) + tag);
        }
        case  LAYOUT_CHAT_AVATAR: {
          if(StringDecoder.decode(new byte[] {}, 161).equals(tag)) {
            return new ChatAvatar(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 29) + tag);
        }
        case  LAYOUT_CHAT_REACTION: {
          if(StringDecoder.decode(new byte[] {}, 131).equals(tag)) {
            return new ChatReaction(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 30) + tag);
        }
        case  LAYOUT_CHAT_INPUT: {
          if(StringDecoder.decode(new byte[] {}, 108).equals(tag)) {
            return new ChatInput(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 170) + tag);
        }
        case  LAYOUT_ACCOUNT_INFO: {
          if(StringDecoder.decode(new byte[] {}, 167).equals(tag)) {
            return new AccountInfo(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 40) + tag);
        }
        // A layout id must pass both the layoutIds lookup and this tag comparison before
        // TradeRecord is built. A matching resource id with the wrong tag still throws.
        case  LAYOUT_TRADE_RECORD: {
          if(StringDecoder.decode(new byte[] {}, 28).equals(tag)) {
            return new TradeRecord(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 60) + tag);
        }
        case  LAYOUT_CHAT_TITLE: {
          if(StringDecryptor.decrypt(new byte[] {}, 191).equals(tag)) {
            return new ChatTitle(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 199) + tag);
        }
        // This is the last of the fifteen cases, and together they cover every value stored in
        // layoutIds, so a positive localizedLayoutId always hits a case.
        case  LAYOUT_CHAT_STATUS: {
          if(StringDecoder.decode(new byte[] {}, 173).equals(tag)) {
            return new ChatStatus(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, 37) + tag);
        }
      }
    }
    // This is reached only when layoutIds had no entry for layoutId, because every registered id
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the twenty mappers added below. Each call builds new instances of
    // all of them, and the list holds them in the order they are added.
    final ArrayList<DataBinderMapper> result = new ArrayList<>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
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

  /**
   * TagLookup is a nested class, so its map is built when the class is first used, which is
   * normally the first getLayoutId call, and not when the outer class loads.
   */
  public static class TagLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // The keys are tag strings and the values are RouteEntry resource ids, the reverse of
      // layoutIds. If two keys came out equal, the later put would replace the earlier entry.
      tagToLayoutId = new HashMap<>(15);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 88), RouteEntry.AD_PLACEMENT);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 202), RouteEntry.CHAT_MESSAGE);
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 31), RouteEntry.CHAT_FOOTER);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 119), RouteEntry.FEATURE_SWITCH);
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 205), RouteEntry.CHAT_TIMESTAMP);
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 252), RouteEntry.ROUTE_NODE);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 100), RouteEntry.BANK_INFO);
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 188), RouteEntry.REQUEST_SCOPE);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 42), RouteEntry.CHAT_AVATAR);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 134), RouteEntry.CHAT_REACTION);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 210), RouteEntry.CHAT_INPUT);
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 52), RouteEntry.ACCOUNT_INFO);
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 130), RouteEntry.TRADE_RECORD);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 38), RouteEntry.CHAT_TITLE);
      // The map ends with fifteen puts, one for each resource id in layoutIds. A tag missing here
      // makes getLayoutId return 0 for that layout.
      tagToLayoutId.put(StringDecryptor.decrypt(new byte[] {}, 141), RouteEntry.CHAT_STATUS);
    }
  }
}
