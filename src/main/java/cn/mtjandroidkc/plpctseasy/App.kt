package cn.mtjandroidkc.plpctseasy

import android.app.Application
import androidx.databinding.DataBinderMapperRegistry

/**
 * The app's process: sets going the start-up code.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        DataBinderMapperRegistry.add(DataBinderMapperImpl())
    }
}
