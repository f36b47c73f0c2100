package cn.mtjandroidkc.plpctseasy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The main screen the splash opens: the tab bar and the pages it switches between.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
