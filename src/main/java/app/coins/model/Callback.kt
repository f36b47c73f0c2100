/*
 * Single-method listener interface, where implementers react to onRefresh.
 */
package app.coins.model

interface Callback { fun onRefresh() }
