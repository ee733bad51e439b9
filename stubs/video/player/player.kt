// Stand-ins for DivKit-like video player types (not served): only the types this app's code uses.
package video.player

/** A player attached to a video view. */
interface AttachedPlayer

/** The root the player search starts from. */
open class PlayerRoot

/** A video's size. */
open class Resolution
