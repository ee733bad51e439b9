// Stand-in for a Mintegral (mbridge) ad SDK class (not served): only what this app's code names.
package com.mbridge.msdk.out

open class Campaign
