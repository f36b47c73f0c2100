/*
 * Looks up the purse page's views once, at construction, with the included purse_content section
 * wrapped in its own binding; the fields are exposed with JvmField for Java callers.
 */
package com.running.common.module.purse.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding.RootBinding
import com.running.common.module.purse.R

/** Binding of layout/fragment_purse (PurseFragment): the content ([purseContent]) and the banner ad's container; it binds no expression. */
class FragmentPurseBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val bannerAdContainer: FrameLayout = root.findViewById(R.id.banner_ad_container)
    /**
     * Gets the included layout's root by its include id and hands it to PurseContentBinding, which
     * looks up the section's views inside it.
     */
    @JvmField val purseContent: PurseContentBinding = PurseContentBinding(root.findViewById(R.id.purse_content))

    init {
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentPurseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_purse, root, attachToRoot)
    }
}
