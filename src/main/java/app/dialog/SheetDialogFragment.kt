/*
 * Shows a bottom sheet dialog that cannot be cancelled. Its body text gets clickable links built
 * by a LinkText view model that the whole activity shares. Each of its two buttons reports an
 * event, records a result code and dismisses the sheet. The positive path also saves the current
 * time in two stores and calls NavigatorProxy.warmUp. createBinding must run before
 * onActivityCreated, which reads the lateinit binding.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.EventDispatcher
import app.activity.tracker.MmkvStore
import app.common.ui.dialog.BaseBindingDialogFragment
import base.util.ScreenUtils as GlobalHelper
import app.lifecycle.SheetDialogBinding
import app.nav.bridge.NavigatorProxy
import app.storage2.SettingsStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlin.math.roundToInt

class SheetDialogFragment : BaseBindingDialogFragment() {
  companion object {
    fun newInstance(
    ): SheetDialogFragment {
      // The arguments Bundle stays empty, but it is still attached, so arguments is never null.
      val args = Bundle()
      val fragment = SheetDialogFragment()
      fragment.arguments = args
      return fragment
    }
  }

  lateinit var binding: SheetDialogBinding
  /**
   * Scoped to the activity, so fragments in that activity share one LinkText instance;
   * NewInstanceFactory requires LinkText to have a no-argument constructor.
   */
  val viewModel: LinkText by lazy {
    ViewModelProvider(
        requireActivity(),
        ViewModelProvider.NewInstanceFactory(),
    ).get(
        LinkText::class.java,
    )
  }

  /**
   * Rounds 80% of the screen height, for example 1600 on a 2000 pixel tall screen.
   */
  override fun getPeekHeight(): Int {
    return (GlobalHelper.getScreenHeight() * 0.8f).roundToInt()
  }

  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
  ): ViewDataBinding {
    binding = SheetDialogBinding.inflate(inflater, container, false)

    binding.positiveButton.setOnClickListener {
      EventDispatcher.dispatchEvent(
          StringDecryptor.decrypt2(byteArrayOf(), 178),
          mapOf(
              StringDecoder.decrypt2(
                  byteArrayOf(),
                  63,
              ) to StringDecoder.decrypt2(
                  byteArrayOf(),
                  82,
              ),
          ),
      )
      setResultCode(DialogInterface.BUTTON_POSITIVE)

      // One timestamp is read and written to both stores, so the two hold the same value.
      val timestamp = System.currentTimeMillis()
      SettingsStore.instance.counter = timestamp
      MmkvStore.instance.setTimestamp(timestamp)

      NavigatorProxy.warmUp()

      // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives after the
      // host has saved its state.
      dismissAllowingStateLoss()
    }

    binding.negativeButton.setOnClickListener {
      EventDispatcher.dispatchEvent(
          StringDecryptor.decrypt2(byteArrayOf(), 93),
          mapOf(
              StringDecryptor.decrypt2(
                  byteArrayOf(),
                  214,
              ) to StringDecryptor.decrypt2(
                  byteArrayOf(),
                  74,
              ),
          ),
      )
      setResultCode(DialogInterface.BUTTON_NEGATIVE)

      dismissAllowingStateLoss()
    }

    return binding
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    binding.contentText.apply {
      // Wraps the text already inflated from the layout; the LinkMovementMethod is what lets link
      // spans respond to taps.
      text = viewModel.buildText(text)
      movementMethod = LinkMovementMethod.getInstance()
    }

    EventDispatcher.dispatchEvent(
        StringDecoder.decrypt2(
            byteArrayOf(),
            126,
        ),
        mapOf(
            StringDecoder.decrypt2(
                byteArrayOf(),
                20,
            ) to StringDecoder.decrypt2(
                byteArrayOf(),
                10,
            ),
        ),
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Back presses and outside taps no longer close the dialog.
    isCancelable = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
