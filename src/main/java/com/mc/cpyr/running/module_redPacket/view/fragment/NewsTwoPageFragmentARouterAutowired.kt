/*
 * Copies the route arguments Bundle into a NewsTwoPageFragment's fields when that fragment
 * requests injection.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewsTwoPageFragment$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(
				SerializationService::class.java)
		val substitute = target as NewsTwoPageFragment
		// The title keeps its current value if the Bundle or key is missing.
		substitute.title = substitute.arguments?.getString("title") ?: substitute.title
		// webUrl is required: a missing Bundle or key throws NullPointerException.
		substitute.webUrl = substitute.arguments?.getString("webUrl")!!
		// A missing key yields null, but a missing Bundle throws.
		substitute.extJs = substitute.arguments!!.getString("extJs")
	}
}
