package app.main.core.feature.playlist.model

/** A row of the sleep history list: [type] 0 = date header, 1 = labelled value, 2 = spacer. */
class InfoItem(
    val type: Int,
    val label: String,
    val value: String
)
