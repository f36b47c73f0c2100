package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Tool 拦截
 */
interface ToolInterceptor : IInterceptor, IProvider
