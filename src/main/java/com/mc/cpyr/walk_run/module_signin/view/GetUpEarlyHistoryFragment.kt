/*
 * Shows the history list on a router page. onActivityCreated makes the back button finish the host
 * activity, attaches the adapter with a vertical layout, then subscribes to the repository's
 * fetchAll and hands each emitted item list to the adapter on the main thread. The repository is
 * created only when first read.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.ui.BaseBindingFragment
import app.signin.module.getup.early.databinding.GetUpEarlyHistoryBinding
import app.playlist.data.TrackRepository
import app.ui.adapter3.TimestampAdapter
import app.ui.model.ItemsState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@Route(path = "/morning/page/history")
class GetUpEarlyHistoryFragment : BaseBindingFragment<GetUpEarlyHistoryBinding>() {
    /**
     * The lazy holder defers building the repository until viewModel is first read in
     * onActivityCreated.
     */
    private val viewModelLazy = lazy { TrackRepository() }
    private val viewModel by viewModelLazy

    val adapter = TimestampAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GetUpEarlyHistoryBinding {
        // Passing false for attachment leaves adding the root view to the container to the
        // fragment framework.
        return GetUpEarlyHistoryBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.HistoryItem.setBackClickListener (View.OnClickListener {
            requireActivity().finish()
        })
        initRecyclerView()

        // Load the history and show its items; errors are ignored
        viewModel.fetchAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(mainScheduler())
            .subscribe(Consumer<ItemsState> {
                // A null state is skipped, so the list keeps whatever it showed before.
                if (it != null) {
                    adapter.setList(it.items)
                }
            }, ErrorHandler)
    }

    /**
     * Supplying an error consumer keeps RxJava from sending failures to its global error handler.
     */
    object ErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

}
