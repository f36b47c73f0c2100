/*
 * Shows a RecordListFragment for a keyword passed in the launching intent. Launcher.startActivity
 * builds that intent. initViews reads the keyword back and replaces the content view with a new
 * fragment, and onNewIntent swaps in a newer intent first so that a relaunch shows the new
 * keyword.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.cache.log.debug
import app.fragment.navigation.FragmentKey
import app.base.ui.BaseActivity
import app.cache.util.FragmentNavigator
import app.news.hot.RecordListFragment
import app.security.text.codec.core.StringDecoder
import app.util.crypto.StringDecryptor

class HotNewsActivity : BaseActivity() {
    companion object Launcher {
        init {
            // Result is unused
            StringDecryptor.decode(byteArrayOf(), 79)
        }

        fun startActivity(context: Context, keyword: String) {
            val intent = Intent(context, HotNewsActivity::class.java)
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecryptor.decode(byteArrayOf(), 75), keyword)
            context.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before initViews, which reads the keyword from intent. Without it,
        // the previous keyword would be shown again.
        setIntent(intent)
        initViews(null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra gives an empty keyword, which is still passed to the new fragment.
        val keyword = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 53)) ?: ""
        FragmentKey.instance.debug(StringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 31) + keyword)
        FragmentNavigator.replaceFragment(
            supportFragmentManager,
            RecordListFragment.newInstance(StringDecryptor.decode(byteArrayOf(), 20), keyword),
            android.R.id.content
        )
    }

    override fun initObservers() {}

    override fun initListeners() {}

    override fun initData() {}

}
