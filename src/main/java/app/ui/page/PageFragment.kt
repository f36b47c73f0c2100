/*
 * Hosts one child page picked from a shared config stream. loadData reads the page type and key
 * from the arguments, and setupViews observes RequestConfig's listeners, sending each result to
 * showResult. Depending on the config's appId and the page type, showResult builds a content, list
 * or category pager child, swaps it into childFragmentManager and hides the loading view.
 * Otherwise the loading view stays visible. The tracked child is released when the view is
 * destroyed.
 */
package app.ui.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.news.binding.PageBinding
import app.news.hot.fragment.LayoutIds
import app.news.hot.fragment.NavigationMode
import app.ui.binding.BindingFragment
import app.cache.util.FragmentNavigator
import app.fragment.navigation.RequestConfig
import app.social.model.ShareConfig
import app.auth.settings.Result2
import app.news.viewmodel.ContentFragment
import app.feed.ui.list.ListFragment
import app.ui.category.CategoryPagerFragment
import app.cache.log.report
import app.fragment.navigation.FragmentKey
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class PageFragment : BindingFragment<PageBinding, PageViewModel>() {

  private var pageType = 0

  private var childFragment: Fragment? = null

  private var pageKey = ""

  override fun createViewModel(): PageViewModel {
    // Scoped to the activity, so fragments in the same activity share one PageViewModel instance.
    return ViewModelProvider(requireActivity())[PageViewModel::class.java]
  }

  override fun setupViews() {
    // Bound to viewLifecycleOwner, so observation ends with the view.
    RequestConfig.instance.listeners.observe(viewLifecycleOwner, ::handleState)
  }

  private fun handleState(state: Result2<ShareConfig>) {
    showResult(state)
  }

  override fun loadData() {
    // Missing arguments fall back to type 0 and an empty key.
    pageType = arguments?.getInt(StringDecryptor.decrypt(byteArrayOf(), 254), 0) ?: 0
    pageKey = arguments?.getString(StringDecoder.decode(byteArrayOf(), 134), "") ?: ""
  }

  override val layoutId: Int
    get() = LayoutIds.PAGE

  override fun onDestroyView() {
    super.onDestroyView()
    removeChildFragment()
  }

  override fun bindListeners() {
    binding.loadingView.visibility = View.VISIBLE
  }

  private fun showResult(result: Result2<ShareConfig>) {
    if (result.isLoading) {
      val newFragment = result.data
      if (newFragment != null) {
        val fragment: BindingFragment<*, *>
        // A matching appId always wins. Otherwise type 1 picks the list page, and any other type,
        // such as 0, picks the category pager.
        if (newFragment.appId == StringDecryptor.decrypt(byteArrayOf(), 2)) {
          fragment = ContentFragment.newInstance(pageType, pageKey)
        } else {
          if (pageType == 1) {
            fragment = ListFragment.newInstance(pageKey, null)
          } else {
            fragment = CategoryPagerFragment.create(pageType, pageKey)
          }
        }
        // Releases the previous child before tracking the new one, so only the latest child is
        // held.
        removeChildFragment()
        childFragment = fragment
        binding.loadingView.visibility = View.GONE
        FragmentNavigator.replaceFragment(childFragmentManager, fragment, NavigationMode.Loading)
      } else {
        // A result with no data reports an event and keeps the loading view shown.
        FragmentKey.report(
          StringDecryptor.decrypt(byteArrayOf(), 156),
          StringDecryptor.decrypt(byteArrayOf(), 69)
        )
        binding.loadingView.visibility = View.VISIBLE
      }
    } else {
      binding.loadingView.visibility = View.VISIBLE
    }
  }

  private fun removeChildFragment() {
    childFragment?.let {
      FragmentNavigator.showFragment(childFragmentManager, it)
    }
    childFragment = null
  }

  companion object {
    init {
      StringDecoder.decode(byteArrayOf(), 40)
      StringDecoder.decode(byteArrayOf(), 121)
      StringDecryptor.decrypt(byteArrayOf(), 15)
    }

    fun newInstance(pageType: Int, pageKey: String): PageFragment {
      val args = Bundle()
      // pageType and pageKey go into the arguments Bundle so they survive fragment recreation.
      args.putInt(StringDecoder.decode(byteArrayOf(), 138), pageType)
      args.putString(StringDecoder.decode(byteArrayOf(), 88), pageKey)
      val fragment = PageFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
