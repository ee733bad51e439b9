/*
 * On click, navigates from the home fragment to the about screen through its NavController; kind 0
 * and every other kind take the same action_home_to_about route.
 */
package app.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.meltario.neightyfive.R
import com.meltario.neightyfive.home.HomeFragment

class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        if (kind == 0){
            NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_about)
        } else {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_about)
        }
    }
}
