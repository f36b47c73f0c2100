package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.util.core.text.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import app.kit.core.navigation.databinding.LazyFactory
import app.ui.core.common.base.page.BaseActivity
import app.base.ui.BaseBindingFragment
import app.ui.core.common.base.page.RequestScope

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<LazyFactory>() {

    @Autowired(name = "title", required = false)
    @JvmField
    var title: String? = ""

    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = ""

    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ARouter.getInstance()
            .inject(this)

        getBinding().toolbar.title = title
        getBinding().toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.onBack()
        }

        val postcard = ARouter.getInstance()
            .build(StringDecryptor.decrypt(byteArrayOf(), 20))
            .withString(StringDecryptor.decrypt(byteArrayOf(), 145), webUrl)
            .withString(StringDecryptor.decrypt(byteArrayOf(), 44), extJs)

        val embedded = postcard.navigation() as RequestScope

        val transaction = childFragmentManager.oo0OOo()
        transaction.oO00OO00(getBinding().container.id, embedded, StringDecoder.decode(byteArrayOf(), 174))
        transaction.oO0oOoOO()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LazyFactory {
        return LazyFactory.inflate(inflater, container, false)
    }
}
