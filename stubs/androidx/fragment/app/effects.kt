// Stand-in for package-private internals of androidx.fragment (special effects and one more class the
// shrunk app refers to; none has a public equivalent): only the members this app's code calls.
package androidx.fragment.app

import android.view.ViewGroup

/** The special effects controller of a container; a is the container. */
open class l_2(@JvmField val a: ViewGroup)

/** One fragment operation the controller runs. */
open class u0_2

/** An animation run for an operation. */
open class g_2 {
    /** Marks the animation's special effect complete; nothing waits on it here. */
    open fun a() {}
}

/** Passed to an adapter's f along with a request. */
open class G_2
