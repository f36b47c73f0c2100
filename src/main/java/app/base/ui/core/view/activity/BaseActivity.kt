package app.base.ui.core.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the single-page host activities: [initView] runs once the activity is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()
}
