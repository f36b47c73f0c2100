/*
 * Shows the user's withdrawal history as a vertical list with a fixed footer, refreshed from a
 * live data source. Once the activity exists, setupViews wires the back button, builds the
 * RecyclerView around the lazily created adapter, and then subscribes to AppConfig.fetchHistory so
 * that each emission replaces the adapter's list. The status bar is switched to light mode only
 * after the views are set up.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.device.rom.StatusBarUtil
import app.ads.model.WithdrawHistory as WithdrawInfo
import com.mc.cpyr.rpg.main.ui.wallet.WithdrawHisItemDecoration as ListItemDecoration
import app.ui.adapter2.StatusAdapter
import app.withdraw.history.R
import app.withdraw.history.databinding.WithdrawHistoryBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig

@Route(path = "/withdraw/history/main")
class WithDrawCoinHistoryFragment : BaseBindingFragment<WithdrawHistoryBinding>() {

    /**
     * Created once per fragment instance on first access, so the RecyclerView and the history
     * observer work on the same adapter object.
     */
    private val statusAdapter: StatusAdapter by lazy {
        StatusAdapter()
    }

    fun getViewModel(): StatusAdapter {
        return statusAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawHistoryBinding {
        return WithdrawHistoryBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setupViews()
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(ListItemDecoration())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = getViewModel()
        // The footer is inflated with no parent, so it takes no layout params from the
        // RecyclerView. It stays after whatever rows setList later supplies.
        getViewModel().addFooterView(
            LayoutInflater.from(context).inflate(
            R.layout.withdraw_history_list_extra,
                null,
                false
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * If the fragment has no context, or fetchHistory returns null, no observer is registered and
     * the list keeps its current contents.
     */
    fun observeCoinHistory() {
        //监听数据变化，刷新列表
        context?.let { context ->
            AppConfig.fetchHistory(context)?.observe(
                viewLifecycleOwner,
                Observer<WithdrawInfo?> {
                    // The observer is bound to viewLifecycleOwner, so it stops when the view is
                    // destroyed. A null emission, or a null withdrawHistory, is passed straight to
                    // setList.
                    getViewModel().setList(it?.withdrawHistory)
                }
            )
        }
    }

    fun setupViews() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        // The RecyclerView is configured before observing, so the first emission fills an adapter
        // that is already attached.
        setupRecyclerView()
        observeCoinHistory()
    }
}
