/*
 * A full-screen dialog that shows a web page under a toolbar. When the activity is created, it
 * first fills its fields from the route arguments. It then sets the toolbar title and builds a web
 * fragment from the URL, title and extra script. That fragment is shown inside a container managed
 * by a lazily created RedPacketComponent. The component's state is reapplied on each resume and
 * released on destroy, and every dismissal reports a result code.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import app.base.dialog.BaseBindingDialogFragment
import app.redpacket.gesture.RedPacketComponent
import common.redpacket.web.component.core.databinding.AdRequest
import common.ui.core.ListViewModel
import app.crash.report.WindowHelper
import app.web.bridge.WebRouter

/**
 * WebView 承载类
 */
@Route(path = "/redpacket/webDialogFragment/proxy")
class NewsTwoPageFragment : BaseBindingDialogFragment() {
    // 起始Url
    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String = ""

    // 标题
    @JvmField
    @Autowired(name = "title", required = false)
    var title: String = ""  // 标题

    // js代码
    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    // 用于管理WebView的具体行为以及生命周期的组件
    private val helperLazy = lazy {
        // Creation is deferred until first use, so requireContext() runs only while the fragment
        // is attached; calling getHelper() earlier throws IllegalStateException.
        RedPacketComponent(requireContext())
    }

    // 具体的生成redpackComponent对象的逻辑
    fun getHelper(): RedPacketComponent = helperLazy.value

    /**
     * 设置主题样式
     */
    override fun getTheme(): Int = ListViewModel.THEME

    /**
     * 设置对话框的背景色
     */
    override fun getBackgroundDrawable(): Drawable {
        // The !! makes a null drawable lookup fail with NullPointerException instead of passing
        // null on.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    /**
     * Assigned in createBinding; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdRequest

    /**
     * 对话框宽度, -1 即 MATCH_PARENT
     */
    override fun getDialogWidth(): Int {
        return -1
    }

    /**
     * 对话框位置, 49 即 Gravity.TOP | Gravity.CENTER_HORIZONTAL
     */
    override fun getDialogGravity(): Int {
        return 49
    }

    /**
     * 对话框高度, -1 即 MATCH_PARENT
     */
    override fun getDialogHeight(): Int {
        return -1
    }

    /**
     * setup content View
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdRequest {
        this.binding = AdRequest.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 沉浸式处理
        dialog?.window?.let {
            WindowHelper.immersiveWindow(it)
        }
        // Injection must come before the reads of title, webUrl and extJs below; otherwise those
        // reads see the field defaults.
        ARouter.getInstance().inject(this)  // 注入
        binding.toolbar.title = title  // 标题
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // A null extJs is replaced with an empty string, so the config is never given null.
        val webFragment = WebRouter.createFragment(
            requireContext(), config = WebRouter.WebConfig(
                webUrl,
                title,
                description = extJs ?: ""
            ))
        // 生命周期都没有结束, 必然有context
        getHelper().attachToContainer(binding.frameLayout)
        // The container is attached first, then the web fragment is shown through the child
        // fragment manager, then the touch mode is set.
        getHelper().showFragment(webFragment, childFragmentManager)
        getHelper().setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }


    /**
     * WebView 的生命周期管理，释放webView资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // The component is released after the base teardown; if getHelper() was never called, this
        // call creates it first.
        getHelper().release()

    }

    /**
     * 自行处理相关的逻辑
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including the toolbar's navigation click, reports result code 1.
        setResultCode(1)
    }


    override fun onResume() {
        super.onResume()
        // Reapplies the component's state each time the dialog returns to the foreground.
        getHelper().applyState()
    }
}
