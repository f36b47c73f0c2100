/*
 * Holds plain references to the views of the purse_content section, found once within the given
 * root; it is not a data binding, so nothing updates these views by itself.
 */
package com.running.common.module.purse.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.running.common.module.purse.R

/** The views of layout/purse_content, included in layout/fragment_purse as `purseContent`. */
class PurseContentBinding(@JvmField val root: View) {
    /**
     * Each lookup searches root and its descendants, so every id must exist in the included
     * layout.
     */
    @JvmField val avatarImage: ImageView = root.findViewById(R.id.avatar_image)
    @JvmField val nicknameText: TextView = root.findViewById(R.id.nickname_text)
    @JvmField val userIdText: TextView = root.findViewById(R.id.user_id_text)
    /**
     * The buttons are typed as plain View, so callers can use only View members on them, such as
     * click listeners.
     */
    @JvmField val loginButton: View = root.findViewById(R.id.login_button)
    @JvmField val coinText: TextView = root.findViewById(R.id.coin_text)
    @JvmField val moneyText: TextView = root.findViewById(R.id.money_text)
    @JvmField val withdrawButton: View = root.findViewById(R.id.withdraw_button)
    @JvmField val coinDetailButton: View = root.findViewById(R.id.coin_detail_button)
    @JvmField val recordButton: View = root.findViewById(R.id.record_button)
    @JvmField val featureLayout: View = root.findViewById(R.id.feature_layout)
    @JvmField val featureList: RecyclerView = root.findViewById(R.id.feature_list)
    @JvmField val productList: RecyclerView = root.findViewById(R.id.product_list)
    @JvmField val nativeAdContainer: FrameLayout = root.findViewById(R.id.native_ad_container)
}
