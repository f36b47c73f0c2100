package app.base.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import app.cache.util.AppContextHolder

/**
 * ViewModel base that reaches the [app] without being an AndroidViewModel, so the default
 * ViewModel factory can make its subclasses.
 */
open class BaseViewModel : ViewModel() {

    /** The application, e.g. to register broadcast receivers that outlive a screen. */
    val app: Application
        get() = AppContextHolder.requireApplication()
}
