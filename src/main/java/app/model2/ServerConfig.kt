/*
 * Holds one server setting as mutable name, value and label strings, each empty by default.
 */
package app.model2

data class ServerConfig(
    var name: String = "",
    var value: String = "",
    var label: String = ""
)
