package app.nav.bridge

/** A listener a [Navigator] keeps (addListener/removeListener/clearListeners). */
interface Registry
