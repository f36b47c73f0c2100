/*
 * Declares an empty interface with no members, usable only as a marker type.
 */
package app.rpg.repository.flow

interface LocalDataSource
