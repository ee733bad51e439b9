/*
 * Shows an ad screen with an underlined link and a close button. Both controls leave the screen
 * through openAdScreen; the link first opens the publicity URL with ACTION_VIEW. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.meltario.neightyfive.ad

import bindings.AdBinding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import com.meltario.neightyfive.R

class AdFragment: Fragment() {
    /**
     * This is non-null only while the view exists. The !! uses in onViewCreated rely on
     * onCreateView having set it first.
     */
    var binding: AdBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ad, container, false)
        binding = AdBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spannable = SpannableString(getString(R.string.go_to_ad_site_ad))
        // The underline spans the whole string, from 0 to its length, with no span flags.
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)

        binding!!.linkText.text = spannable

        binding!!.linkText.setOnClickListener {
            val link = getString(R.string.publicity_url)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(link))
            startActivity(intent)
            this.openAdScreen()
        }

        binding!!.closeButton.setOnClickListener{
            openAdScreen()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment stops referencing the destroyed view hierarchy.
        binding = null
    }

    fun openAdScreen() {
        // popUpTo adFragment with inclusive set to true also removes this fragment, so pressing
        // back from KegelNavigator does not return to the ad.
        findNavController().navigate(R.id.action_adFragment_to_KegelNavigator, null, navOptions { popUpTo(R.id.adFragment) { inclusive = true } })
    }


}
