package color

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Resolves colour attributes against a context's theme.
 */
object ThemeColors {
    /**
     * The colour the theme gives [attr]. An attribute that points at a colour resource resolves
     * through that resource; a literal colour is returned as is. An attribute the theme does not
     * define gives 0 (transparent).
     */
    @ColorInt
    fun resolve(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
