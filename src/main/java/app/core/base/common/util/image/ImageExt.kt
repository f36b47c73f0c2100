package app.core.base.common.util.image

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.widget.TextView

/** Loads [data] (an address or a resource) into the view with corners rounded by [error] pixels; [urlTag] is kept as the view's content description. */
fun ImageView.loadImage(data: Any?, error: Int, urlTag: Any?) {
    contentDescription = urlTag?.toString()
    var request = Glide.with(this).load(data)
    if (error > 0) request = request.transform(RoundedCorners(error))
    request.into(this)
}

/** Loads [url] into the view, cropped round when [circle]; [tag] is kept as the view's content description. */
fun ImageView.loadImage(url: Any?, circle: Boolean, tag: Any?) {
    contentDescription = tag?.toString()
    var request = Glide.with(this).load(url)
    if (circle) request = request.circleCrop()
    request.into(this)
}

/** Shows the label [view] when [visible], with background [backgroundRes] and, for a text label, colour [colorRes]. */
fun applyLabelStyle(view: View, visible: Boolean, backgroundRes: Int, colorRes: Int) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
    view.setBackgroundResource(backgroundRes)
    if (view is TextView) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}
