/*
 * Marker interface with no members; FragmentLoader2 implements it without gaining any contract.
 */
package news.fragment.loader

interface Routable
