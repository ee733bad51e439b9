// Stand-in for the CAS ad SDK's ad format, consent-flow listener and provider check (not served):
// only the members this app's code calls.
package T1

enum class f_2 { AppOpen }

interface j

interface k_2 {
    fun j(provider: f_2): Boolean
}
