/*
 * Empty interface implemented by AdViewHolder; it declares no members.
 */
package app.ad.view.base

interface AdViewListener {

}
