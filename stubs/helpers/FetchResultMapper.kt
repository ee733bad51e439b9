// Stand-in for the Firebase Remote Config direct executor (not served): runs each task on the
// calling thread.
package helpers

import java.util.concurrent.Executor

class FetchResultMapper private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        val INSTANCE = FetchResultMapper()
    }
}
