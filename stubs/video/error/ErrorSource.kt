// Stand-in for a DivKit-like video error type (not served): only the type this app's code uses.
package video.error

/** Where a player error came from. */
interface ErrorSource
