/*
 * ArrayList of Mod; @Keep stops shrinkers from removing or renaming it.
 */
package com.meltario.neightyfive.data

import androidx.annotation.Keep

@Keep
class ModList : ArrayList<Mod>()
