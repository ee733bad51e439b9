// Stand-in for an internal of a shrunk library package (no public equivalent): a marker interface with no members called.
package o4

interface f_2
