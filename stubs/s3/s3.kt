// Stand-in for internals of a shrunk download library package (no public equivalent): only the members this app's code calls.
package s3

import android.os.Handler

/** Receives a request's progress. */
interface o_2

/** A request; e is its progress listener. */
open class r_2 {
    @JvmField var e: o_2? = null
}

/** A download task: d its progress, k the last content length sent, h the handler that gets it. */
open class i : o_2 {
    @JvmField val d = Progress()
    @JvmField var k: Long = -1L
    @JvmField var h: Handler? = null

    /** a is the bytes loaded, b the percent (-1 when unknown). */
    class Progress {
        @JvmField var a: Long = 0L
        @JvmField var b: Float = 0f
    }
}
