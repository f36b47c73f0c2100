package app.safe.sdk

import androidx.lifecycle.MutableLiveData

/**
 * The safety SDK's start-up state, as the debug console shows it: whether it has started ([initState]) and the
 * control parameters it was given ([getCtrParams]). Nothing in the code starts it yet, so it reads as not started.
 */
class SafeSdkInitializer private constructor() {

    /** The parameters the SDK was started with. */
    class CtrParams(val startLR: Boolean, val checkStatus: Int, val danger: Boolean)

    val initState = MutableLiveData(false)

    private var ctrParams: CtrParams? = null

    fun getCtrParams(): CtrParams? = ctrParams

    companion object {
        val instance: SafeSdkInitializer by lazy { SafeSdkInitializer() }
    }
}
