// Stand-in for internals of a shrunk media-extractor library package (no public equivalent): only the members this app's code calls.
package e3

import W2.l_2

open class j

open class m_2 : l_2

open class q_2
