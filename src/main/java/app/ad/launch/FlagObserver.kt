/*
 * Logs each Boolean it receives through Constants.logger, appended to a decoded message;
 * AdBootstrap passes it to FragmentRouter.navigate.
 */
package app.ad.launch

import app.auth.settings.Consumer
import app.fragment.navigation.Constants
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object FlagObserver : Consumer<Boolean> {
    override fun accept(flag: Boolean) {
        Constants.logger.log(
            StringDecryptor.decrypt(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 58) + flag
        )
    }
}
