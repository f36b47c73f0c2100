package com.mc.cpyr.rgp.model.data

/** The scenes of a red-ticket award, sent to the server by name (RedPackApi quick_award_common). */
@Suppress("EnumEntryName")
enum class AwardScene {
    new, common, newredpack, videowelfare
}
