/*
 * Resolves Android data-binding requests for this module's layouts. A layout resource id is turned
 * into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP, and that index picks which
 * binding class to construct once the root view's tag has been checked. Layout names reach the
 * same resource ids through LayoutKeys.nameToLayoutId, which getLayoutId reads. Both tables are
 * filled in static initializers, and the shown code only reads them after that. For ids this
 * mapper does not know, the binders return null, and collectDependencies supplies the other
 * modules' mappers that the data-binding library can ask instead.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.codec.text.StringDecoder;
import app.util.crypto.StringDecryptor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.module.common.ui.LayoutIds;
import app.module.common.ui.databinding.AdRequest;
import app.module.common.ui.databinding.FingerprintBinding;
import app.module.common.ui.databinding.HistoryItem;
import app.module.common.ui.databinding.ItemHistoryBinding;
import app.module.common.ui.databinding.ItemLongTopAreaBinding;
import app.module.common.ui.databinding.ItemLongUsResultShowBinding;
import app.module.common.ui.databinding.ItemSmallAreaBinding;
import app.module.common.ui.databinding.ItemVanillaToreBinding;
import app.module.common.ui.databinding.ItemWareBinding;
import app.module.common.ui.databinding.LifecycleOwner;
import app.module.common.ui.databinding.ListViewModel;
import app.module.common.ui.databinding.LivAttyBinding;
import app.module.common.ui.databinding.LivContentsBinding;
import app.module.common.ui.databinding.LivFlatDetailsBinding;
import app.module.common.ui.databinding.LivFlatResultsBinding;
import app.module.common.ui.databinding.LivGovernmentateBinding;
import app.module.common.ui.databinding.LivHistorysBinding;
import app.module.common.ui.databinding.LivIbilityStanceFactoryBinding;
import app.module.common.ui.databinding.LivImageSolationsBinding;
import app.module.common.ui.databinding.LivImageVereignBinding;
import app.module.common.ui.databinding.LivInstallationsBinding;
import app.module.common.ui.databinding.LivMinvaluationBinding;
import app.module.common.ui.databinding.LivMonsPointedBinding;
import app.module.common.ui.databinding.LivesBinding;
import app.module.common.ui.databinding.MutableLiveData;
import app.module.common.ui.databinding.OrderResult;
import app.module.common.ui.databinding.ValueHolder;

/**
 * Holds no instance fields, so every instance behaves the same and each call reads only the static
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   /**
    * Internal indices run from 1 to 27 with no gaps and none is zero, because SparseIntArray.get
    * returns 0 for a missing key and both binders treat only a value above zero as a known layout.
    */
   private static final int LAYOUT_ITEMAUDLTORE = 1;

   private static final int LAYOUT_ITEMHISTORY = 2;

   private static final int LAYOUT_ITEMLIST = 3;

   private static final int LAYOUT_ITEMLONGTOPAREA = 4;

   private static final int LAYOUT_ITEMLONGUSRESULTSHOW = 5;

   private static final int LAYOUT_ITEMPLAY = 6;

   private static final int LAYOUT_ITEMSMALL = 7;

   private static final int LAYOUT_ITEMSMALLAREA = 8;

   private static final int LAYOUT_ITEMSOFTWARELIST = 9;

   private static final int LAYOUT_ITEMTOPAREA = 10;

   private static final int LAYOUT_ITEMVANILLATORE = 11;

   private static final int LAYOUT_ITEMVISITYOURETHIC = 12;

   private static final int LAYOUT_ITEMWARE = 13;

   private static final int LAYOUT_LIVATTY = 14;

   private static final int LAYOUT_LIVCOMMENTS = 15;

   private static final int LAYOUT_LIVCONTENTS = 16;

   private static final int LAYOUT_LIVES = 17;

   private static final int LAYOUT_LIVFLATDETAILS = 18;

   private static final int LAYOUT_LIVFLATRESULTS = 19;

   private static final int LAYOUT_LIVGOVERNMENTATE = 20;

   private static final int LAYOUT_LIVHISTORYS = 21;

   private static final int LAYOUT_LIVIBILITYSTANCEFACTORY = 22;

   private static final int LAYOUT_LIVIMAGESOLATIONS = 23;

   private static final int LAYOUT_LIVIMAGEVEREIGN = 24;

   private static final int LAYOUT_LIVINSTALLATIONS = 25;

   private static final int LAYOUT_LIVMINVALUATION = 26;

   /**
    * The highest index, 27, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
    * LayoutKeys.nameToLayoutId; a new layout needs a new index here, a put in each static block
    * and a case in the single-view getDataBinder.
    */
   private static final int LAYOUT_LIVMONSPOINTED = 27;

   // Maps generated layout resource ids to the internal binding indices used in the switch below.
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

   static {
      // Keys are resource ids from LayoutIds and values are the constants above, each constant
      // used exactly once in this block.
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_audltore, LAYOUT_ITEMAUDLTORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_history, LAYOUT_ITEMHISTORY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_list, LAYOUT_ITEMLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_long_top_area, LAYOUT_ITEMLONGTOPAREA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_long_us_result_show, LAYOUT_ITEMLONGUSRESULTSHOW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_play, LAYOUT_ITEMPLAY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_small, LAYOUT_ITEMSMALL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_small_area, LAYOUT_ITEMSMALLAREA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_software_list, LAYOUT_ITEMSOFTWARELIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_top_area, LAYOUT_ITEMTOPAREA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_vanilla_tore, LAYOUT_ITEMVANILLATORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_visit_your_ethic, LAYOUT_ITEMVISITYOURETHIC);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_ware, LAYOUT_ITEMWARE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_atty, LAYOUT_LIVATTY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_comments, LAYOUT_LIVCOMMENTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_contents, LAYOUT_LIVCONTENTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lives, LAYOUT_LIVES);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_flat_details, LAYOUT_LIVFLATDETAILS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_flat_results, LAYOUT_LIVFLATRESULTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_governmentate, LAYOUT_LIVGOVERNMENTATE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_historys, LAYOUT_LIVHISTORYS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_ibility_stance_factory, LAYOUT_LIVIBILITYSTANCEFACTORY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_image_solations, LAYOUT_LIVIMAGESOLATIONS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_image_vereign, LAYOUT_LIVIMAGEVEREIGN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_installations, LAYOUT_LIVINSTALLATIONS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_minvaluation, LAYOUT_LIVMINVALUATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.liv_mons_pointed, LAYOUT_LIVMONSPOINTED);
   }

   // Multi-view layouts are not bound here; only a missing tag on the first view is reported.
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int mts) {
      // The checks run left to right and stop at the first true one: a null or empty array returns
      // null before views[0] is touched; an unknown id reads as 0 and returns null; a first view
      // that already has a tag also returns null. Only a known layout whose first view has a null
      // tag reaches the throw.
      if(views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(mts) <= 0 || views[0].getTag() != null) {
         return null;
      }else {
         throw new RuntimeException(StringDecoder.decode(new byte[]{}, 14));
      }
   }

   @Override
   public int getLayoutId(String layout) {
      // A null name returns 0 before the map is consulted, and 0 is also the answer for an unknown
      // name, so a caller cannot tell the two cases apart.
      if(layout == null) {
         return 0;
      }
      // HashMap.get yields null for a name that is not one of the 27 keys; the null check turns
      // that into 0 instead of unboxing null, which would throw NullPointerException.
      Integer orDefault = LayoutKeys.nameToLayoutId.get(layout);
      return orDefault != null ? orDefault : 0;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
      // internalId is used as the lookup key, so it must be a layout resource id;
      // localizedLayoutId then holds the internal index. For example, LayoutIds.item_ware gives 13
      // and selects the LAYOUT_ITEMWARE case, while an unknown id gives 0.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      // With a result of 0 the whole block is skipped and the method falls through to return null.
      if(localizedLayoutId > 0) {
         // getTag is called on view directly, so view must not be null for a known layout; the tag
         // is read once because every case compares it.
         Object tag = view.getTag();
         if(tag == null) {
            // A known layout whose root view has no tag is rejected with a RuntimeException rather
            // than a null result.
            throw new RuntimeException(StringDecryptor.decrypt2(new byte[]{}, 4));
         }else {
            // Each case follows the same steps: compare the expected tag string with the view's
            // tag via equals, construct the matching binding from component and view on a match,
            // and otherwise throw IllegalArgumentException. Because equals is called on the
            // expected string, a tag that is not a String fails the comparison.
            switch (localizedLayoutId) {
               // The class built for an index need not share the layout's name: index 1 yields
               // AdRequest, index 3 ListViewModel and index 6 FingerprintBinding.
               case LAYOUT_ITEMAUDLTORE: {
                  if(StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
                     return new AdRequest(component, view);
                  }else {
                     // The message is a fixed prefix joined to the tag by string concatenation, so
                     // a tag of any type appears through its toString.
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 45) + tag);
                  }
               }

               case LAYOUT_ITEMHISTORY: {
                  if(StringDecoder.decode(new byte[]{}, 127).equals(tag)) {
                     return new ItemHistoryBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 174) + tag);
                  }
               }

               // Index 3 (item_list) takes its expected tag from StringDecryptor.decrypt2 rather
               // than StringDecoder.decode. Each case uses one helper or the other for the tag and
               // for the message, and calls it again on every request.
               case LAYOUT_ITEMLIST: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 40).equals(tag)) {
                     return new ListViewModel(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 196) + tag);
                  }
               }

               case LAYOUT_ITEMLONGTOPAREA: {
                  if(StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
                     return new ItemLongTopAreaBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 68) + tag);
                  }
               }

               case LAYOUT_ITEMLONGUSRESULTSHOW: {
                  if(StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
                     return new ItemLongUsResultShowBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 46) + tag);
                  }
               }

               case LAYOUT_ITEMPLAY: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 192).equals(tag)) {
                     return new FingerprintBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 45) + tag);
                  }
               }

               // Index 7 (item_small) and index 8 (item_small_area) are separate layouts with
               // separate expected tags and separate binding classes.
               case LAYOUT_ITEMSMALL: {
                  if(StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
                     return new ValueHolder(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 60) + tag);
                  }
               }

               case LAYOUT_ITEMSMALLAREA: {
                  if(StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
                     return new ItemSmallAreaBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 203) + tag);
                  }
               }

               // Index 9 (item_software_list) returns OrderResult; as in every case, the switch
               // runs only after the null check, so tag is never null here.
               case LAYOUT_ITEMSOFTWARELIST: {
                  if(StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
                     return new OrderResult(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 187) + tag);
                  }
               }

               // Index 10 (item_top_area) returns LifecycleOwner, which the caller receives only
               // as a ViewDataBinding.
               case LAYOUT_ITEMTOPAREA: {
                  if(StringDecoder.decode(new byte[]{}, 158).equals(tag)) {
                     return new LifecycleOwner(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 153) + tag);
                  }
               }

               case LAYOUT_ITEMVANILLATORE: {
                  if(StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
                     return new ItemVanillaToreBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 244) + tag);
                  }
               }

               // Index 12 (item_visit_your_ethic) returns HistoryItem, while index 2
               // (item_history) returns ItemHistoryBinding, a different class.
               case LAYOUT_ITEMVISITYOURETHIC: {
                  if(StringDecoder.decode(new byte[]{}, 183).equals(tag)) {
                     return new HistoryItem(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 151) + tag);
                  }
               }

               case LAYOUT_ITEMWARE: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 138).equals(tag)) {
                     return new ItemWareBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 56) + tag);
                  }
               }

               case LAYOUT_LIVATTY: {
                  if(StringDecoder.decode(new byte[]{}, 184).equals(tag)) {
                     return new LivAttyBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 173) + tag);
                  }
               }

               // Index 15 (liv_comments) returns MutableLiveData from this module's databinding
               // package, built from component and view like every other binding.
               case LAYOUT_LIVCOMMENTS: {
                  if(StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
                     return new MutableLiveData(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 188) + tag);
                  }
               }

               case LAYOUT_LIVCONTENTS: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 205).equals(tag)) {
                     return new LivContentsBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 224) + tag);
                  }
               }

               // Index 17 belongs to LayoutIds.lives, the one liv layout whose resource name has
               // no underscore after liv.
               case LAYOUT_LIVES: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 197).equals(tag)) {
                     return new LivesBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 154) + tag);
                  }
               }

               case LAYOUT_LIVFLATDETAILS: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 84).equals(tag)) {
                     return new LivFlatDetailsBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 166) + tag);
                  }
               }

               case LAYOUT_LIVFLATRESULTS: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 183).equals(tag)) {
                     return new LivFlatResultsBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 74) + tag);
                  }
               }

               case LAYOUT_LIVGOVERNMENTATE: {
                  if(StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
                     return new LivGovernmentateBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 218) + tag);
                  }
               }

               // A tag mismatch throws before any binding object is constructed, so no binding is
               // built for a view whose tag fails the check.
               case LAYOUT_LIVHISTORYS: {
                  if(StringDecoder.decode(new byte[]{}, 204).equals(tag)) {
                     return new LivHistorysBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 42) + tag);
                  }
               }

               case LAYOUT_LIVIBILITYSTANCEFACTORY: {
                  if(StringDecoder.decode(new byte[]{}, 243).equals(tag)) {
                     return new LivIbilityStanceFactoryBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 145) + tag);
                  }
               }

               case LAYOUT_LIVIMAGESOLATIONS: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 142).equals(tag)) {
                     return new LivImageSolationsBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 103) + tag);
                  }
               }

               case LAYOUT_LIVIMAGEVEREIGN: {
                  if(StringDecoder.decode(new byte[]{}, 122).equals(tag)) {
                     return new LivImageVereignBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 90) + tag);
                  }
               }

               case LAYOUT_LIVINSTALLATIONS: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 23).equals(tag)) {
                     return new LivInstallationsBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecryptor.decrypt2(new byte[]{}, 253) + tag);
                  }
               }

               case LAYOUT_LIVMINVALUATION: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 188).equals(tag)) {
                     return new LivMinvaluationBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 91) + tag);
                  }
               }

               // This is the last case. The switch has no default branch, yet every value the
               // static block stores matches one of the 27 cases, and each case either returns or
               // throws.
               case LAYOUT_LIVMONSPOINTED: {
                  if(StringDecryptor.decrypt2(new byte[]{}, 111).equals(tag)) {
                     return new LivMonsPointedBinding(component, view);
                  }else {
                     throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 225) + tag);
                  }
               }

            }
         }
      }
      // With the lookup as the static block fills it, this point is reached only when the layout
      // id was unknown.
      return null;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // A capacity of 14 matches the fourteen adds below, so the list never grows; every call
      // builds a new list holding new mapper instances.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
      // The base-adapters mapper is added first, followed by the DataBinderMapperImpl of each
      // other package this module refers to, in a fixed order.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      result.add(new com.dn.vi.ext.DataBinderMapperImpl());
      result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

   /**
    * Read only by getLayoutId. Because the table sits in a nested class, it is filled when
    * LayoutKeys is first used, which is the first getLayoutId call with a non-null name.
    */
   public static class LayoutKeys {

      /**
       * Keys are built inside the static block by StringDecoder.decode or
       * StringDecryptor.decrypt2, so an exception from either helper surfaces as an
       * ExceptionInInitializerError when LayoutKeys is initialized.
       */
      public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(27);
      static {
         // Each value is the same LayoutIds constant that INTERNAL_LAYOUT_ID_LOOKUP uses, so an id
         // returned by getLayoutId is one that the single-view getDataBinder recognises.
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 69), LayoutIds.item_audltore);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 160), LayoutIds.item_history);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 158), LayoutIds.item_list);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 119), LayoutIds.item_long_top_area);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 186), LayoutIds.item_long_us_result_show);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 101), LayoutIds.item_play);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 116), LayoutIds.item_small);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 70), LayoutIds.item_small_area);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 191), LayoutIds.item_software_list);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 146), LayoutIds.item_top_area);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 23), LayoutIds.item_vanilla_tore);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 96), LayoutIds.item_visit_your_ethic);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 36), LayoutIds.item_ware);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 245), LayoutIds.liv_atty);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 206), LayoutIds.liv_comments);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 56), LayoutIds.liv_contents);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 108), LayoutIds.lives);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 31), LayoutIds.liv_flat_details);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 19), LayoutIds.liv_flat_results);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 246), LayoutIds.liv_governmentate);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 73), LayoutIds.liv_historys);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 161), LayoutIds.liv_ibility_stance_factory);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 75), LayoutIds.liv_image_solations);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 132), LayoutIds.liv_image_vereign);
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 135), LayoutIds.liv_installations);
         nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 184), LayoutIds.liv_minvaluation);
         // A layout added to the switch also needs an entry here; without one, getLayoutId returns
         // 0 for its name.
         nameToLayoutId.put(StringDecryptor.decrypt2(new byte[]{}, 26), LayoutIds.liv_mons_pointed);
      }
   }
}
