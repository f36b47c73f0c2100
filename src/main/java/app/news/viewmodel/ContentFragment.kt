package app.news.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BindingFragment
import app.cache.util.FragmentNavigator
import app.news.hot.fragment.LayoutIds
import app.news.hot.fragment.NavigationMode
import app.news.hot.fragment.databinding.ContentBinding
import ads.cpu.feed.SdkInitializer
import app.util.crypto.StringDecryptor

class ContentFragment : BindingFragment<ContentBinding, NewsViewModel>() {

    @JvmField
    var pageIndex: Int = 0

    companion object Factory {

        init {
            // Decrypted at class load; the results are not kept
            StringDecryptor.decrypt(byteArrayOf(), 46)
            StringDecryptor.decrypt(byteArrayOf(), 68)
            StringDecryptor.decrypt(byteArrayOf(), 18)
        }

        /**
         * Create a new instance of this fragment.
         */
        fun newInstance(position: Int, title: String): ContentFragment {
            val arguments = Bundle()
            arguments.putInt(StringDecryptor.decrypt(byteArrayOf(), 248), position)
            arguments.putString(StringDecryptor.decrypt(byteArrayOf(), 85), title)
            val fragment = ContentFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override val layoutId: Int
        /** Get the layout ID for the fragment. */
        get() = LayoutIds.contentLayout

    override fun createViewModel(): NewsViewModel {
        return ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    override fun bindListeners() {
        // Do nothing
    }

    override fun setupViews() {
        // Observe the LiveData for the SDK initialization
        SdkInitializer.initResult.observe(viewLifecycleOwner) { result ->
            if (result) {
                navigateToNews()
            } else {
                // Initialize the SDK if it was not initialized
                SdkInitializer.init(requireContext(), viewModel.pageKey)
            }
        }
    }

    /** Load data from the arguments and start loading news. */
    override fun loadData() {
        pageIndex = arguments?.getInt(StringDecryptor.decrypt(byteArrayOf(), 107), pageIndex) ?: pageIndex
        // The string argument is read but not kept
        arguments?.getString(StringDecryptor.decrypt(byteArrayOf(), 163), "")

        binding.loadingView.visibility = View.VISIBLE
        viewModel.loadNews()
    }

    // Navigate to the news fragment
    fun navigateToNews() {
        binding.loadingView.visibility = View.GONE
        val newsFragment = viewModel.createNewsFragment(pageIndex)
        FragmentNavigator.replaceFragment(childFragmentManager, newsFragment, NavigationMode.Loading)
    }
}
