/*
 * A routed screen that lists NamedValue rows from a fragment-scoped presenter in a vertical list.
 * initViews wires the back button, attaches the layout manager and multi-item adapter, then
 * observes rowsSubject so that each emitted list replaces the adapter's contents.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.amazing.module_movement.databinding.MovementHistoryBinding
import app.data.model.playlist.NamedValue
import app.history.log.PageListPresenter
import ui.base.BaseViewModel
import ui.base.BindingFragment
import ui.goods.adapter.GoodsMultiItemAdapter

@Route(path = "/movement/page/history")
class MovementHistoryFragment : BindingFragment<MovementHistoryBinding>() {

    /**
     * Built lazily with NewInstanceFactory, scoped to this fragment, and returned by
     * getViewModelProvider.
     */
    private val viewModel: PageListPresenter by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PageListPresenter::class.java]
    }

    private val adapter: GoodsMultiItemAdapter = GoodsMultiItemAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MovementHistoryBinding {
        return MovementHistoryBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.titleBar.setBackClickListener { requireActivity().finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // The adapter is attached before observing, so the first emitted rows have somewhere to
        // go; each update replaces the previous list.
        viewModel.rowsSubject.observe(this, Observer<ArrayList<NamedValue>> {
            adapter.setList(it)
        })
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

}
