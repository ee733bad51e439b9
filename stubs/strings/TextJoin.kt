// Stand-in for a Play Core string helper: joins its parts into one string.
package strings

object TextJoin {
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
