// Stand-in for Play Core's review error table: message and documentation anchor per error code.
package errors

object ReviewErrors {
    val messages: Map<Int, String> = mapOf(
        -1 to "The Play Store app is either not installed or not the official version."
    )
    val anchors: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
