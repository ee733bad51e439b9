// Stand-in for the ad SDK's image request (not served): only the members this app's code calls.
package images

class ImageRequest(@JvmField val view: Any?)
