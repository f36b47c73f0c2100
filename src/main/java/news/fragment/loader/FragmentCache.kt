/*
 * Holds one process-wide BiFunction slot that maps an Int and Options to a Fragment; reading cache
 * before it is assigned throws.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import app.ads.config.remote.NewsConfig
import io.reactivex.rxjava3.functions.BiFunction

object FragmentCache {

    lateinit var cache: BiFunction<Int, Options, Fragment>

    class Options(
        config: NewsConfig,
        isFirst: Boolean,
        condition: Boolean
    ) {
        fun setEnabled(enabled: Boolean) {
        }
    }
}
