/*
 * Fills an EmbedWebFragment's title, webUrl and extJs fields from its arguments Bundle when
 * ARouter injects it. inject looks up the SerializationService, casts the target and reads each
 * field as a string under its own key.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.util.core.text.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not an EmbedWebFragment.
        val substitute = target as EmbedWebFragment
        // The !! throws if the fragment has no arguments Bundle, and a missing key sets the field
        // to null.
        substitute.title = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 20))
        substitute.webUrl = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 242))
        substitute.extJs = substitute.arguments!!.getString(StringDecryptor.decrypt(byteArrayOf(), 93))
    }
}
