/*
 * A routed fragment that inflates a header binding, clears its text, closes the host activity on
 * back, and hands its view model to the base class.
 */
package com.cc.bb.apacket14.article.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.article.feature.daily.ui.viewmodel.DailyLifeViewModel
import app.article.feature.daily.databinding.NewArticleDailyLifeHeadBinding
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseViewModel
import ui.base.BindingFragment

@Route(path = "/new/daily/life/article/page/life")
class DailyLifeArticle : BindingFragment<NewArticleDailyLifeHeadBinding>() {
    /**
     * Created on first access and kept by this fragment's ViewModelStore; NewInstanceFactory needs
     * a no-argument constructor.
     */
    val viewModel: DailyLifeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(DailyLifeViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewArticleDailyLifeHeadBinding {
        // Passing false leaves attaching to the base class; container only supplies layout
        // parameters.
        val inflate = NewArticleDailyLifeHeadBinding.inflate(inflater, container, false)
        return inflate
    }

    override fun initViews() {
        // Any text set in the layout is cleared on each view creation.
        binding.tvArticleDailyLife.text = ""
        binding.backButton.setOnClickListener{
            // Back ends the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    /**
     * Returns the same lazily made instance, building it if this is the first access.
     */
    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
