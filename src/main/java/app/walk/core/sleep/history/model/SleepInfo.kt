package app.walk.core.sleep.history.model

/** A row of the sleep history list, as SleepHistoryFragment names it. */
typealias SleepInfo = app.main.core.feature.playlist.model.InfoItem
