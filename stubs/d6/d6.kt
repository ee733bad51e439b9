// Stand-in for an internal of a shrunk library package (no public equivalent): only what this app's code names.
package d6

open class h_2
