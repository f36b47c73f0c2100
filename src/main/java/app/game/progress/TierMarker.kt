/*
 * Declares TierMarker, an empty marker interface with no members.
 */
package app.game.progress

interface TierMarker
