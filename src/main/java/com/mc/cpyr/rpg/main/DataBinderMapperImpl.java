/*
 * Resolves data binding requests for eleven home-screen layouts and lists the binding mappers of
 * the library modules the app depends on. A layout resource id is first turned into a small index
 * from 1 to 11 through layoutIdsById. getDataBinder then checks the root view's tag against the
 * string expected for that index and builds the matching binding class. getLayoutId works the
 * other way, turning a tag into a layout resource id through LayoutIdMap. Both maps are filled
 * once in static initializers and only read afterwards.
 */
package com.mc.cpyr.rpg.main;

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

import app.module.game.home.ui.LayoutIds;
import app.module.game.home.ui.databinding.Layout10Binding;
import app.module.game.home.ui.databinding.Layout11Binding;
import app.module.game.home.ui.databinding.Layout1Binding;
import app.module.game.home.ui.databinding.Layout2Binding;
import app.module.game.home.ui.databinding.Layout3Binding;
import app.module.game.home.ui.databinding.Layout4Binding;
import app.module.game.home.ui.databinding.Layout5Binding;
import app.module.game.home.ui.databinding.Layout6Binding;
import app.module.game.home.ui.databinding.Layout7Binding;
import app.module.game.home.ui.databinding.Layout8Binding;
import app.module.game.home.ui.databinding.Layout9Binding;

public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the index used when creating bindings.
   public static final SparseIntArray layoutIdsById = new SparseIntArray(11);

   static {
      // The values 1 to 11 are the cases the switch in getDataBinder dispatches on.
      // SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
      // this mapper. Adding a layout needs an entry here, one in LayoutIdMap and a new case.
      layoutIdsById.put(LayoutIds.LAYOUT_1, 1);
      layoutIdsById.put(LayoutIds.LAYOUT_2, 2);
      layoutIdsById.put(LayoutIds.LAYOUT_3, 3);
      layoutIdsById.put(LayoutIds.LAYOUT_4, 4);
      layoutIdsById.put(LayoutIds.LAYOUT_5, 5);
      layoutIdsById.put(LayoutIds.LAYOUT_6, 6);
      layoutIdsById.put(LayoutIds.LAYOUT_7, 7);
      layoutIdsById.put(LayoutIds.LAYOUT_8, 8);
      layoutIdsById.put(LayoutIds.LAYOUT_9, 9);
      layoutIdsById.put(LayoutIds.LAYOUT_10, 10);
      layoutIdsById.put(LayoutIds.LAYOUT_11, 11);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only views[0] is inspected. The exception is thrown only when the array is non-empty, the
      // layout id is one of the eleven, and that first view has no tag.
      if (views != null && views.length != 0 && layoutIdsById.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 234));
      }
      // Every other input, including a tagged first view, returns null, so this overload never
      // builds a binding.
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag and a tag missing from the map both give 0.
      int result = 0;
      if (tag == null) {
         return 0;
      } else {
         // The lookup unboxes to the stored layout resource id. For example, the key stored for
         // LayoutIds.LAYOUT_4 yields that resource id.
         Integer tmpVal = DataBinderMapperImpl.LayoutIdMap.layoutIdsByName.get(tag);
         if (tmpVal != null) {
            result = tmpVal;
         }

         return result;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, layoutId equal to LayoutIds.LAYOUT_3 gives 3 and reaches case 3. Any id not
      // in the table gives 0, skips the block and returns null.
      int localizedLayoutId = layoutIdsById.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // The root view must carry a tag, because each case below compares it with an expected
         // string. An untagged view fails here with a RuntimeException rather than in that
         // comparison.
         if (tag == null) {
            throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 1));
         }

         switch (localizedLayoutId) {
            case 1:
               // equals is called on the expected string, so a tag of another type simply fails
               // the match. A mismatch throws IllegalArgumentException with the actual tag
               // appended to the message. The same pattern repeats for every case, each with its
               // own expected string and binding class.
               if (!StringDecoder.decrypt2(new byte[]{}, 31).equals(tag)) {
                  throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 247) + tag);
               }
               return new Layout1Binding(component, view);
            case 2:
               if (!StringDecryptor.decrypt2(new byte[]{}, 208).equals(tag)) {
                  throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 117) + tag);
               }
               return new Layout2Binding(component, view);
            case 3:
               if (!StringDecryptor.decrypt2(new byte[]{}, 249).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 216) + tag);
               }
               return new Layout3Binding(component, view);
            case 4:
               if (!StringDecryptor.decrypt2(new byte[]{}, 169).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 210) + tag);
               }
               return new Layout4Binding(component, view);
            case 5:
               if (!StringDecryptor.decrypt2(new byte[]{}, 79).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 43) + tag);
               }
               return new Layout5Binding(component, view);
            case 6:
               if (!StringDecryptor.decrypt2(new byte[]{}, 210).equals(tag)) {
                  throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 73) + tag);
               }
               return new Layout6Binding(component, view);
            case 7:
               if (!StringDecoder.decrypt2(new byte[]{}, 165).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 70) + tag);
               }
               return new Layout7Binding(component, view);
            case 8:
               if (!StringDecryptor.decrypt2(new byte[]{}, 103).equals(tag)) {
                  throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 129) + tag);
               }
               return new Layout8Binding(component, view);
            case 9:
               if (!StringDecryptor.decrypt2(new byte[]{}, 164).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 33) + tag);
               }
               return new Layout9Binding(component, view);
            case 10:
               if (!StringDecryptor.decrypt2(new byte[]{}, 115).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 254) + tag);
               }
               return new Layout10Binding(component, view);
            case 11:
               if (!StringDecoder.decrypt2(new byte[]{}, 70).equals(tag)) {
                  throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 60) + tag);
               }
               return new Layout11Binding(component, view);
            // With the table holding only 1 to 11, this branch is not reached. It would be reached
            // if an index were added without a matching case, and control then falls through to
            // return null.
            default:
               break;
         }
      }

      return null;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The initial capacity of 21 equals the number of mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<>(21);
      // Each call builds a new list of fresh mapper instances, one for each dependent module that
      // has its own generated bindings, starting with the library's base adapters.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      result.add(new com.dn.vi.ext.DataBinderMapperImpl());
      result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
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
    * The tag-to-id table is kept in a nested class, so its static block runs on first use, which
    * happens in getLayoutId.
    */
   public static class LayoutIdMap {
      // Maps layout tags to layout resource ids.
      public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(11);

      static {
         // Keys are computed once when the class initializes. getLayoutId finds a layout only for
         // a tag equal to one of these computed strings.
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 186), LayoutIds.LAYOUT_1);
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 74), LayoutIds.LAYOUT_2);
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 10), LayoutIds.LAYOUT_3);
         layoutIdsByName.put(StringDecoder.decrypt2(new byte[]{}, 195), LayoutIds.LAYOUT_4);
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 240), LayoutIds.LAYOUT_5);
         layoutIdsByName.put(StringDecoder.decrypt2(new byte[]{}, 141), LayoutIds.LAYOUT_6);
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 191), LayoutIds.LAYOUT_7);
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 205), LayoutIds.LAYOUT_8);
         layoutIdsByName.put(StringDecoder.decrypt2(new byte[]{}, 167), LayoutIds.LAYOUT_9);
         layoutIdsByName.put(StringDecryptor.decrypt2(new byte[]{}, 252), LayoutIds.LAYOUT_10);
         layoutIdsByName.put(StringDecoder.decrypt2(new byte[]{}, 104), LayoutIds.LAYOUT_11);
      }
   }
}
