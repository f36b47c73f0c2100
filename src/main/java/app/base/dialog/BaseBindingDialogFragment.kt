package app.base.dialog

import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * A [BaseDialogFragment] whose result is a button code (DialogInterface.BUTTON_POSITIVE -1,
 * BUTTON_NEGATIVE -2, BUTTON_NEUTRAL -3); without a result the caller gets BUTTON_NEGATIVE.
 *
 * `showForResult(manager, tag)` returns the codes; a loading dialog delivers -1 once it shows,
 * which `launchTask {}` (kit.coroutine.scope.task) waits for.
 */
abstract class BaseBindingDialogFragment : BaseDialogFragment<Int>() {

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)
}
