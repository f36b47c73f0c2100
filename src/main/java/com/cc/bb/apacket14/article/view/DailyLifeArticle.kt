package com.cc.bb.apacket14.article.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.article.feature.daily.ui.viewmodel.DailyLifeViewModel
import app.article.feature.daily.databinding.NewArticleDailyLifeHeadBinding
import oo0o0O0.oO0o0oOo.oOoOoo0
import ui.base.BaseViewModel
import ui.base.BindingFragment

@Route(path = "/new/daily/life/article/page/life")
class DailyLifeArticle : BindingFragment<NewArticleDailyLifeHeadBinding>() {
    val viewModel: DailyLifeViewModel by lazy {
        oOoOoo0(this, oOoOoo0.oO00o0OO()).oo0o0oO(DailyLifeViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewArticleDailyLifeHeadBinding {
        val inflate = NewArticleDailyLifeHeadBinding.inflate(inflater, container, false)
        return inflate
    }

    override fun initView() {
        binding.tvArticleDailyLife.text = ""
        binding.backButton.setOnClickListener{
            requireActivity().finish()
        }
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
