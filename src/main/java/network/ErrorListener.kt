/*
 * Callback that reports a failure without passing any error details.
 */
package network

interface ErrorListener {
    fun onFailure()
}
