/*
 * Shows a popup page that lists up to four cached media items in a four-column grid, with texts
 * from the scene held by a ViewModel shared with the host activity, and reports an outcome once
 * through a result callback. onViewReady binds content before wiring the button, so an ad config
 * that is not ApkUselessPopupScenes reports false at once and skips the rest of the binding.
 * Tapping the button dispatches an event built from the ViewModel's extra params and reports true.
 * A finger animation is attached to the button once it is laid out and detached in onDestroyView.
 */
package app.ui.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.delay.PopupScenesViewModel
import app.auth.settings.ResultCallback
import app.base.ui.BaseBindingFragment
import app.cache.debug.EventDispatcher
import app.clean.popup.scenes.model.ApkUselessPopupScenes
import app.data.room.MediaItem
import app.text.decode.TextDecoder
import app.ui.binding3.OrderResult
import ui.list.images.adapter.ImageItemDelegate
import app.util.crypto.StringDecoder
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.scenes.utils.FingerHelper

class GridFragment : BaseBindingFragment<OrderResult>() {

    companion object FACTORY {
        // Factory method to create a new instance with callback
        fun create(callback: ResultCallback<Fragment, Boolean>) =
            GridFragment().apply {
                resultCallback = callback
            }
    }

    // Lazy initialization of the shared ViewModel
    private val viewModel by lazy {
        // Scoping the provider to requireActivity() hands back the same instance the activity and
        // its other fragments use, so the first access must happen while the fragment is attached.
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MediaItem::class, ImageItemDelegate())
        }
    }

    // Callback for the result of this page
    private var resultCallback: ResultCallback<Fragment, Boolean>? = null

    // Handle view ready event
    override fun onViewReady() {
        super.onViewReady()
        bindContent()
        setupListeners()
    }

    // Setup layout manager and button click listener
    private fun setupListeners() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        binding.button.setOnClickListener {
            // The params are copied into a new mutable map, so adding the extra entry leaves the
            // ViewModel's own map untouched.
            val event = viewModel.getExtraParams()
                .toMutableMap()
                .apply {
                    put(StringDecoder.decrypt(byteArrayOf(), 216), StringDecoder.decrypt(byteArrayOf(), 124))
                }
            EventDispatcher.dispatchEvent(TextDecoder.decryptString213(), event)
            // Because invokeCallback clears the callback, later taps still dispatch the event but
            // report nothing more.
            invokeCallback(true)
        }
    }

    private fun bindContent() {
        val adConfig = viewModel.adConfig

        // The type check makes adConfig usable as ApkUselessPopupScenes below, which
        // getCachedApkInfos needs.
        if (adConfig !is ApkUselessPopupScenes) {
            invokeCallback(false)
            return
        }

        binding.titleView.text = viewModel.adConfig.getScene().title
        binding.descView.text = viewModel.adConfig.getScene().label
        binding.button.text = viewModel.adConfig.getScene().hint

        // 按钮布局完成后，如果页面可见再显示手指动画
        with(binding.button) {
            // 确保视图完成布局测量后再添加手指动画
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) { // 检查视图是否已完成布局
                if (isVisible) {
                    // The returned view is kept so onDestroyView can detach the animation.
                    layoutView = fingerHelper.showAt(binding.container, binding.button, fingerSizeDp = 130f)
                }
            } else {
                // 监听布局变化，确保视图完全布局后再显示手指动画
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire only once; otherwise every
                        // later layout pass would show another finger.
                        v.removeOnLayoutChangeListener(this)
                        // Visibility is checked again here because the page may have been hidden
                        // before layout finished.
                        if (isVisible) {
                            layoutView = fingerHelper.showAt(binding.container, binding.button, fingerSizeDp = 130f)
                        }
                    }
                })
            }
        }
        // When there are no cached infos, the recycler keeps no adapter and stays empty.
        adConfig.getCachedApkInfos()?.let { submitItems(it) }
    }

    // Inflate the binding of OrderResult
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderResult {
        return OrderResult.inflate(inflater, container, false)
    }

    // Invoke the callback once
    private fun invokeCallback(allowed: Boolean) {
        // The safe call makes this a no-op after the first call or when no callback was set.
        resultCallback?.onResult(this, allowed)
        resultCallback = null // Clear callback to prevent multiple invocations
    }

    private var layoutView: View? = null

    private val fingerHelper by lazy {
        FingerHelper(StringDecoder.decrypt(byteArrayOf(), 245), StringDecoder.decrypt(byteArrayOf(), 202), true, this@GridFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // layoutView is still null if the animation was never shown, and it is passed on as it is.
        fingerHelper.detachFromParent(layoutView)
    }

    /**
     * 提交项目到RecyclerView适配器
     */
    private fun submitItems(items: List<MediaItem>) {
        // 初始化RecyclerView适配器（如果尚未设置）
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // 只取前4个项目
        val itemsToShow = if (items.size >= 4) {
            // With seven items, for example, only indices 0 to 3 are shown; subList is a view
            // backed by the original list, not a copy.
            items.subList(0, 4)
        } else {
            items
        }

        adapter.items = itemsToShow

        // The whole grid is redrawn, which costs little with at most four cells.
        adapter.notifyDataSetChanged()
    }
}
