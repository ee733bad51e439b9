// Stand-in for the CAS ad SDK's consent internals (not served): only the members this app's code calls.
package com.velvovik.internal.consent

open class ConsentManager {
    open fun showFlow(listener: T1.j) {}
}
