// Stand-in for an internal of the CAS ad SDK's video rendering (not served): only the members this app's code calls.
// Java, as the SDK is, so the trackers are platform-typed fields the caller may use and then clear.
package com.velvovik.adapters.exchange.rendering.video;

public class VideoCreative {
    public EventTracker eventTracker;
    public VisibilityTracker visibilityTracker;

    public interface EventTracker {
        void track(TrackingEvent event);
    }

    public interface VisibilityTracker {
        void stop();
    }
}
