// Stand-in for the AppLovin mediation debugger's ad unit screen (not served): only the supertype this app's code needs.
package com.applovin.mediation

import android.app.Activity

open class MaxDebuggerAdUnitDetailActivity : Activity()
