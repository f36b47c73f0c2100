/*
 * Declares an empty marker interface that ApiRepository and ServiceManager implement.
 */
package app.api.service

interface ApiService
