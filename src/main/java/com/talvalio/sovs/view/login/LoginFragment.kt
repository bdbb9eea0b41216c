/*
 * Shows the login screen bound to a LoginViewModel and moves on when the view model fires its skip
 * event. If the "KEY_FIRST_RUN" flag reads false, it navigates to the height screen; otherwise it
 * opens the camera activity. The view model is added as a lifecycle observer so it receives this
 * fragment's lifecycle events.
 */
package com.talvalio.sovs.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentLoginBinding
import com.talvalio.sovs.helper.ActivityHelper
import com.talvalio.sovs.helper.getSPBoolean

class LoginFragment : Fragment() {
    
    private lateinit var mViewModel: LoginViewModel
    private lateinit var mBinding: FragmentLoginBinding
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        lifecycle.addObserver(mViewModel)
        
        mBinding = FragmentLoginBinding.inflate(inflater, container, false)
        bindingData()
        listenViewModel()
        
        return mBinding.root
    }
    
    private fun bindingData() {
        mBinding.vm = mViewModel
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        mBinding.lifecycleOwner = this
        mBinding.vm = mViewModel
    }
    
    private fun listenViewModel() {
        mViewModel.skipEvent.observe(this, Observer {
            // A null content means there is nothing to act on, so navigation is skipped.
            if (it.contentIfNotHandled != null) {
                navigateNext()
            }
        })
    }
    
    private fun navigateNext() {
        // A null context makes the condition false, so it also falls through to the camera
        // activity.
        if (context != null && 
            !context!!.getSPBoolean("KEY_FIRST_RUN"))
        {
            findNavController().navigate(R.id.action_loginFragment_to_heightFragment)
        } else {
            ActivityHelper.navigateCameraActivity(activity!!)
        }
    }
    
}
