package core

/**
 * What went wrong in a player: a code and its message.
 */
class ErrorInfo(val code: Int, val message: String?)
