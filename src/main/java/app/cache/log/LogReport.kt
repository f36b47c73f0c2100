package app.cache.log

/** 在此日誌的標籤下寫一行：[label] 與 [message]。 */
fun LogWrapper.report(label: String, message: String) {
    LogWrapper.debug(this, label, message)
}
