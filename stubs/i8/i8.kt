// Stand-in for internals of a shrunk library package (no public equivalent): only the members this app's code calls.
package i8

import w8.y_2

open class g_2

class f_2(@JvmField val view: g_2, @JvmField val owner: Any?, @JvmField val data: y_2)
