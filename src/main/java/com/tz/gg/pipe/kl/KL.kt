/*
 * Declares an ARouter provider that exposes a page navigation action and an enabled flag.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.navigation.Action

interface KL : IProvider {

    val pageFragment: Action
    val isEnabled: Boolean

}
