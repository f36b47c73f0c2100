/*
 * Shows a body-measurement form: it binds a PageViewModel to the layout, fills in a styled title,
 * loads an ad and reacts to the view model's selection value. On submit it reads the radio group
 * and three text inputs, builds a Margins from them and passes it to the view model's deletePage.
 * initViews sets up the binding before any listener can fire.
 */
package com.mc.cpyr.amazing.module_body.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.display.AdManager
import app.anim.transition.SpanStyler
import app.layout.margin.Margins
import app.pages.viewmodel.PageViewModel
import app.shared.kit.module.body.R
import app.shared.kit.module.body.databinding.BodyLayoutBinding
import app.util.crypto.strings.decode.StringDecoder
import app.util.crypto.StringDecryptor
import ui.base.BaseViewModel
import ui.base.BindingFragment

@Route(path = "/body/page/home")
class BodyFragment: BindingFragment<BodyLayoutBinding>() {

    /**
     * Created on first access with NewInstanceFactory, scoped to this fragment; the same instance
     * is returned to the base class and bound to the layout.
     */
    val viewModel: PageViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageViewModel::class.java)
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BodyLayoutBinding {
        return BodyLayoutBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.viewModel = viewModel

        bindTitle()
        loadAd()

        // A value of 1 or 2 checks the matching radio button; any other value leaves the current
        // selection unchanged.
        viewModel.firstIntSubject.observe(this) {
            when (it) {
                1 -> binding.radioGroup.check(R.id.radioFirst)
                2 -> binding.radioGroup.check(R.id.radioSecond)
            }
        }

        binding.backView.setBackClickListener {
            requireActivity().finish()
        }

        binding.submitButton.setOnClickListener {

            // 收集UI数据
            val genderValue = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioFirst -> 1
                R.id.radioSecond -> 2
                else -> null
            }

            // toIntOrNull returns null for empty or non-numeric text, so any field of Margins may
            // be null.
            val height = binding.firstInput.text.toString().toIntOrNull()
            val weightValue = binding.secondInput.text.toString().toIntOrNull()
            val ageValue = binding.thirdInput.text.toString().toIntOrNull()

            // Arguments go in the order gender, weight, height, age, not the order the inputs are
            // read.
            val margins = Margins(genderValue, weightValue, height,  ageValue)
            viewModel.deletePage(margins)
        }
    }

    fun bindTitle() {
        // Title text and highlight colour are both decoded at runtime; the empty keyword array
        // means no keywords are given for styling.
        binding.titleView.text =
            SpanStyler.instance.styleKeywordsColor(
                StringDecryptor.decode(byteArrayOf(), 227),
                arrayOf(),
                Color.parseColor(StringDecryptor.decode(byteArrayOf(), 192)),
                false)
    }

    fun loadAd() = AdManager.showAdInto(
        StringDecoder.decode(byteArrayOf(), 172),
        binding.adContainer,
        this,
        AdManager.createAdFactory(),
        // ad status updates are not handled here
        { _: AdStatus -> })

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
