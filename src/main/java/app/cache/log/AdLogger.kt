package app.cache.log

/** Log wrapper of the web page screen's browser (app.webview.browser.BrowserViewModel). */
object AdLogger : LogWrapper()
