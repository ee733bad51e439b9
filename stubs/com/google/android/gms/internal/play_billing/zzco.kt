// Stand-in for an internal immutable-list helper of the Google Play Billing library: only the
// member this app's code calls.
package com.google.android.gms.internal.play_billing

object zzco {
    /** The empty immutable list. */
    fun zzl(): List<Any?> = emptyList()
}
