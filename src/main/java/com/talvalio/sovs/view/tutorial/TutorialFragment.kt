/*
 * Hosts the tutorial pager and its four page-indicator dots, with a TutorialViewModel bound into
 * the layout. The view model's selectedIndex picks the highlighted dot. Its closeClick event ends
 * the tutorial: once KEY_FIRST_RUN is already set, closing only pops back. Otherwise closing sets
 * the flag and opens the camera activity.
 */
package com.talvalio.sovs.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentTutorialBinding
import com.talvalio.sovs.helper.ActivityHelper
import com.talvalio.sovs.helper.Event
import com.talvalio.sovs.helper.getSPBoolean
import com.talvalio.sovs.helper.saveSPBoolean

class TutorialFragment : Fragment() {


    private lateinit var mViewModel: TutorialViewModel
    private lateinit var mBinding: FragmentTutorialBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mViewModel = ViewModelProviders.of(this).get(TutorialViewModel::class.java)
        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        lifecycle.addObserver(mViewModel)

        mBinding = FragmentTutorialBinding.inflate(inflater, container, false)

        mBinding.vm = mViewModel
        // The binding needs a lifecycle owner so that LiveData used in layout expressions updates
        // the views.
        mBinding.lifecycleOwner = this

        // Observers
        mViewModel.selectedIndex.observe(this, Observer<Int> { position ->
            setDotColor(position)
        })
        mViewModel.closeClick.observe(this, Observer<Event<Boolean>> { event ->
            event.contentIfNotHandled?.let {
                if (context != null && context!!.getSPBoolean("KEY_FIRST_RUN")) {
                    findNavController().popBackStack()
                } else {
                    // Once this is true, SplashFragment sends launches past login unless
                    // KEY_RE_LOGIN is set, and later closes here take the popBackStack branch.
                    context?.saveSPBoolean("KEY_FIRST_RUN", true)
                    ActivityHelper.navigateCameraActivity(activity);
                }
            }
        })

        initViewPager();

        return mBinding.root
    }

    private fun initViewPager() {
        // Uses childFragmentManager because the page fragments are nested inside this fragment.
        mBinding.viewpagerTutorial.adapter = TutorialPagerAdapter(childFragmentManager)
    }

    /**
     * Position 0 to 3 colours the matching dot, and any other value leaves all four gray.
     */
    private fun setDotColor(position: Int) {
        mBinding.imageViewDot1.setImageResource(if (position == 0) R.drawable.dot_color else R.drawable.dot_gray);
        mBinding.imageViewDot2.setImageResource(if (position == 1) R.drawable.dot_color else R.drawable.dot_gray);
        mBinding.imageViewDot3.setImageResource(if (position == 2) R.drawable.dot_color else R.drawable.dot_gray);
        mBinding.imageViewDot4.setImageResource(if (position == 3) R.drawable.dot_color else R.drawable.dot_gray);
    }
}
