// Stand-in for the CAS ad SDK's ad error (not served): only the members this app's code calls.
package T1

class b_2(val code: Int) {
    override fun toString() = "AdError($code)"

    companion object {
        const val NO_FILL = 3
    }
}
