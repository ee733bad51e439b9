// Stand-in for an internal of a shrunk library package (no public equivalent): only what this app's code names.
package w8

open class y_2
