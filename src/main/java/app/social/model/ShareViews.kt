/*
 * Bundles a named root view with two lists of related views and gives the group value semantics.
 * equals and hashCode both use all four properties, so two groups match only when the names, the
 * root view and both lists are equal. The View comparison relies on View's own equals, which is
 * identity unless a subclass overrides it.
 */
package app.social.model

import android.view.View
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ShareViews constructor(
    val name: String,
    val view: View,
    val primaryViews: List<View>,
    val secondaryViews: List<View>
) {
    override fun toString(): String {
        return (StringDecoder.decode(byteArrayOf(), 249) +
                name + StringDecryptor.decrypt(byteArrayOf(), 109)
                + view + StringDecoder.decode(byteArrayOf(), 6) +
                primaryViews + StringDecryptor.decrypt(byteArrayOf(), 136) +
                secondaryViews) + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareViews) return false

        if (name != other.name) return false
        if (view != other.view) return false
        if (primaryViews != other.primaryViews) return false
        // List equality is element by element and depends on order, so the same views in another
        // order make the groups unequal.
        return secondaryViews == other.secondaryViews
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + primaryViews.hashCode()
        result = 31 * result + secondaryViews.hashCode()
        return result
    }
}
