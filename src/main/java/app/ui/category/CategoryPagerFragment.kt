/*
 * Shows a category's sub-tabs as a swipeable pager. loadData reads the tab index and category id
 * from the arguments, passes lifecycle calls to whatever the view model's loadNews returns, and
 * requests the tab list. The view model's tabResult LiveData drives onTabResult, which either
 * hands the list to the inner pager adapter and relabels the tabs, or reveals the error view.
 * Tapping the error view repeats the request.
 */
package app.ui.category

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.auth.settings.Result2
import app.cache.log.log
import app.databinding.OrderResult
import app.feed.ui.list.ListFragment
import app.fragment.navigation.FragmentKey
import app.fragment.navigation.RequestConfig
import app.news.cache.NewsCacheManager
import app.news.hot.fragment.LayoutIds
import app.social.model.ShareKey
import app.ui.binding.BindingFragment
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import ads.cpu.feed.AdCardHelper
import androidx.fragment.app.FragmentStatePagerAdapter

class CategoryPagerFragment : BindingFragment<OrderResult, NewsMultiViewModel>() {

    /**
     * Stays -1 until loadData runs; a missing argument or bundle then makes it 0.
     */
    private var tabIndex: Int = -1

    private var categoryId = ""

    /**
     * Lazy, so childFragmentManager is only requested on first use.
     */
    val adapter: CategoryPagerAdapter by lazy { CategoryPagerAdapter(childFragmentManager) }

    override fun createViewModel(): NewsMultiViewModel {
        return ViewModelProvider(this, NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    override fun setupViews() {
        viewModel.tabResult.observe(viewLifecycleOwner) { result ->
            onTabResult(result)
        }
    }

    override fun loadData() {
        // With a null arguments bundle, the index falls back to 0 and the category id to an empty
        // string.
        tabIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 221)) ?: 0
        categoryId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 181), "") ?: ""

        // If loadNews returns non-null for this category, it gets onCreate here, onResume in
        // onResume and onDestroy in onDestroyView, mirroring the fragment's lifecycle.
        viewModel.loadNews(categoryId)?.onCreate()

        requestTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.loadNews(categoryId)?.onDestroy()

        // The shared news cache is cleared only when this fragment's tab index equals
        // RequestConfig's count.
        if (tabIndex == RequestConfig.instance.count) {
            NewsCacheManager.instance.clearCache()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadNews(categoryId)?.onResume()
    }

    override fun bindListeners() {
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(binding.viewPager))
        // setupWithViewPager creates one tab per adapter page, so tab i lines up with adapter item
        // i in setupTabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.errorView.setOnClickListener {
            requestTabs()
        }
    }

    fun setupTabs() {
        val tabCount = binding.tabLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tabAt = binding.tabLayout.getTabAt(i)
                if (tabAt != null) {
                    // Tabs with no matching non-null item keep their default label and view.
                    val item: ShareKey? = adapter.items?.get(i)
                    if (item != null) {
                        tabAt.text = item.keyId
                        tabAt.customView = AdCardHelper.createAdTextView(requireContext(), item)
                    }
                }
            }
        }
    }

    override val layoutId: Int
        get() = LayoutIds.categoryPager

    fun onTabResult(result: Result2<List<ShareKey>>) {
        // The loading view is hidden for every result, whichever branch follows.
        binding.loadingView.visibility = View.GONE

        // Only results reporting isLoading() are shown; a null or empty list there leaves existing
        // pages in place.
        if (result.isLoading()) {
            val list = result.data
            if (!list.isNullOrEmpty()) {
                showItems(list)
            } else {
                // The error view appears only when no pages are shown yet, so a failed refresh
                // keeps earlier tabs visible.
                if (adapter.items.isNullOrEmpty()) {
                    binding.errorLayout.errorView.visibility = View.VISIBLE
                }
            }
        } else {
            if (adapter.items.isNullOrEmpty()) {
                binding.errorLayout.errorView.visibility = View.VISIBLE
            }
            // The toast shows on this branch even when earlier pages are still displayed.
            Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 183), Toast.LENGTH_SHORT).show()
        }
    }

    fun requestTabs() {
        FragmentKey.log(
            StringDecryptor.decode(byteArrayOf(), 119),
            StringDecryptor.decode(byteArrayOf(), 35) + this
        )
        // Resetting both views first lets a retry from the error view hide the error while the
        // request runs.
        binding.loadingView.visibility = View.VISIBLE
        binding.errorLayout.errorView.visibility = View.GONE
        viewModel.loadTab(categoryId, tabIndex)
    }

    fun showItems(data: List<ShareKey>) {
        // The adapter is attached once; later calls only replace its items.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
        }

        adapter.updateItems(data)

        // Runs after updateItems, because the tab layout rebuilds its tabs when the adapter
        // changes and would drop labels set earlier.
        setupTabs()
    }

    inner class CategoryPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, 1) {

        /**
         * Null until the first updateItems, so getCount is 0 and the pager shows no pages.
         */
        var items: List<ShareKey>? = null

        override fun getCount() = items?.size ?: 0

        /**
         * Each page is a new ListFragment built from the outer categoryId and the item at that
         * position.
         */
        override fun getItem(position: Int): Fragment {
            val item: ShareKey? = items?.get(position)
            return ListFragment.newInstance(categoryId, item)
        }

        fun updateItems(data: List<ShareKey>) {
            this.items = data
            notifyDataSetChanged()
        }
    }

    class TabSelectionListener(private val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            // Switching the pager page on tab selection; null tabs are ignored.
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object Factory {
        // Decode calls made once when the class loads; their results are discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 108)
            StringDecoder.decode(byteArrayOf(), 213)
            StringDecryptor.decode(byteArrayOf(), 208)
        }

        /**
         * Builds a fragment whose arguments bundle holds the tab index and the category id.
         */
        fun create(index: Int, categoryId: String): CategoryPagerFragment {
            val args = Bundle()
            args.putInt(StringDecryptor.decode(byteArrayOf(), 53), index)
            args.putString(StringDecryptor.decode(byteArrayOf(), 64), categoryId)
            return CategoryPagerFragment().apply {
                arguments = args
            }
        }
    }
}
