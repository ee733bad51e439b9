// Stand-in for internals of a shrunk library package (no public equivalent): only the types this app's code uses.
package f2

/** A callback. */
interface a_2

/** A request. */
open class b_2
