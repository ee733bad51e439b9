// Stand-in for lifecycle's CreationExtras, which lifecycle 2.3.1 on the class path does not have yet:
// only what this app's code uses.
package extras

import androidx.lifecycle.HasDefaultViewModelProviderFactory

/** Extra values for creating a view model; EMPTY holds none. */
class DefaultExtras private constructor() {
    companion object {
        @JvmField
        val EMPTY = DefaultExtras()
    }
}

/** The owner's default creation extras; lifecycle 2.3.1 owners have none, so always EMPTY. */
val HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras: DefaultExtras
    get() = DefaultExtras.EMPTY
