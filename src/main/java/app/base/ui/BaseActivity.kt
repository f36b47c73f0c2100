package app.base.ui

import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
        initViews(savedInstanceState)
        initData()
        initObservers()
    }

    abstract fun initListeners()
    abstract fun initViews(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initObservers()
}
