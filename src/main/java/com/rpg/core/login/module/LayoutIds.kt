package com.rpg.core.login.module

import cn.mtjandroidkc.plpctseasy.R

/** The RPG login page's layout (com.mc.cpyr.rpg.main.ui.login.LoginFragment). */
object LayoutIds {
    val LOGIN: Int get() = R.layout.rpg_login
}
