package app.arch.base.android.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base of the app's activities. onCreate runs the steps in order: [initContentView],
 * [initView], [handleIntent], then [loadFragment]; a subclass overrides the ones it needs.
 */
open class BankInfo : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initView(savedInstanceState)
        handleIntent()
        loadFragment()
    }

    /** Sets the content view; none by default (fragments then go into android.R.id.content). */
    open fun initContentView() {
    }

    /** Sets up the views once the content view is set. */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /** Acts on the intent that started the activity. */
    open fun handleIntent() {
    }

    /** Puts the activity's fragment in place. */
    open fun loadFragment() {
    }

    /** The scheduler the activity's pages are made on (they touch views, so the main thread). */
    open fun getScheduler(): Scheduler = mainThread

    /** Called by an ad page shown in this activity when its ad is closed. */
    open fun onAdClosed() {
        close()
    }

    /** Closes the activity. */
    open fun close() {
        finish()
    }

    companion object {
        private val mainThread: Scheduler by lazy {
            val handler = Handler(Looper.getMainLooper())
            Schedulers.from { command -> handler.post(command) }
        }
    }
}
