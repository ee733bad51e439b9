// Stand-in for a Pangle (bytedance) ad SDK class (not served): only what this app's code names.
package com.bytedance.sdk.openadsdk.api.nativeAd

open class PAGNativeAd
