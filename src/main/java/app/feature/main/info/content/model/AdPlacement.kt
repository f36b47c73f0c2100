package app.feature.main.info.content.model

/** A row of the sleep history list, as its adapter (MultiItemAdapter) names it. */
typealias AdPlacement = app.main.core.feature.playlist.model.InfoItem
