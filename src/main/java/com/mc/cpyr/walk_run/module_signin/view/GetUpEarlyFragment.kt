/*
 * Morning sign-in page that binds GetUpEarlyViewModel to its layout, wires the title-bar back and
 * menu actions, and loads an ad into a container. Each emission of the view model's signInEnabled
 * opens a SignInDialog. Every result the dialog emits calls signIn on the same view model. The
 * same instance is also handed to the base class through getViewModelProvider.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.dialog.BaseDialogFragment
import ad.display.AdManager
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.common.core.signin.morning.databinding.GetUpEarlyBinding
import app.common.core.signin.morning.ui.dialog.SignInDialog
import app.signin.vm.GetUpEarlyViewModel
import app.livedata.sync.RouteNavigator
import app.security.text.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/morning/page/signIn")
class GetUpEarlyFragment : BindingFragment<GetUpEarlyBinding>() {

    /**
     * Built through NewInstanceFactory, so GetUpEarlyViewModel needs a no-argument constructor. It
     * is scoped to this fragment and survives configuration changes.
     */
    private val viewModelLazy :GetUpEarlyViewModel by lazy {
        ViewModelProvider(
            this@GetUpEarlyFragment,
            ViewModelProvider.NewInstanceFactory()
        ).get(GetUpEarlyViewModel::class.java)
    }

    fun getViewModel(): GetUpEarlyViewModel {
        return viewModelLazy
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GetUpEarlyBinding {
        return GetUpEarlyBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Binding expressions in the layout read this same instance that the observers below use.
        binding.viewModel = getViewModel()
        binding.titleBar.setBackClickListener(View.OnClickListener {
            requireActivity().finish()
        })
        binding.titleBar.setMenuClickListener(View.OnClickListener {
            RouteNavigator.navigateFromContext(requireContext(), StringDecoder.decode(byteArrayOf(), 170))
        })

        // The trailing lambda is empty, so nothing extra runs on the ad callback.
        AdManager.showAdInto(
            StringDecryptor.decrypt(byteArrayOf(), 216),
            binding.adContainer,
            this,
            AdManager.createAdFactory()) {
        }

        // The fragment itself is the lifecycle owner here, not the view. Every emission, whatever
        // its Boolean value, shows a new dialog.
        getViewModel().signInEnabled.observe(this, Observer<Boolean> {
            val dialog: BaseDialogFragment<Int> = SignInDialog()
            dialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 181))
                .subscribeBy(onNext = {
                    getViewModel().signIn()
                })
        })
    }

    /**
     * Returns the lazily created instance, so the base class, the binding and the observers all
     * share one view model.
     */
    override fun getViewModelProvider(): BaseViewModel {
        return getViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
