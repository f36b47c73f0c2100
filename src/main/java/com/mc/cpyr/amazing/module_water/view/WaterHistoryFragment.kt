/*
 * Shows the water history page as a vertical list. initViews wires the title bar's back button to
 * close the host activity. It then sets up the list, whose adapter is refilled each time the view
 * model's history data emits. The view model is built lazily on first use and handed to the base
 * class through getViewModelProvider.
 */
package com.mc.cpyr.amazing.module_water.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.main.core.feature.timeline.ui.adapter.TypedItemProvider
import app.ui.core.module.water.databinding.FragmentWaterHistoryBinding
import app.history.day.HistoryListStore
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/water/page/history")
class WaterHistoryFragment : BindingFragment<FragmentWaterHistoryBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWaterHistoryBinding {
        return FragmentWaterHistoryBinding.inflate(inflater, container, false)
    }

    /**
     * Built on first access with a plain NewInstanceFactory, so HistoryListStore needs a
     * no-argument constructor. It is stored in this fragment's ViewModelStore, so repeated calls
     * return the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )
            .get(HistoryListStore::class.java)
    }

    override fun initViews() {

        binding.titleBar.setBackClickListener(View.OnClickListener {
            requireActivity().finish()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Each emission replaces the whole adapter list rather than merging into it.
        viewModel.historySubject.observe(this, Observer {
            adapter.setList(it)
        })
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    private val adapter = TypedItemProvider()

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
