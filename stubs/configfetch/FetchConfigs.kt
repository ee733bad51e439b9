// Stand-in for the Firebase Remote Config fetch defaults (not served).
package configfetch

object FetchConfigs {
    /** Minimum fetch interval when none is stored: 12 hours, in seconds. */
    const val defaultFetchInterval = 43200L
}
