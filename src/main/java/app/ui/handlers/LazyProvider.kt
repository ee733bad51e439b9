/*
 * Runs block on each invoke and shapes its result by kind: kind 0 returns it as a
 * ViewModelStoreOwner, kind 1 drops it and returns Unit, and other kinds return it as a list.
 */
package app.ui.handlers

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

public class LazyProvider(val kind : Int, val block : ()-> Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when(kind){
            0-> return block() as ViewModelStoreOwner
            1->{
                block()
                return Unit
            }
            else->{
                try {
                    // A result that is not a List throws ClassCastException, which is not caught.
                    return block() as List<Any?>
                } catch (e: SSLPeerUnverifiedException) {
                    // An unverified peer yields no entries
                    return emptyList<Any?>()
                }
            }
        }
    }
}
