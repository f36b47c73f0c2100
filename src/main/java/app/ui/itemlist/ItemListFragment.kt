/*
 * Shows a list of background-task rows under a status header, using a view model shared with the
 * host activity. Once the view is ready, it logs an event, sets the header and asks the view model
 * to show a task. The task's outcome goes back once through the callback given to newInstance.
 * Observers tied to the view lifecycle then replace the list, extend the header when the status
 * reports true, and refresh single rows by index.
 */
package app.ui.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.delay.PopupScenesViewModel
import app.auth.settings.ResultCallback
import app.common.event.TrackerBridge
import app.core.info.StatusLabels
import app.base.ui.BaseBindingFragment
import app.ui.binding3.ItemListBinding
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.drakeet.multitype.MultiTypeAdapter
import ui.list.images.adapter.TextStatusItemDelegate
import app.data.room.BackgroundTask

class ItemListFragment : BaseBindingFragment<ItemListBinding>() {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance and its
     * LiveData.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }
    /**
     * Built lazily once per fragment; BackgroundTask is the only registered item type, bound by
     * TextStatusItemDelegate.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(BackgroundTask::class, TextStatusItemDelegate())
        }
    }

    /**
     * Set only through newInstance; when null, notifyResult does nothing.
     */
    private var resultCallback: ResultCallback<Fragment, Boolean>? = null

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 159)
        }

        fun newInstance(resultCallback: ResultCallback<Fragment, Boolean>): ItemListFragment {
            val fragment = ItemListFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        TrackerBridge.trackEvent(
            viewModel.popupInfo.from,
            mapOf(StringDecryptor.decrypt(byteArrayOf(), 92) to StringDecoder.decode(byteArrayOf(), 6))
        )
        bindHeader()
        observeData()
    }

    private fun updateList(items: List<Any>) {
        // Attaches the adapter on the first update only; later calls just swap the items.
        if (requireBinding().recyclerView.adapter == null) {
            requireBinding().recyclerView.adapter = adapter
        }
        adapter.items = items
        // Refreshes the whole list, since the new list replaces the old one without any diffing.
        adapter.notifyDataSetChanged()
    }

    private fun bindHeader() {
        requireBinding().statusText.text =
            StatusLabels.primaryLabel() + StringDecoder.decode(byteArrayOf(), 23)
        viewModel.showTask { success -> notifyResult(success) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemListBinding {
        return ItemListBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeData() {
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Overwrites the header set in bindHeader only when data is true; false or null leaves it
        // unchanged.
        viewModel.getAdStatusLiveData().observe(viewLifecycleOwner) { result ->
            if (result.data == true) {
                requireBinding().statusText.text =
                    StatusLabels.primaryLabel() + StringDecoder.decode(byteArrayOf(), 93) +
                        StatusLabels.secondaryLabel()
            }
        }
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) { items ->
            updateList(items)
        }
        // Refreshes a single row only when the reported index is within range.
        viewModel.getIndexLiveData().observe(viewLifecycleOwner) { index ->
            val idx = index ?: -1
            // Example: index 3 with 5 items refreshes row 3, while a null index (turned into -1)
            // or index 5 is ignored.
            val itemCount = adapter.items.size
            if (idx >= 0 && itemCount > idx) {
                adapter.notifyItemChanged(idx)
            }
        }
    }

    // Delivers the result once, then drops the callback.
    private fun notifyResult(success: Boolean) {
        resultCallback?.let {
            it.onResult(this@ItemListFragment, success)
        }
        // Cleared after the first delivery, so any later showTask outcome never reaches the
        // caller.
        resultCallback = null
    }
}
