/*
 * Shows a refreshable, paged list of ShareData items for one category and source, fed by
 * HotNewsViewModel LiveData. loadData reads the arguments and starts the first load.
 * Pull-to-refresh and the empty view call reload, and the load listener asks for more items.
 * hotNewsData results replace the whole adapter list through handleResult and showResults, while
 * moreNewsData results are appended by showList. One lazy adapter serves every path and is passed
 * to AdCardHelper when it is first created.
 */
package app.news.hot

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.settings.Result2
import app.cache.log.log
import app.fragment.navigation.FragmentKey
import app.social.model.ShareData
import app.cache.util.ThemeUtils
import app.cache.util.WindowHelper
import app.image.request.ImageRequest
import app.news.hot.fragment.LayoutIds
import app.news.databinding.ListFragmentBinding
import app.ui.binding.BindingFragment
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import ads.cpu.feed.AdCardHelper
import androidx.lifecycle.ViewModelProvider
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.DividerItemDecoration

class RecordListFragment : BindingFragment<ListFragmentBinding, HotNewsViewModel>() {

    override fun setupViews() {
        // hotNewsData feeds handleResult, which replaces the list.
        viewModel.hotNewsData.observe(viewLifecycleOwner) { this.handleResult(it) }
        viewModel.moreNewsData.observe(viewLifecycleOwner) {
            // When isLoading is false, only the load footer resets to NORMAL and nothing is
            // appended.
            if (it.isLoading) this.showList(it.data) else binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        }
    }

    override fun loadData() {
        // Missing arguments or keys fall back to empty strings, so initCategory never receives
        // null.
        val category = arguments?.getString(StringDecoder.decode(byteArrayOf(), 28), "") ?: ""
        val source = arguments?.getString(StringDecryptor.decrypt2(byteArrayOf(), 21), "") ?: ""
        binding.tvTitle.text = source
        // The spinner is shown before loading starts, and handleResult clears it.
        binding.refreshLayout.isRefreshing = true
        viewModel.initCategory(category, source)
    }

    override fun bindListeners() {
        activity?.window?.let { WindowHelper.makeStatusBarTransparent(it) }
        binding.emptyLayout.emptyView.visibility = View.GONE

        binding.ivBack.setOnClickListener { this.finishActivity() }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtils.resolveThemeAttrOrDefault(requireContext()))
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 1 is the vertical orientation constant for DividerItemDecoration.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        binding.refreshLayout.setOnRefreshListener { this.reload() }
        binding.refreshLayout.setOnLoadListener { this.viewModel.loadHotNews(false) }

        binding.emptyLayout.emptyView.setOnClickListener { this.reload() }
    }

    fun reload() {
        // newsSource may be null, and it is told to dismiss before the new request.
        viewModel.newsSource?.onDismiss()
        binding.emptyLayout.emptyView.visibility = View.GONE
        // The guard skips setting the flag again when the swipe gesture itself started the
        // refresh.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        // This passes true, whereas the load listener passes false.
        viewModel.loadHotNews(true)
    }

    fun handleResult(result: Result2<List<ShareData>>) {
        // The refresh spinner is cleared on every outcome, whether loading succeeded or failed.
        binding.refreshLayout.isRefreshing = false
        if (result.isLoading) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            val data = result.data
            // Non-empty data replaces the list after AdCardHelper.sortAdItems. Empty data shows
            // the empty view only if nothing is displayed yet, so earlier items stay visible.
            if (data != null && data.isNotEmpty()) {
                showResults(AdCardHelper.sortAdItems(data))
            } else if (adapter.items.isEmpty()) {
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
            }
        } else {
            // On the failure path, the code and message are logged and any items already shown are
            // kept.
            FragmentKey.instance.log(StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 105) + result.code + StringDecoder.decode(byteArrayOf(), 30) + result.message)
            if (adapter.items.isEmpty()) {
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
            }
        }
        // newsSource learns whether the result had isLoading set.
        viewModel.newsSource?.onVisibilityChanged(result.isLoading)
    }

    fun showResults(items: List<Any>) {
        FragmentKey.instance.log(StringDecryptor.decrypt2(byteArrayOf(), 125), StringDecryptor.decrypt2(byteArrayOf(), 106))
        // The adapter is attached on the first results, so the lazy adapter and its AdCardHelper
        // calls run only after the view model exists.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // ImageRequest items in the outgoing list have their targets closed before the list is
        // replaced.
        for (item in adapter.items) {
            if (item is ImageRequest) {
                item.target?.close()
            }
        }
        // insertItems with true builds the complete new list, so the whole data set is reported as
        // changed.
        adapter.items = viewModel.insertItems(true, items)
        adapter.notifyDataSetChanged()
    }

    fun showList(items: List<Any>?) {
        FragmentKey.instance.log(StringDecryptor.decrypt2(byteArrayOf(), 27), StringDecryptor.decrypt2(byteArrayOf(), 171))
        // A null or empty page sets the footer to NO_MORE.
        if (items == null || items.isEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            // For example, with 10 existing items and 5 returned by insertItems, start is 10 and
            // positions 10 to 14 are reported as inserted.
            val start = adapter.items.size
            adapter.items = adapter.items + viewModel.insertItems(false, items)
            adapter.notifyItemRangeInserted(start, adapter.items.size - start)
        }
    }

    override val layoutId: Int
        get() = LayoutIds.list_fragment

    override fun createViewModel(): HotNewsViewModel {
        // The factory supplies the NewsApi, and the view model is scoped to this fragment.
        return ViewModelProvider(this, ViewModelFactory()).get(HotNewsViewModel::class.java)
    }

    /**
     * This is built on first access and needs an attached activity, because requireActivity throws
     * otherwise.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().also { adapter ->
            AdCardHelper.loadAd(requireActivity(), adapter, viewModel.category)
            AdCardHelper.bindAd(requireActivity(), adapter, viewModel.newsSource)
        }
    }

    companion object {
        init {
            // The decoded values are not used.
            StringDecryptor.decrypt2(byteArrayOf(), 173)
            StringDecoder.decode(byteArrayOf(), 98)
        }

        /**
         * With a null source the bundle stays empty, and loadData then uses empty strings.
         */
        fun newInstance(title: String, source: String?): RecordListFragment {
            return RecordListFragment().apply {
                arguments = Bundle().apply {
                    // Both values are only stored when a source is given.
                    if (source != null) {
                        putString(StringDecryptor.decrypt2(byteArrayOf(), 159), title)
                        putString(StringDecryptor.decrypt2(byteArrayOf(), 135), source)
                    }
                }
            }
        }
    }
}
