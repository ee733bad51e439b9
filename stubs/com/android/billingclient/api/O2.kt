// Stand-in for an internal of the Play Billing library (not served): a thread factory.
package com.android.billingclient.api

import java.util.concurrent.ThreadFactory

/** Makes plain threads; kind tells which caller it serves. */
class o_2(kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r)
}
