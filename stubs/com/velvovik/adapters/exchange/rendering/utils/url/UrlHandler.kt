// Stand-in for an internal of the CAS ad SDK's URL handling (not served): only what this app's code names.
package com.velvovik.adapters.exchange.rendering.utils.url

class UrlHandler
