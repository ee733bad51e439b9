// Stand-in for internals of a shrunk library package (no public equivalent): only the members this app's code calls.
package r8

object l_2 {
    fun l0(value: Any?): Any? = value

    fun k0(value: Any?, flag: Int) {}
}

object d_2 {
    @JvmField var h: Boolean = false
}
