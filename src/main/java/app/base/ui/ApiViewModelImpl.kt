/*
 * Declares a subclass of ApiViewModel with no members of its own.
 */
package app.base.ui

class ApiViewModelImpl : ApiViewModel()
