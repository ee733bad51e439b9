// Stand-in for a DivKit-like expression resolver (not served): only the type this app's code uses.
package expression

/** Resolves the expressions of a div subtree. */
interface Resolver
