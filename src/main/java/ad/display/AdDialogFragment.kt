/*
 * Shows a cached native ad inside the dialog's card and closes the dialog when no ad is ready, or
 * when the ad reports an error or is closed. The ad unit id and optional detail text are kept in
 * the fragment arguments, and each reads back as an empty string when missing. On view creation
 * the loader cache is checked. The ad is then either rendered through AdManager with an
 * AdViewHolder template, or requested and the dialog dismissed at once.
 */
package ad.display

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.loader.bridge.AdLoader
import app.ui.base.BaseBindingDialogFragment
import app.base.log.Logger
import app.feature.home.ad.databinding.AdDialogBinding
import app.ad.dialog.content.AdViewHolder
import app.animation.prefs.Dispatcher2
import app.protect.strings.codec.TextCodec
import app.util.crypto.StringDecryptor
import app.cache.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialogFragment() :
        BaseBindingDialogFragment<AdDialogBinding>(){
     /**
      * Values go into the arguments bundle rather than fields because Android recreates fragments
      * with the no-argument constructor and restores only the bundle.
      */
     constructor(adUnitId: String, detailText: String) : this() {
          arguments = Bundle().apply { putString("adUnitId", adUnitId); putString("detailText", detailText) }
     }

     val adUnitId: String get() = arguments?.getString("adUnitId").orEmpty()
     val detailText: String get() = arguments?.getString("detailText").orEmpty()

     override fun getBackgroundDrawable(): Drawable {
         return ColorDrawable(Color.TRANSPARENT)
     }

    override fun onDestroyView() {
          setDialogHeight(ViewGroup.LayoutParams.MATCH_PARENT)
          super.onDestroyView()
          clearViewCache()
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          // Only show when an ad is already cached; otherwise request one and close.
          var hasAd  = true
          if(!AdLoader.getInstance().isAdCached(adUnitId)) {
               AdLoader.getInstance().tryShowAd(adUnitId)
               hasAd = false
          }
          if(hasAd) {
               AdManager.showAdInto(adUnitId, binding.card, viewLifecycleOwner, AdViewHolder()) { status->
                    Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 130)).log(StringDecryptor.decrypt(byteArrayOf(), 38)+status)
                    // Statuses other than these four are ignored. ERROR and CLOSE use
                    // dismissAllowingStateLoss so a callback arriving after the state is saved
                    // does not throw.
                    when(status) {
                         AdStatus.CLICK-> {
                              Dispatcher2.sendFourthNotice()
                         }
                         AdStatus.ERROR-> {
                              dismissAllowingStateLoss()
                         }
                         AdStatus.CLOSE-> {
                              dismissAllowingStateLoss()
                         }
                         AdStatus.SHOW_SUCCESS-> {
                              // A fixed event is recorded first. detailText is recorded as its own
                              // event only when it is non-empty, so callers that use create's
                              // default record a single event.
                              EventDispatcher.instance.record(StringDecryptor.decrypt(byteArrayOf(), 194))
                              if(detailText.isNotEmpty())
                                   EventDispatcher.instance.record(detailText)
                              Dispatcher2.sendSeventhNotice()
                         }
                         else -> {}
                    }
               }
          }else {
               dismissAllowingStateLoss()
          }
     }

     override fun createBinding(
         inflater: LayoutInflater,
         container: ViewGroup?
     ) = AdDialogBinding.inflate(inflater, container, false).also {
         // The binding is also stored in the lateinit field that onViewCreated reads for
         // binding.card, so reading it before createBinding runs throws.
         binding = it
     }


     override fun getDialogHeight(): Int {
         return ViewGroup.LayoutParams.WRAP_CONTENT
     }

     override fun clearViewCache() {
         viewCache?.clear()
     }

     lateinit var binding: AdDialogBinding
    companion object {
          init {
               TextCodec.decode(byteArrayOf(), 144)}
          fun create(adUnitId:String,detailText: String = ""): AdDialogFragment {
               return AdDialogFragment(adUnitId,detailText)
          }
     }
    /**
     * clearViewCache empties this map when the view is destroyed but leaves the reference in
     * place, and a null map is skipped.
     */
    @JvmField
    var viewCache: HashMap<*,*>?=null
}
