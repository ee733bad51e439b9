// Stand-in for an internal of a shrunk media-metadata library package (no public equivalent): only the members this app's code calls.
package o3

/** Decides from the major version and the four id characters whether a frame is decoded. */
interface b_2 {
    fun evaluate(flag: Int, digit3: Int, digit4: Int, digit5: Int, digit6: Int): Boolean
}
