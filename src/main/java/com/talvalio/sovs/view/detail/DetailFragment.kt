package com.talvalio.sovs.view.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentDetailBinding

/**
 * Shows one text of the settings screen: contentType 0 is the terms of use, 1 the privacy policy
 * and 2 the open-source licences.
 */
class DetailFragment : Fragment() {

    private lateinit var mBinding: FragmentDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentDetailBinding.inflate(inflater, container, false)

        // Any other value shows the privacy policy, the same as the argument's default.
        when (DetailFragmentArgs.fromBundle(requireArguments()).contentType) {
            0 -> {
                mBinding.setTitle(R.string.terms_of_use)
                mBinding.setBody(getString(R.string.terms_of_use_body))
            }
            2 -> {
                mBinding.setTitle(R.string.open_source_license)
                mBinding.setBody(getString(R.string.open_source_license_body))
            }
            else -> {
                mBinding.setTitle(R.string.privacy_policy)
                mBinding.setBody(getString(R.string.privacy_policy_body))
            }
        }

        return mBinding.root
    }
}
