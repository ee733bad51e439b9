// Stand-in for the CAS ad SDK's initialisation error (not served): message and code.
package errors

class ErrorDetails(val message: String, val code: Int) {
    override fun toString() = "$message ($code)"
}
