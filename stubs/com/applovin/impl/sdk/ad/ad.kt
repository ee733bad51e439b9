// Stand-in for an internal of the AppLovin SDK (not served): only the type this app's code uses.
package com.applovin.impl.sdk.ad

/** An ad. */
open class b_2
