/*
 * Wraps the inflated redpacket_video layout so callers reach its container frame directly; inflate
 * builds the view and passes it, with no binding component, to the constructor.
 */
package app.module.core.redpacket.gesture.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/redpacket_video (VideoLoaderFragment): the frame the coin overlay goes into. */
class VideoBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * Resolved once at construction; a layout without this id makes construction throw, because
     * the Kotlin property is non-null.
     */
    val flContainer: FrameLayout = root.findViewById(R.id.redpacket_video_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoBinding =
            VideoBinding(null, inflater.inflate(R.layout.redpacket_video, parent, attachToParent))
    }
}
