package news.fragment.loader

import androidx.fragment.app.Fragment
import app.ads.config.remote.NewsConfig

/**
 * Where the built-in (legacy) news list pages come from: the news module that makes them registers
 * its [Creator]; without one, [creator] is null and no legacy page can be made.
 */
object LegacyFragmentFactory {

    /** Makes a news page; mode 0 for a secondary tab, 1 otherwise. */
    fun interface Creator {
        fun apply(mode: Int, args: Args): Fragment?
    }

    /** What a news page is made from. */
    class Args(val config: NewsConfig, val wrapResult: Boolean, val cacheEnabled: Boolean) {

        var prefetch: Boolean = false
            private set

        fun setPrefetch(prefetch: Boolean) {
            this.prefetch = prefetch
        }
    }

    @Volatile
    private var creator: Creator? = null

    fun creator(): Creator? = creator

    /** Registers the module that makes the pages. */
    fun register(creator: Creator?) {
        this.creator = creator
    }
}
