// Stand-in for internals of a shrunk media-extractor library package (no public equivalent): only the members this app's code calls.
package W2

/** Extracts media from a container format. */
interface l_2

/** Makes one extractor of each kind it offers. */
interface o_2 {
    fun createExtractors(): Array<l_2>
}
