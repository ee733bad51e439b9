// Stand-in for internals of a shrunk media-extractor library package (no public equivalent): only the members this app's code calls.
package g3

import K3.J
import W2.l_2

open class a_2 : l_2

open class c_2 : l_2

open class d_2 : l_2

open class y_2 : l_2

/** Makes payload readers; formats lists the closed-caption formats to expose. */
open class f_2(@JvmField val formats: List<*>)

/** An extractor that shifts timestamps with adjuster and reads payloads through factory. */
open class D_2(@JvmField val adjuster: J, @JvmField val factory: f_2) : l_2
