/*
 * Shows a console screen with a checkbox tied to a stored work-done flag and a list of items read
 * from the remote proxy config. onCreateView inflates the binding and wires the checkbox before
 * returning it, so getRecyclerView only works after that. Each item fetches the config, takes its
 * banner section, then formats one value, falling back to a decoded label when either is missing.
 */
package app.cache.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.remote.RemoteConfig
import app.ads.provider.ProxyConfig
import app.ads.provider.RemoteConfigStore
import app.databinding.CheckBoxBinding
import app.core.framework.common.value.ValueSource
import app.timeab.work.TimeABPrefs
import app.util.crypto.StringDecryptor
import app.util.crypto.StringDecoder.ByteStringDecoder

class CheckBoxFragment : BaseConsoleFragment() {

    lateinit var binding: CheckBoxBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // The binding must be assigned before setupCheckBox runs, because that method reads the
        // lateinit field.
        CheckBoxBinding.inflate(inflater, parent, false)
            .also { binding = it }
        setupCheckBox()
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        val recyclerView = binding.recyclerView
        return recyclerView
    }

    fun setupCheckBox() {
        // The stored state is applied before the listener is attached, so restoring it does not
        // write the same value back to prefs.
        binding.checkBox.isChecked = TimeABPrefs.isWorkDone()
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener)
    }

    /**
     * One stateless object serves every fragment instance, and each toggle writes the new state
     * straight to TimeABPrefs.
     */
    object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            TimeABPrefs.setWorkDone(isChecked)
        }
    }

    // Load Task Item rời, mỗi Item là 1 string
    override suspend fun buildItems(): ArrayList<Item> {
        val list = ArrayList<Item>(2)
        // Items are added in this order: retry limit, health-check URL, then the options text.
        addItem(list, ValueItem())
        addItem(list, TextItem())
        addItem(list, ConfigItem())
        return list
    }

    abstract class BaseItem<F : Any>(title: CharSequence) : Resolver(title) {

        override suspend fun resolveValue(): CharSequence {
            // A missing config returns the first fallback, and a null from extract returns the
            // second; resolve only runs when both are present.
            val config = RemoteConfigStore.getConfig() ?: return ByteStringDecoder.decrypt2(byteArrayOf(), 203)
            val subContext = extract(config) ?: return StringDecryptor.decrypt2(byteArrayOf(), 88)
            return resolve(config, subContext)
        }

        abstract fun extract(config: ProxyConfig): F?
        abstract suspend fun resolve(config: ProxyConfig, value: F): CharSequence
    }

    abstract class StringItem(description: CharSequence) : BaseItem<RemoteConfig>(description) {

        override fun extract(config: ProxyConfig): RemoteConfig? {
            // Every StringItem reads this section, so a null bannerConfig gives all three items
            // the second fallback.
            return config.bannerConfig
        }
    }

    class ValueItem : StringItem(StringDecryptor.decrypt2(byteArrayOf(), 254))
    {
        override suspend fun resolve(config: ProxyConfig, value: RemoteConfig): CharSequence {
            return value.readRetryLimit.toString()
        }
    }
    class TextItem : StringItem(ByteStringDecoder.decrypt2(byteArrayOf(), 97))
    {
        override suspend fun resolve(config: ProxyConfig, value: RemoteConfig): CharSequence {
            return value.healthCheckUrl.toString()
        }
    }
    class ConfigItem : StringItem(StringDecryptor.decrypt2(byteArrayOf(), 20))
    {
        override suspend fun resolve(config: ProxyConfig, value: RemoteConfig): CharSequence {
            // Both arguments are ignored here, but a banner section must still exist for this line
            // to be reached.
            return ValueSource.options().toString()
        }
    }

    companion object CheckBoxFragmentFactory {
        fun newInstance(): CheckBoxFragment {
            return CheckBoxFragment().also {
                // Each new instance gets an empty Bundle as its arguments.
                it.arguments = Bundle()
            }
        }
    }
}
