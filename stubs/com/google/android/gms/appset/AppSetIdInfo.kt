// Stand-in for Google Play services' app set ID result (the appset library is not on the class path): only the type this app's code casts to.
package com.google.android.gms.appset

open class AppSetIdInfo
