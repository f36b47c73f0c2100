package app.shared.kit.util.ui

import app.ui.util2.DisplayUtils

/** This amount formatted as app.ui.util2.DisplayUtils.formatFloat does, with [spec] decimals. */
fun Float.formatFloat(spec: Int): String = DisplayUtils.formatFloat(this, spec)
