/*
 * Declares an empty interface with no members for option types.
 */
package app.cache.api

interface Options {
}
