// Stand-in for an internal of a shrunk media library package (no public equivalent): only the members this app's code calls.
package Q2

/** A media format; n is its sample MIME type. */
open class T_2 {
    @JvmField var n: String? = null
}
