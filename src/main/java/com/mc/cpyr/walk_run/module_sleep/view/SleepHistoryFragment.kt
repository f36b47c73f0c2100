/*
 * Shows a vertical list of sleep records, reachable through a router path, with a back control
 * that closes the hosting activity. A fragment-scoped view model is created lazily on first
 * access, and each list it publishes through its live data is handed to a multi-type adapter
 * attached to the recycler view.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.walk.core.sleep.history.databinding.SleepHistoryBinding
import app.walk.core.sleep.history.model.SleepInfo
import ooOoOoo.oooOOoo0.oo0o0oO.oo0OOo.oOO0oOo.o0000ooO.adapter.MultiItemAdapter
import app.playlist.ui.PlaylistViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/sleep/history/home")
class SleepHistoryFragment : BindingFragment<SleepHistoryBinding>() {
    /**
     * Built on first read with a no-argument factory, so the view model class needs a public empty
     * constructor; the instance is kept in this fragment's store.
     */
    private val viewModelLazy: Lazy<PlaylistViewModel> = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PlaylistViewModel::class.java)
    }
    private val sleepViewModel: PlaylistViewModel
        get() = viewModelLazy.value
    private val adapter: MultiItemAdapter = MultiItemAdapter()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SleepHistoryBinding {
        return SleepHistoryBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // back
        binding.historyItem.setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (requireActivity()).finish()
            }

        })
        // recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Observed against the fragment's lifecycle; a null list is passed to the adapter
        // unchanged.
        sleepViewModel.itemsLiveData.observe(this, object : Observer<ArrayList<SleepInfo>?> {
            override fun onChanged(list: ArrayList<SleepInfo>?) {
                adapter.setList(list)
            }
        })
    }

    /**
     * Returns the same lazily created instance the list observer uses.
     */
    override fun getViewModelProvider(): BaseViewModel {
        return sleepViewModel
    }
}
