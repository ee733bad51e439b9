/*
 * Reads the owner from a Lazy on every invoke: kind 0 returns its viewModelStore, and other kinds
 * return its default creation extras, or DefaultExtras.EMPTY when the owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package app.ui.handlers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import extras.DefaultExtras
import extras.defaultViewModelCreationExtras
import kotlin.jvm.internal.Lambda

public class ViewModelStoreProvider(val ownerProducer : Lazy<ViewModelStoreOwner>, val kind : Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind){
            0->ownerProducer.value.viewModelStore
            else->{
                val owner = ownerProducer.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: DefaultExtras.EMPTY
            }
        }
    }
}
