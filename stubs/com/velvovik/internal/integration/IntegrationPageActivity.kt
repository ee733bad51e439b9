// Stand-in for the CAS ad SDK's integration page (not served): only the supertype this app's code needs.
package com.velvovik.internal.integration

import android.app.Activity

open class IntegrationPageActivity : Activity()
