// Stand-in for an internal of a shrunk media-extractor library package (no public equivalent): only the members this app's code calls.
package h3

import W2.l_2

open class d_2 : l_2
