/*
 * Adapts an attached ViewHost to the AdView interface so ad code can find a container and an
 * Activity and place its view. attach sets the delegate, and release closes and clears it; until
 * attach, or after release, every lookup returns null and addADView throws.
 */
package ad.logger

import ad.activity.ContextActivityResolver
import adsdk.callback.AdView
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.callback.ViewHost
import app.util.crypto.StringDecryptor
import lifecycle.data.FragmentHost

class AdViewHost : AdView {

    @JvmField
    var delegate: ViewHost? = null

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecryptor.decrypt(byteArrayOf(), 75)
        }
    }

    override fun getParent(): ViewGroup? = currentDelegate()?.getParent()

    /**
     * When the delegate gives no Activity, or no delegate is attached, the Activity is resolved
     * from the parent container's context.
     */
    override fun getActivity(): Activity? = currentDelegate()?.getActivity() ?: getParent()?.context?.let {
        ContextActivityResolver.findActivity(it)
    }

    override fun addADView(view: View?, position: String?) {
        // Both checks throw with the position in the message rather than silently dropping the ad
        // view.
        val safeView = view ?: throw Exception(StringDecryptor.decrypt(byteArrayOf(), 40) + position + ']')
        val container = getParent() ?: throw Exception(StringDecryptor.decrypt(byteArrayOf(), 239) + position + ']')
        // The container is cleared first so the new ad view is its only child.
        container.removeAllViews()
        container.addView(safeView)
    }

    /**
     * Prefers the delegate's Activity and falls back to the parent container's context.
     */
    fun getContext(): Context? = currentDelegate()?.getActivity() ?: currentDelegate()?.getParent()?.context

    fun getFragmentActivity(): FragmentHost? = getContext()?.let { ContextActivityResolver.findFragmentActivity(it) }

    fun attach(delegate: ViewHost) {
        this.delegate = delegate
    }

    fun currentDelegate(): ViewHost? = delegate

    fun release() {
        // The delegate is closed before the reference is cleared, so close runs on the one that
        // was attached.
        delegate?.close()
        delegate = null
    }
}
