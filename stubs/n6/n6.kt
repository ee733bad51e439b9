// Stand-in for internals of a shrunk view library package (no public equivalent): only the members this app's code calls.
package n6

import k6.h_2
import n7.V_2

/** Menu item click listener for one entry. */
class m_2(
    @JvmField val owner: Any?,
    @JvmField val entry: V_2,
    @JvmField val key: Any?,
    @JvmField val listener: Any?,
    @JvmField val index: Int,
)

/** Observer of h_2 values for the given owner, chosen by kind; it does nothing here. */
class g0_2(@JvmField val owner: Any?, @JvmField val kind: Int) : (h_2) -> Unit {
    override fun invoke(value: h_2) {}
}
