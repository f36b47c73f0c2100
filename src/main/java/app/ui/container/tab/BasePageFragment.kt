/*
 * Loads a page chosen by the subclass's pageTag through a ViewModel shared with the host Activity,
 * then embeds the returned Fragment in this fragment's container. initData starts the load and
 * shows the loading view. The callback then either commits the fragment or keeps loading visible
 * and shows the result message.
 */
package app.ui.container.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.settings.Result2
import app.base.ui.BaseBindingFragment
import app.crash.report.FragmentNavigator
import app.crash.report.LogHelper2
import app.lifecycle.PageBinding
import app.util.crypto.StringDecryptor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

/**
 * 页面基类Fragment：按页面标识加载页面并嵌入子Fragment
 */
abstract class BasePageFragment : BaseBindingFragment<PageBinding>() {

    // 共享ViewModel，作用域为宿主Activity
    val viewModel: TabContainerViewModel by lazy {
        // Scoped to requireActivity(), so every page in the same Activity shares one instance;
        // first access before attachment throws.
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java) as TabContainerViewModel
    }

    // 页面标识 子类必须重写
    abstract val pageTag: String

    // 是否显示顶部视图
    open fun shouldShowHeader(): Boolean = false

    override fun initData() {
        super.initData()
        loadPageData()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageBinding {
        return PageBinding.inflate(inflater, container, false).apply {
            // Read only at inflation, so shouldShowHeader must return its final answer before the
            // view is created.
            headerView.visibility = if (shouldShowHeader()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示加载视图
     */
    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载视图
     */
    fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    // 按页面标识向ViewModel请求页面
    fun loadPageData() {
        LogHelper2.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 247),
            StringDecryptor.decrypt(byteArrayOf(), 147) + pageTag
        )
        showLoading()
        // Captured before the asynchronous call so that results arriving after this view is
        // destroyed are dropped.
        val viewOwner = viewLifecycleOwner
        viewModel.loadData(requireActivity(), pageTag) { result ->
            if (viewOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) handlePageResult(result)
        }
    }

    // 有Fragment时嵌入容器，否则隐藏emptyView并显示返回的提示信息
    fun handlePageResult(result: Result2<Fragment>) {
        val fragment = result.data
        if (fragment != null) {
            hideLoading()
            FragmentNavigator.commitFragment(childFragmentManager, fragment, binding.container.id)
        } else {
            showLoading()
            binding.emptyView.visibility = View.GONE
            // A null message becomes an empty string, clearing earlier text.
            binding.messageView.text = result.message ?: ""
        }
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 49)
        }
    }
}
