// Stand-in for a shrunk helper the build merged into Glide's package (not a Glide class): only the
// main-process check MyApp calls.
package com.bumptech.glide

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object d_2 {
    /** True in the app's main process (the one named after the package). */
    fun b0(context: Context): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return processName.isNullOrEmpty() || processName == context.packageName
    }
}
