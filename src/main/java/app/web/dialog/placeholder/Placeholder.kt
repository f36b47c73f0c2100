package app.web.dialog.placeholder

/** EventBus event posted when the red-packet web dialog stops (its ring's progress has been kept). */
class Placeholder
