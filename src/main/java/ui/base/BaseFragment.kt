/*
 * Base fragment that turns a view model's ViewState stream into progress and message UI, and runs
 * a one-time load on the first resume. onCreate subscribes to getViewModelProvider().viewState
 * with the fragment as lifecycle owner, so a subclass must be able to provide its view model by
 * then.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import lib.base.RequestScope
import app.base.log.Logger
import app.base.log.Logger.LoggerChannel
import app.anim.transition.ViewReporter

abstract class BaseFragment : RequestScope() {

    private var initialized = false

    /**
     * Looks up a logger channel named after the runtime subclass, on every call.
     */
    fun getModel(): LoggerChannel = Logger.getChannel(javaClass.simpleName)

    /**
     * The flag is set before onFirstLoad runs, so a re-entrant call or a later onResume does not
     * repeat the load. A new fragment instance starts unflagged and loads again.
     */
    fun ensureLoaded() {
        if (!initialized) {
            initialized = true
            onFirstLoad()
        }
    }

    abstract fun getViewModelProvider(): BaseViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context has to be a FragmentActivity
        context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        ensureLoaded()
    }

    open fun onFirstLoad() {}

    open fun showProgress() {}

    open fun hideProgress() {}

    fun observeViewState() {
        getViewModelProvider().viewState.observe(this, Observer { state ->
            when (state) {
                ProgressState -> showProgress()
                DismissState -> hideProgress()
                is MessageState -> {
                    // A null message still hides progress, but it is neither logged nor shown.
                    hideProgress()
                    state.message?.let {
                        getModel().log(it)
                        showMessage(it)
                    }
                }
            }
        })
    }

    open fun showMessage(message: String) {
        ViewReporter.report(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
