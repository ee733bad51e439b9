// Stand-in for internals of a shrunk media library's util package (no public equivalent): only the members this app's code calls.
package K3

/** Adjusts timestamps by a first sample time given in microseconds. */
open class J(@JvmField val firstSampleTimestampUs: Long)

/** Reads bytes from data, moving position forward. */
open class C_2(@JvmField val data: ByteArray) {
    @JvmField var position = 0

    /** Skips n bytes. */
    fun G(n: Int) {
        position += n
    }

    /** Reads the next byte as an unsigned value from 0 to 255. */
    fun u(): Int = data[position++].toInt() and 0xFF
}
