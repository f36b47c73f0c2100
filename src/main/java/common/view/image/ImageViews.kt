package common.view.image

import android.widget.ImageView

/** Shows the drawable [resId], or nothing when it is 0. */
fun ImageView.setImageResouerce(resId: Int) {
    if (resId == 0) {
        setImageDrawable(null)
    } else {
        setImageResource(resId)
    }
}
