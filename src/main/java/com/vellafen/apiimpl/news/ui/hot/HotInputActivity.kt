/*
 * A dialog-styled screen for editing a keyword. On setup it calls
 * ApiActivityMonitor.finishActivitiesExcept with itself, fills the input from the launching intent
 * and opens the keyboard after a delay. The confirm button stores the text as the widget title
 * through HotWidgetProvider, refreshes the widget through HotWidgetUpdater, and closes the screen.
 * The keyboard search action and the search button both go through submitSearch, and the screen
 * closes only when SdkInitializer.buildTag returns a non-empty id.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.cache.log.debug
import app.fragment.navigation.FragmentKey
import app.base.ui.ApiViewModelImpl
import app.ui.binding.BindingDialogFragment
import app.cache.util.SoftInputHelper
import app.cache.util.WindowHelper
import app.news.hot.fragment.LayoutIds
import app.base.feature.news.databinding.Binding
import ads.cpu.feed.SdkInitializer
import app.news.hot.widget.HotWidgetUpdater
import app.security.text.codec.core.StringDecoder
import app.util.crypto.StringDecryptor
import c.olb.us.FunkEE
import com.vellafen.api.ApiActivityMonitor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.qq.e.base.IBase

class HotInputActivity : BindingDialogFragment<Binding, ApiViewModelImpl>(), IBase {

    override fun getLayoutId(): Int = LayoutIds.hotInput

    override fun createViewModel(): ApiViewModelImpl = ViewModelProvider(this)[ApiViewModelImpl::class.java]

    override fun initViews(savedInstanceState: Bundle?) {
        ApiActivityMonitor.instance.finishActivitiesExcept(this)
        //显示输入法
        handler.postDelayed({
            binding.searchInput.let { SoftInputHelper.showKeyboard(it) }
        }, 500)
        actionBar?.hide()
        supportActionBar?.hide()
        WindowHelper.makeStatusBarTransparent(window)

        // A missing intent or extra gives an empty keyword, so the input then starts blank.
        val keyword = intent?.getStringExtra(StringDecryptor.decode(byteArrayOf(), 138))?: ""
        FragmentKey.instance.debug(StringDecoder.decode(byteArrayOf(), 28), StringDecryptor.decode(byteArrayOf(), 197) + keyword)
        binding.searchInput.setText(keyword)
        // Puts the cursor after the prefilled text, and falls back to position 0 when the text is
        // null.
        binding.searchInput.setSelection(binding.searchInput.text?.length?:0)
    }

    override fun initObservers() {}

    override fun initData() {

        binding.confirmButton.setOnClickListener {
            saveKeyword()
            finish()
        }

        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // The search action is consumed even when submitSearch fails, so the screen stays
                // open and the toast shows. Other actions return false and get default handling.
                if (submitSearch()) {
                    finish()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.searchButton.setOnClickListener {
            if (submitSearch()) finish()
        }

    }

    /**
     * Returns true only when buildTag gives a non-empty id and the next screen was started. A null
     * or empty id shows a short toast and returns false, and callers then keep this screen open.
     */
    fun submitSearch(): Boolean {
        val keyword = binding.searchInput.text.toString()
        val id = SdkInitializer.buildTag(keyword)
        if (id.isNullOrEmpty()) {
            Toast.makeText(this, StringDecryptor.decode(byteArrayOf(), 194), Toast.LENGTH_SHORT).show()
            return false
        }
        FunkEE.startActivity(this, keyword, id, 2)
        return true
    }

    /**
     * Saves the raw input, even when it is empty, as the widget title, and does so before update
     * runs so the refresh picks it up.
     */
    fun saveKeyword() {
        val key = binding.searchInput.text.toString()
        HotWidgetProvider.setTitle(key)
        HotWidgetUpdater.update()
    }

    @JvmField
    val handler = Handler()

    companion object {
        init {
            // Result is unused
            StringDecoder.decode(byteArrayOf(), 87)
        }
    }
}
