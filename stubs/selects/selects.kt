// Stand-ins for internals of kotlinx.coroutines' select (internal to the coroutines jar): only what this app's code uses.
package selects

import kotlinx.coroutines.DisposableHandle

/** A select clause waiting for a result of type R. */
interface SelectInstance<R>

/** resumeResult is the result select resumes with; disposable undoes its registration. */
class SelectInstanceImpl : SelectInstance<Any?> {
    @Volatile @JvmField var resumeResult: Any? = null
    @JvmField var disposable: DisposableHandle? = null
}
