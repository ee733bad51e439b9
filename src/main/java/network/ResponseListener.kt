/*
 * Callback that receives a successful result as an untyped, nullable value.
 */
package network

interface ResponseListener {
    fun onSuccess(response: Any?)
}
