/*
 * Declares an empty interface with no members.
 */
package app.util

interface Marker
