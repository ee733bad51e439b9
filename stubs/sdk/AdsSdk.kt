// Stand-in for the CAS ad SDK's entry object (not served): only the member this app's code reads.
package sdk

object AdsSdk {
    /** The SDK entry object itself; reading it loads the SDK. */
    val core: AdsSdk get() = this
}
