package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.common.core.base.ui.util.setStatusBarLight
import app.common.core.withdraw.data.config.entity.WithdrawInfo
import app.common.core.withdraw.history.ui.adapter.ListItemDecoration
import app.ui.adapter2.StatusAdapter
import app.withdraw.history.R
import app.withdraw.history.databinding.WithdrawHistoryBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig

@Route(path = "/withdraw/history/main")
class WithDrawCoinHistoryFragment : BaseBindingFragment<WithdrawHistoryBinding>() {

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
        requireActivity().setStatusBarLight(true)
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.oo0o0OOO(LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(ListItemDecoration())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = getViewModel()
        getViewModel().ooOoOoo(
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


    fun observeCoinHistory() {
        //监听数据变化，刷新列表
        context?.let { context ->
            AppConfig.getWithdrawInfoLiveData(context)?.observe(
                viewLifecycleOwner,
                Observer<WithdrawInfo> {
                    getViewModel().oo0Oo(it.getWithdrawHistory())
                }
            )
        }
    }

    fun setupViews() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        setupRecyclerView()
        observeCoinHistory()
    }
}
