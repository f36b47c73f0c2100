package app.cache.log

/** 在此日志的标签下写一行：[label] 与 [message]。 */
fun LogWrapper.report(label: String, message: String) {
    LogWrapper.debug(this, label, message)
}
