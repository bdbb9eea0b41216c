/*
 * Shows a three-column photo grid and a gallery list inside a bottom sheet, with both adapters fed
 * by the activity-scoped AlbumViewModel. Clicks flow as one-shot events from the view model back
 * to observers here. Those observers toggle the sheet, open the edit screen with a shared image
 * transition, or close the host activity. onCreate must obtain the view model before onCreateView
 * binds it. The sheet behavior is read only inside observers, which LiveData calls only once the
 * view is started, after onCreateView has assigned it.
 */
package com.talvalio.sovs.view.album

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentAlbumBinding
import com.talvalio.sovs.helper.ActivityHelper
import com.talvalio.sovs.widget.decoration.GridItemDecoration
import com.talvalio.sovs.widget.decoration.LinearItemDecoration

class AlbumFragment : Fragment() {
    companion object {
        private val TAG: String = AlbumFragment::class.java.simpleName
    }

    private lateinit var mViewModel: AlbumViewModel
    private lateinit var mAdapter: AlbumAdapter
    private lateinit var mGalleryAdapter: GalleryAdapter
    private lateinit var mBinding: FragmentAlbumBinding
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity shares one instance with anything else in that activity, and
        // registering it as an observer lets it react to this fragment's lifecycle.
        mViewModel = ViewModelProviders
            .of(activity!!).get(AlbumViewModel::class.java)
            .also { lifecycle.addObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAlbumBinding.inflate(inflater, container, false).apply {
            vm = mViewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not update the
            // views.
            lifecycleOwner = this@AlbumFragment
        }

        initAlbumRecyclerView()
        listenViewModel()

        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.albumBottomSheet)

        return mBinding.root
    }

    private fun initAlbumRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, 3)

        mAdapter = AlbumAdapter(mViewModel)
        mBinding.recyclerViewPhoto.run {
            layoutManager = gridLayoutManager
            adapter = mAdapter
            // The decoration is added once per view creation, since each onCreateView builds a
            // fresh binding.
            addItemDecoration(GridItemDecoration(this@AlbumFragment.context!!, 3, 5, 5))
        }

        mGalleryAdapter = GalleryAdapter(mViewModel)
        mBinding.recyclerViewGalleryList.run {
            adapter = mGalleryAdapter
            addItemDecoration(LinearItemDecoration(this@AlbumFragment.context!!, 3, 5))
        }

        // Item changes never resize the grid, so the RecyclerView skips relayout of itself, and up
        // to 50 off-screen rows are kept without rebinding.
        mBinding.recyclerViewPhoto.setHasFixedSize(true)
        mBinding.recyclerViewPhoto.setItemViewCacheSize(50)
    }

    private fun listenViewModel() {
        mViewModel.run {
            clickGallerySelect.observe(viewLifecycleOwner, Observer {
                // Content is acted on only when getContentIfNotHandled yields non-null, so a
                // re-delivered event does not repeat the action.
                it.getContentIfNotHandled()?.run {
                    // Only the expanded state hides the sheet; hidden, collapsed or settling
                    // states all expand it.
                    mBottomSheetBehavior.state = if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        BottomSheetBehavior.STATE_HIDDEN
                    } else {
                        BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })

            clickAlbumItem.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.run {
                    val (albumItem, imageView) = this

                    // Shared-element transitions need API 21, so older devices navigate without
                    // the image extra or the transition name argument.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val action = AlbumFragmentDirections.actionAlbumFragmentToEditFragment(imageView.transitionName)
                        val extras = FragmentNavigatorExtras(imageView to imageView.transitionName)

                        findNavController().navigate(action, extras)
                    } else {
                        findNavController().navigate(R.id.action_albumFragment_to_editFragment)
                    }
                }
            })

            clickCloseButton.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.run {
                    // Finishes the host activity rather than popping this fragment, with no exit
                    // animation.
                    ActivityHelper.popActivityWithoutTransition(activity!!)
                }
            })
        }
    }

    fun onBackPressed(): Boolean {
        // An expanded bottom sheet is hidden first; otherwise the back press is not consumed.
        return if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            false
        } else {
            // Collapsed, hidden or settling sheets all return true.
            true
        }
    }
}
