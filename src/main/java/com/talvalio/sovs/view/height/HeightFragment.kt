/*
 * Lets the user pick a height range from a list and saves the chosen index to shared preferences.
 * One view model serves the whole screen: it is registered for lifecycle events, bound to the
 * layout and handed to the adapter. When its ok event fires, the index is saved first. A first-run
 * flag then decides whether the fragment pops back or goes on to the tutorial.
 */
package com.talvalio.sovs.view.height

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentHeightBinding
import com.talvalio.sovs.helper.getSPBoolean
import com.talvalio.sovs.helper.saveSPInt

class HeightFragment : Fragment() {

    private lateinit var mBinding: FragmentHeightBinding
    private lateinit var mViewModel: HeightViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewModel = ViewModelProviders.of(this).get(HeightViewModel::class.java)
        lifecycle.addObserver(mViewModel)

        mBinding = FragmentHeightBinding.inflate(inflater, container, false)
        mBinding.vm = mViewModel
        // The lifecycle owner is needed for LiveData used in the layout to update the views.
        mBinding.lifecycleOwner = this

        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = HeightAdapter(mViewModel)
            layoutManager = LinearLayoutManager(context)
        }
        mViewModel.okEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { itemIndex ->
                saveHeightSetting(itemIndex)
                // A true KEY_FIRST_RUN pops back to the previous screen; false or missing goes to
                // the tutorial.
                if (context?.getSPBoolean("KEY_FIRST_RUN") == true) {
                    findNavController().popBackStack()
                } else {
                    findNavController().navigate(R.id.action_heightFragment_to_tutorialFragment)
                }
            }
        })

        return mBinding.root
    }

    private fun saveHeightSetting(itemIndex: Int) {
        context?.saveSPInt("SETTING_HEIGHT", itemIndex)
    }
}
