/*
 * Builds a Lottie animation view from an asset folder and an animation name, and can place it over
 * a target view inside a host ViewGroup. The setters affect only views made by later createView
 * calls. addAnimationOverlay creates, positions and adds a view, and removeFromParent detaches it
 * again.
 */
package app.anim.transition

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.crypto.StringCipher
import app.util.crypto.StringDecryptor
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieOverlay(
    private var imageAssetsFolder: String = StringDecryptor.decrypt2(byteArrayOf(), 7),
    private var animationName: String = StringCipher.decrypt(byteArrayOf(), 131),
    private var loop: Boolean = true
) {

    fun setAnimationName(animationName: String) {
        this.animationName = animationName
    }

    fun setImageAssetsFolder(imageAssetsFolder: String) {
        this.imageAssetsFolder = imageAssetsFolder
    }

    fun createView(context: Context): View {
        return LottieAnimationView(context).apply {
            setImageAssetsFolder(imageAssetsFolder)
            setAnimation(animationName)
            if (loop) {
                repeatCount = LottieDrawable.INFINITE
            }
            // Playback starts as soon as the view is created, before it is attached to any parent.
            playAnimation()
        }
    }

    fun removeFromParent(view: View?) {
        if (view == null)
            return

        val parent = view.parent
        // A null view, a view with no parent, or a view whose parent is not a ViewGroup is left as
        // it is.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun addAnimationOverlay(
        host: ViewGroup,
        targetView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeInDp: Float = 60f // Default size
    ): View {
        val location = IntArray(2)
        val startLocation = IntArray(2)
        host.getLocationInWindow(location)
        targetView.getLocationInWindow(startLocation)
        val context = host.context
        val lottie = createView(context)

        // Convert sizeInDp to pixels
        val sizeInPx = AppResourceHelper.dpToPx(sizeInDp).toInt()

        lottie.apply {
            // Subtracting the host's window position gives coordinates relative to the host. x
            // puts the overlay's left edge at the target's horizontal centre, and y centres the
            // overlay vertically on the target. For example, with the host at (0,100), a 100x80
            // target at (40,300) and a 60px overlay, x = 40+50 = 90 and y = 200+10 = 210.
            x = startLocation[0].toFloat() - location[0] + (targetView.width / 2) + offsetX
            y = startLocation[1].toFloat() - location[1] + (targetView.height - sizeInPx) / 2 + offsetY
        }

        host.addView(lottie, ViewGroup.LayoutParams(sizeInPx, sizeInPx))
        return lottie
    }
}
