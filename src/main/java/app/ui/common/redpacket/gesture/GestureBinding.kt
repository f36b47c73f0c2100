package app.ui.common.redpacket.gesture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Bindings of the red-packet gesture screens. */
object GestureBinding {

    /** Binding of layout/redpacket_gesture (NewsLoaderFragment): the frame the coin overlay goes into. */
    class Binding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

        val container: FrameLayout = root.findViewById(R.id.redpacket_gesture_container)

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): Binding =
                Binding(null, inflater.inflate(R.layout.redpacket_gesture, parent, attachToParent))
        }
    }
}
