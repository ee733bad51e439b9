// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package e8

class s_2(@JvmField var c: Any?, @JvmField var d: Any?)
