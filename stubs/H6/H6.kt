// Stand-in for an internal of a shrunk library package (no public equivalent): only the type this app's code casts to.
package H6

open class h_2
