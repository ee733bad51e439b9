// Stand-in for the CAS ad SDK's integration page internals (not served): only the members this app's code calls.
package com.velvovik.internal.integration

class IntegrationInfo

open class IntegrationListAdapter {
    open fun update(info: IntegrationInfo) {}
}
