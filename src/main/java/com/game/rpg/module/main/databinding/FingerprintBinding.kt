package com.game.rpg.module.main.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import com.game.rpg.module.main.R

/** Binding of layout/item_sign_day (a day of the RPG sign-in calendar); it binds no expression. */
class FingerprintBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val ivIcon: ImageView = root.findViewById(R.id.rpg_iv_icon)

    init {
        setRootTag(root)
        invalidateAll()
    }
}
