package r.ee.y

import android.Manifest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.BrandChecker
import app.cache.debug.DeviceUtils
import app.lifecycle.splash.binding.SplashBinding
import app.lifecycle.splash.viewmodel.SplashViewModel
import app.sdk.manager.core.SdkManager
import app.ui.util.SdkConfig
import app.crash.report.WindowHelper
import cn.mtjandroidkc.plpctseasy.R
import com.vellafen.openlib.ui.SimpleStartupActivity

class SplashActivity : SimpleStartupActivity() {

    private lateinit var binding: SplashBinding
    private val viewModelLazy = lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    val viewModel get() = viewModelLazy.value

    // Excluded brands and devices are not asked for runtime permissions.
    override val permissions: Array<String>
        get() = if (BrandChecker.isExcludedBrand() || DeviceUtils.isExcludedDevice()) {
            arrayOf()
        } else {
            requiredPermissions
        }

    override fun initContent() {
        WindowHelper.applyImmersiveFlags(window)
        binding = DataBindingUtil.setContentView(this, R.layout.gve)
        viewModel.progress.observe(this) { progress ->
            binding.splashProgress.progress = progress.toInt()
            binding.splashProgressTv.text = "正在计算步数..." + progress.toInt() + "%"
        }
        viewModel.startCountdown(SdkConfig.getInstance().delayMillis)
    }

    override fun initSdk() {
        SdkManager.getInstance().init(this.application)
    }
}
