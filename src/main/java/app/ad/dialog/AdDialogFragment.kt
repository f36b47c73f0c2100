/*
 * A dialog that shows a title built from an index argument and loads an ad into its container.
 * newInstance stores the index in the arguments under ARG_INDEX, and onActivityCreated reads it
 * back once createBinding has set the binding.
 */
package app.ad.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import ad.display.AdManager
import app.ad.databinding.FragmentAdBinding
import app.anim.transition.SpanStyler
import app.ui.dialog.ClearableDialogFragment
import app.ui.util2.ViewAnimUtils
import app.util.crypto.StringCodec
import app.util.crypto.StringDecryptor

class AdDialogFragment : ClearableDialogFragment<Int>() {


    /**
     * Set in createBinding; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAdBinding

    /**
     * Returned by shouldShowAd; defaults to true.
     */
    var dismissible = true


    override fun createBinding(inflater: LayoutInflater,  parent: ViewGroup?): ViewDataBinding {

        binding = FragmentAdBinding.inflate(inflater, parent, false)

        return binding
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewAnimUtils.disableDismiss(this)

        // With no arguments or no stored key this is 0.
        val index = arguments?.getInt(ARG_INDEX) ?: 0
        // The title starts with twice the index, so index 3 gives "6" followed by the decrypted
        // suffix.
        binding.titleView.text = SpanStyler.instance.styleKeywordsSimple(
            "${index * 2}${StringDecryptor.decrypt(byteArrayOf(), 229)}", arrayOf(), Gravity.CENTER)

        // Both buttons dismiss allowing state loss, so a click after the state is saved does not
        // throw.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }

        AdManager.showAdInto(StringDecryptor.decrypt(byteArrayOf(), 131), binding.adContainer, this, AdManager.createAdFactory()) {
        }
    }

    override fun onDestroyView() {
        // Runs before super so the binding's button is still available.
        binding.confirmButton.cancelTimer()
        super.onDestroyView()
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    override fun shouldShowAd() = dismissible

    companion object {

        private val ARG_INDEX = StringDecryptor.decrypt(byteArrayOf(), 8)

        init {
            // result intentionally discarded
            StringCodec.decode(byteArrayOf(), 133)
        }

        fun getArgIndexKey() = ARG_INDEX

        /**
         * Writes under the same key that onActivityCreated reads.
         */
        fun newInstance(index: Int): AdDialogFragment {
            val args = Bundle()
            args.putInt(getArgIndexKey(), index)
            val fragment = AdDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
