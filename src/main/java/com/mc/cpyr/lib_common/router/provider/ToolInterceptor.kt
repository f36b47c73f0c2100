package com.mc.cpyr.lib_common.router.provider

import base.provider.ad.request.placement.dialog.UninstallDialogTrigger
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Tool 拦截
 */
interface ToolInterceptor : UninstallDialogTrigger.FilterParcel, IProvider
