/*
 * Inflates layout/ad_plaque and wraps its root in a binding that holds no views and no binding
 * component.
 */
package com.feature.module.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/ad_plaque (AdPFragment): an empty page behind the interstitials it opens. */
class AdPlaqueBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdPlaqueBinding {
            // Inflating detached keeps root as the layout's own root rather than parent; root is
            // then added to parent only when asked, and never when parent is null.
            val root = inflater.inflate(R.layout.ad_plaque, parent, false)
            if (attachToParent) parent?.addView(root)
            return AdPlaqueBinding(null, root)
        }
    }
}
