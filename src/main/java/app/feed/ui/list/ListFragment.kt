/*
 * Shows one category's news list in a RecyclerView with pull-to-refresh and load-more. loadData
 * reads the category id and optional ShareKey filter from the arguments, then starts the first
 * load. The first load, refresh and tip clicks all go through loadData2, which calls loadNews with
 * true; load-more calls it with false. newsLiveData feeds handleLoadResult, which replaces the
 * list through bindItems, and loadMoreLiveData feeds appendItems, which adds to the end. Both
 * paths share the lazy adapter, into which AdCardHelper and insertAds place ad items.
 */
package app.feed.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.navigation.FragmentKey
import app.social.model.ShareData as NewsItem
import app.social.model.ShareKey
import app.cache.log.LogWrapper
import app.auth.settings.Result2
import app.ui.binding.BindingFragment
import app.cache.util.ThemeUtils
import app.news.hot.fragment.LayoutIds
import ads.cpu.feed.AdCardHelper
import app.news.feed.hot.databinding.FragmentNewsListBinding
import app.image.request.ImageRequest
import app.util.crypto.StringDecryptor
import app.util.security.crypto.strings.TextDecryptor
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.DividerItemDecoration

class ListFragment : BindingFragment<FragmentNewsListBinding, NewsSingleViewModel>() {

    private var categoryId: String = ""
    private var filterArg: ShareKey? = null

    override fun createViewModel(): NewsSingleViewModel =
        ViewModelProvider(this, ListViewModelFactory()).get(NewsSingleViewModel::class.java)

    /**
     * Built on first access, so both AdCardHelper calls run once per fragment instance with
     * whatever categoryId holds at that moment.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().also {
            AdCardHelper.loadAd(requireActivity(), it, categoryId)
            AdCardHelper.bindAd(requireActivity(), it, viewModel.getNewsByKey(categoryId))
        }
    }

    override fun setupViews() {

        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.newsLiveData.observe(viewLifecycleOwner) { result: Result2<List<NewsItem>> ->
            handleLoadResult(result)
        }
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) { result ->
            appendItems(result.data)
        }
    }

    override fun loadData() {
        // 获取Fragment参数
        categoryId = arguments?.getString(StringDecryptor.decrypt(byteArrayOf(), 142), "") ?: ""
        filterArg = arguments?.getParcelable(StringDecryptor.decrypt(byteArrayOf(), 22))


        loadData2()
    }

    override fun bindListeners() {

        binding.layoutEmpty.tvTip.visibility = View.GONE
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.resolveThemeAttrOrDefault(
                    requireContext()
                )
            )
        )
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        // 设置刷新监听器
        binding.refreshLayout.setOnRefreshListener {
            loadData2()
        }

        // 设置加载更多监听器
        binding.refreshLayout.setOnLoadListener {
            // Same id and filter as loadData2 but with false, so the list is extended rather than
            // reloaded.
            viewModel.loadNews(categoryId, false, filterArg)
        }

        // 添加重试按钮点击事件
        binding.layoutEmpty.tvTip.setOnClickListener {
            loadData2()
        }
    }

    override val layoutId: Int
        get() = LayoutIds.fragmentNewsList

    fun loadData2() {

        // 加载新闻数据
        viewModel.getNewsByKey(categoryId)?.onDismiss()
        binding.layoutEmpty.tvTip.visibility = View.GONE
        // The spinner is set only when it is not already running, for example after a pull gesture
        // has started it.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.loadNews(categoryId, true, filterArg)
    }

    fun handleLoadResult(result: Result2<List<NewsItem>>) {
        // The spinner is cleared for every result, whichever branch follows.
        binding.refreshLayout.isRefreshing = false

        // Data is shown only when isLoading is true; otherwise the code and message are logged.
        if (result.isLoading) {
            val newsList = result.data
            if (!newsList.isNullOrEmpty()) {
                val localItems = AdCardHelper.sortAdItems(newsList)
                bindItems(localItems)
            } else {
                // The tip appears only when nothing is listed, so an empty reload keeps earlier
                // items on screen; the error branch follows the same rule.
                if (adapter.items.isEmpty()) {
                    binding.layoutEmpty.tvTip.visibility = View.VISIBLE
                }
            }
        } else {
            LogWrapper.log(
                FragmentKey,
                TextDecryptor.decrypt(byteArrayOf(), 246),
                TextDecryptor.decrypt(byteArrayOf(), 155) + result.code + StringDecryptor.decrypt(byteArrayOf(), 180) + result.message
            )
            // 显示错误提示
            if (adapter.items.isEmpty()) {
                binding.layoutEmpty.tvTip.visibility = View.VISIBLE
            }

        }

        //获取当前分类的缓存数据
        viewModel.getNewsByKey(categoryId)?.onVisibilityChanged(result.isLoading)
    }

    fun appendItems(list: List<Any>?) {
        LogWrapper.log(
            FragmentKey,
            StringDecryptor.decrypt(byteArrayOf(), 73),
            StringDecryptor.decrypt(byteArrayOf(), 211)
        )
        // 更新适配器数据
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            val start = adapter.items.size
            // Example: with 20 items shown and insertAds returning 12, start is 20 and 12
            // insertions are reported at positions 20 to 31.
            adapter.items = adapter.items + viewModel.insertAds(requireContext(),false, list)
            adapter.notifyItemRangeInserted(start, adapter.items.size - start)
        }
    }

    fun bindItems(list: List<Any>) {
        LogWrapper.log(
            FragmentKey,
            StringDecryptor.decrypt(byteArrayOf(), 231),
            StringDecryptor.decrypt(byteArrayOf(), 55)
        )
        // 更新适配器数据
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Closes the target of each ImageRequest in the old list before that list is replaced.
        adapter.items.forEach {
            (it as? ImageRequest)?.target?.close()
        }
        // Passes true here, whereas appendItems passes false.
        adapter.items = viewModel.insertAds(requireContext(),true, list)
        adapter.notifyDataSetChanged()
    }

    companion object CompanionObject{
        /**
         * Runs when the companion object is initialized; the returned values are discarded.
         */
        init {
            // 类加载时预先解密字符串
            StringDecryptor.decrypt(byteArrayOf(), 6)
            StringDecryptor.decrypt(byteArrayOf(), 139)
        }

        /**
         * 创建ListFragment实例
         * @param categoryId 分类ID
         * @param filter 筛选条件
         * @return ListFragment实例
         */
        fun newInstance(categoryId: String, filter: ShareKey?): ListFragment {
            val fragment = ListFragment()
            val args = Bundle().apply {
                putString(TextDecryptor.decrypt(byteArrayOf(), 92), categoryId)
                // The filter is put into the Bundle only when it is not null.
                filter?.let { putParcelable(TextDecryptor.decrypt(byteArrayOf(), 168), it) }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
