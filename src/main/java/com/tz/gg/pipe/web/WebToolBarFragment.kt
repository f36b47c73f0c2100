/*
 * Shows a toolbar whose title comes from a route config and whose navigation button closes the
 * host activity. The config's applyToolbar runs before title is read, so any title it assigns is
 * what the toolbar displays.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BaseBindingFragment
import app.base.core.common.page.fragment.route.RouteEntry
import app.base.service.ServiceHub
import app.util.crypto.StringDecryptor
import app.web.bridge.page.databinding.FragmentWebToolbarBinding
import app.web.bridge.WebRouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment<FragmentWebToolbarBinding>() {

    @JvmField
    var title: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no config the method returns early, leaving the toolbar untitled and its navigation
        // button without a click handler.
        val config = RouteEntry.get<WebRouter.WebConfig>(ServiceHub.getInstance(), StringDecryptor.decode(byteArrayOf(), 137)) ?: return
        config.applyToolbar(this)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebToolbarBinding {
        return FragmentWebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
