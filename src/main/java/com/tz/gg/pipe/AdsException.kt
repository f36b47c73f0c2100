package com.tz.gg.pipe

/** An ad or scene step that can't go on: its error [code] and what went wrong. */
class AdsException(val code: Int, message: String) : RuntimeException(message)
