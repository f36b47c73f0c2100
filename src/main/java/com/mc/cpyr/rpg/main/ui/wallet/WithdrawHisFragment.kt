/*
 * Shows BillRecord entries from the activity-scoped WalletViewModel in a list, or an empty view
 * when there are none. initViews sets up the toolbar, list and adapter, then triggers loadItems;
 * observeLiveData receives each resulting list and swaps it into the adapter.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base3.BaseFragment
import app.rpg.kit.main.module.R
import app.rpg.kit.main.module.databinding.WithdrawHisBinding
import app.login.viewmodel.LoginViewModelFactory
import app.login.viewmodel.WalletViewModel
import androidx.lifecycle.lifecycleScope
import app.util.crypto.StringDecryptor

@Route(path = "/rpg/fragment/withdraw")
class WithdrawHisFragment : BaseFragment<WithdrawHisBinding, WalletViewModel>() {
    // Adapter 懒加载
    private val adapter by lazy(WithdrawHisViewModelProvider)

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_his

    /**
     * Activity scope means other fragments of the same activity share this WalletViewModel
     * instance.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity(), LoginViewModelFactory()).get(
        WalletViewModel::class.java)

    override fun initData() {
    }

    override fun initViews() {
        binding.toolbar.title = StringDecryptor.decrypt(byteArrayOf(), 228)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(WithdrawHisItemDecoration())
            // The qualified this picks the fragment's lazy adapter rather than the RecyclerView's
            // own adapter property.
            adapter = this@WithdrawHisFragment.adapter
        }
        // loadItems runs only once the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.loadItems()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.items.observe(this, Observer { items ->
            if (items==null || items.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }else{
                adapter.items = items
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                // Whole-list refresh, since items is replaced rather than edited.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
