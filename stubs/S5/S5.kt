// Stand-in for internals of a shrunk view library package (no public equivalent): only the members this app's code calls.
package S5

import d6.h_2
import k6.r_2

/** Menu callback for the given owner, chosen by kind. */
class e_2(@JvmField val owner: Any?, @JvmField val kind: Int)

class f_2(@JvmField val holder: h_2?, @JvmField val divView: r_2?) {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
