/*
 * Shows the settings screen bound to a SettingViewModel and routes each click LiveData to a
 * navigation action, a market intent or closing the activity. Each setting toggle is written back
 * through updateSettings. The view model is created in onCreate so it exists before onCreateView
 * binds it, and setSwitches runs before any observer is attached.
 */
package com.talvalio.sovs.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentSettingBinding
import com.talvalio.sovs.helper.ActivityHelper
import com.talvalio.sovs.helper.MarketHelper

class SettingFragment : Fragment() {
    
    private lateinit var mBinding: FragmentSettingBinding
    private lateinit var mViewModel: SettingViewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Scoped to the fragment, so the same view model is reused when the view is recreated.
        this.mViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        mBinding = FragmentSettingBinding.inflate(inflater, container, false)
        // Bind Data
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = this
        
        // Init Fragment
        mViewModel.setSwitches(context)
        
        listenViewModel()
        
        return mBinding.root
    }
    
    private fun listenViewModel() {
        // Each click observer acts only when the event yields non-null content.
        mViewModel.clickRate.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                // context!! throws if the fragment is no longer attached when the event arrives.
                MarketHelper.startMarketIntent(context!!)
            }
        })
        mViewModel.clickTutorial.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                findNavController().navigate(R.id.action_settingFragment_to_tutorialFragment2)
            }
        })
        mViewModel.clickHeight.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                findNavController().navigate(R.id.action_settingFragment_to_heightFragment2)
            }
        })
        mViewModel.clickTermOfUse.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                findNavController().navigate(R.id.action_settingFragment_to_termOfUseFragment)
            }
        })
        mViewModel.clickPolicy.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                findNavController().navigate(R.id.action_settingFragment_to_policyFragment)
            }
        })
        mViewModel.clickLicense.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                findNavController().navigate(R.id.action_settingFragment_to_licenseFragment)
            }
        })
        mViewModel.clickCloseButton.observe(this, Observer {
            if (it.contentIfNotHandled != null) {
                // The hosting activity is closed through ActivityHelper, with no transition.
                ActivityHelper.popActivityWithoutTransition(activity!!)
            }
        })
        // If a setting LiveData already holds a value, its observer receives it once the fragment
        // starts, so updateSettings can run without any user change.
        mViewModel.settingAutoFloating.observe(this, Observer {
            if (!it &&
                mViewModel.settingPreSillhouette.value == true)
            {
                // turning auto floating off also turns pre-sillhouette off
                mViewModel.settingPreSillhouette.value = false
            }
            // The context passed here may be null.
            mViewModel.updateSettings(context)
        })
        mViewModel.settingPreSillhouette.observe(this, Observer {
            // This toggle and the ones below have no dependencies on other settings and only
            // persist the new state.
            mViewModel.updateSettings(context)
        })
        mViewModel.settingMute.observe(this, Observer {
            mViewModel.updateSettings(context)
        })
        mViewModel.settingWaterMark.observe(this, Observer {
            mViewModel.updateSettings(context)
        })
        mViewModel.settingHighResolution.observe(this, Observer {
            mViewModel.updateSettings(context)
        })
    }
    
}
