package app.module.common.util.tools

import java.util.Calendar

object DateUtils {

    /** Whether [timestamp] lies on an earlier (or another) calendar day than today. */
    fun isOutdated(timestamp: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val now = Calendar.getInstance()
        return then[Calendar.YEAR] != now[Calendar.YEAR] || then[Calendar.DAY_OF_YEAR] != now[Calendar.DAY_OF_YEAR]
    }
}
