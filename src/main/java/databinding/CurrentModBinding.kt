package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cleversolutions.ads.android.CASBannerView

/**
 * The views of fragment_current_mod, in the order CurrentModBinder passes them:
 * text_preview, banner, download_button, image_preview, text_name, text_available_version,
 * text_compatible_version (the back label) and text_installed_version (the "In progress…" label).
 */
class CurrentModBinding(
    val root: ConstraintLayout,
    val modText: TextView,
    val bannerFrame: CASBannerView,
    val downloadButton: Button,
    val image: ImageView,
    val title: TextView,
    val vOnReadMore: TextView,
    val back: TextView,
    val progressBar: TextView
)
