// Stand-in for the AppLovin SDK's ad load callback (not served): only the type this app's code casts to.
package com.applovin.sdk

interface AppLovinAdLoadListener
