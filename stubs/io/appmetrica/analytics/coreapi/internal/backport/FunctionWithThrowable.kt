// Stand-in for an internal of the AppMetrica SDK (not served): only the members this app's code calls.
package io.appmetrica.analytics.coreapi.internal.backport

interface FunctionWithThrowable<T, R> {
    @Throws(Throwable::class)
    fun apply(input: T): R
}
