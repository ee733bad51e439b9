// Stand-in for internals of a shrunk view library package (no public equivalent): only the members this app's code calls.
package k6

/** Item context: a owns the items, b is the key for their titles. */
class i(@JvmField val a: Any?, @JvmField val b: Any?)

open class h_2

open class r_2
