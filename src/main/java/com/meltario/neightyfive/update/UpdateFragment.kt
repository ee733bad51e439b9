package com.meltario.neightyfive.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.listeners.BindingSupplier
import app.ui.listeners.ClickDispatcher
import databinding.UpdateBinding

/**
 * Shown when the update check says this version is out of date; the button opens the update.
 */
class UpdateFragment : Fragment() {
    val binding by lazy { BindingSupplier(this, 5)() as UpdateBinding }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.button.setOnClickListener(ClickDispatcher(this, 18))
        return binding.root
    }
}
