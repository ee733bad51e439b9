/*
 * Supplies a theme color on demand: the resolved colorPrimary for type 0, or that same color at
 * 12% opacity for any other type.
 */
package ui.theme

import android.content.Context
import android.graphics.Color
import color.ThemeColors
import com.meltario.neightyfive.R

internal class ThemeColorProvider(
    private val context: Context,
    private val colorType: Int,
) : () -> Int {

    override fun invoke(): Int =
        when (colorType) {
            0 -> ThemeColors.resolve(context, attr = R.attr.colorPrimary)

            else -> {
                // 0.12 * 255 = 30.6, which toInt truncates to an alpha of 30; the base color's own
                // alpha is discarded.
                val alpha = 0.12f
                val baseColor = ThemeColors.resolve(context, attr = R.attr.colorPrimary)

                Color.argb(
                    (alpha * 255).toInt(),
                    Color.red(baseColor),
                    Color.green(baseColor),
                    Color.blue(baseColor)
                )
            }
        }
}
