package news.fragment.loader

import androidx.fragment.app.Fragment
import app.ads.config.remote.NewsConfig
import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.oO00OO00

object FragmentCache {

    lateinit var cache: oO00OO00<Int, Options, Fragment>

    class Options(
        config: NewsConfig,
        isFirst: Boolean,
        condition: Boolean
    ) {
        fun setEnabled(enabled: Boolean) {
        }
    }
}
