// Stand-in for an internal of the CAS ad SDK's video rendering (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.video;

public enum TrackingEvent {
    AD_IMPRESSION
}
