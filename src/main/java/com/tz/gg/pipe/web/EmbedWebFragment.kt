/*
 * A routed fragment that shows a toolbar and hosts another routed fragment in its container. When
 * the activity is created, it injects its route arguments, sets the toolbar title and back
 * navigation, then builds a postcard that forwards webUrl and extJs. It resolves that postcard to
 * a Fragment and adds the result as a child. The child is added only on first creation.
 */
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
import app.base.ui.BaseBindingFragment
import androidx.fragment.app.Fragment

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<LazyFactory>() {

    @Autowired(name = "title", required = false)
    @JvmField
    var title: String? = ""

    /**
     * Declared required, unlike title and extJs, and it holds an empty string until injection.
     */
    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = ""

    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection has to run first, because the toolbar and postcard steps read the injected
        // fields.
        ARouter.getInstance()
            .inject(this)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // On restore the child FragmentManager recreates the earlier child, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val postcard = ARouter.getInstance()
            .build(StringDecryptor.decrypt(byteArrayOf(), 20))
            .withString(StringDecryptor.decrypt(byteArrayOf(), 145), webUrl)
            .withString(StringDecryptor.decrypt(byteArrayOf(), 44), extJs)

        // The cast throws if navigation returns null or something other than a Fragment.
        val embedded = postcard.navigation() as Fragment

        val transaction = childFragmentManager.beginTransaction()
        transaction.add(binding.container.id, embedded, StringDecoder.decode(byteArrayOf(), 174))
        transaction.commit()
    }

    /**
     * The inflated layout must supply the toolbar and container used in onActivityCreated.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LazyFactory {
        return LazyFactory.inflate(inflater, container, false)
    }
}
