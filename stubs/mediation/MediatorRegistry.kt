// Stand-in for the CAS ad SDK's mediation network registry (not served): no network is integrated, so
// each network it finds has nothing to start.
package mediation

import android.app.Application

object MediatorRegistry {
    fun find(name: String) = Mediator(name)

    class Mediator(val name: String) {
        fun initMainFromSecondProcess(application: Application) {}
    }
}
