package app.ui.toggle

/** One step of CommonWithdrawView's row: [enabled] until its ad has been watched. */
class ToggleState(var enabled: Boolean)
