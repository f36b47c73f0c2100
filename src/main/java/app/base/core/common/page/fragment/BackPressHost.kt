package app.base.core.common.page.fragment

import kotlinx.coroutines.CoroutineScope

/** An activity that closes its page itself when a fragment hands it the back press. */
interface BackPressHost {
    /** Scope the page is closed in. */
    val scope: CoroutineScope

    /** Closes the page. */
    fun finishPage()
}
