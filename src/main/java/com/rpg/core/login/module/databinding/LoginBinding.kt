package com.rpg.core.login.module.databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/rpg_login (LoginFragment): the two login buttons, the agreement box and its link; it binds no expression. */
class LoginBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val wechatLoginButton: Button = root.findViewById(R.id.rpg_wechat_login)
    @JvmField val phoneLoginButton: Button = root.findViewById(R.id.rpg_phone_login)
    @JvmField val agreeCheckBox: CheckBox = root.findViewById(R.id.rpg_agree)
    @JvmField val extraButton: TextView = root.findViewById(R.id.rpg_extra)

    init {
        setRootTag(root)
        invalidateAll()
    }
}
