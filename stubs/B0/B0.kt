// Stand-in for an internal of a shrunk library package (no public equivalent): only the type this app's code uses.
package B0

/** A session. */
open class b_2
