/*
 * Renders one tutorial page from its fragment arguments. A boolean chooses between the first-page
 * layout and the regular page layout, and a parcelled TutorialItem supplies the image and text
 * resources. The first page sizes its image to the full screen width at GIF_RATIO height and pins
 * it to the bottom of the root. It then moves a guideline so the content above fits into the space
 * that is left. Other pages only hand the image and description to data binding.
 */
package com.talvalio.sovs.view.tutorial

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.talvalio.sovs.R
import com.talvalio.sovs.databinding.FragmentTutorialContentBinding
import com.talvalio.sovs.databinding.FragmentTutorialContentFirstBinding

import kotlin.math.roundToInt

class TutorialContentFragment : Fragment() {

    companion object {
        private val TAG = TutorialContentFragment::class.java.simpleName

        // Height-to-width ratio of the tutorial gif
        private const val GIF_RATIO = 1.7786666f
    }

    /**
     * Declared as ViewDataBinding because it holds either of two binding classes, and every later
     * cast is chosen by isFirstPage, so the flag and the inflated type must stay in step.
     */
    private lateinit var mBinding: ViewDataBinding

    private var mItem: TutorialItem? = null

    private var isFirstPage = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Missing arguments or a missing key both give false, which makes the page a regular one.
        isFirstPage = arguments?.getBoolean("ARGUMENT_TUTORIAL_FIRST_PAGE") ?: false

        mBinding = if (isFirstPage) {
            FragmentTutorialContentFirstBinding.inflate(inflater, container, false)
        } else {
            FragmentTutorialContentBinding.inflate(inflater, container, false)
        }
        // When no item was passed, mItem is null and the bindings receive null resource ids.
        mItem = arguments?.getParcelable("ARGUMENT_TUTORIAL")

        if (isFirstPage) {
            (mBinding as FragmentTutorialContentFirstBinding).setImageRes(mItem?.gifRes)

            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val size = Point()

            // Fills size with the display size in pixels, and the width size.x is what every later
            // dimension scales from.
            windowManager?.defaultDisplay?.getSize(size)
            var guideline = (mBinding as FragmentTutorialContentFirstBinding).guidelineTutorial
            // The guideline sits 2% down, plus the share of the screen height left above a
            // full-width gif. For a 1080×2340 screen: 0.02 + (2340 − 1920.96) / 2340 ≈ 0.199. A
            // screen shorter than the gif leaves no share, so the guideline stays at 2%.
            var guidePercent =
                if (size.y.toFloat().div(size.x) < GIF_RATIO) 0.02f else 0.02f + (size.y - size.x.times(
                    GIF_RATIO
                )).div(size.y)
            guideline.setGuidelinePercent(guidePercent)

            // Make gif full screen width
            val imageLayout = ConstraintSet()
            imageLayout.constrainWidth(R.id.tutorial_image, size.x)
            // For a 1080-pixel-wide screen the height is 1080 × 1.7786666 ≈ 1920.96, which rounds
            // to 1921 pixels.
            imageLayout.constrainHeight(R.id.tutorial_image, size.x.times(GIF_RATIO).roundToInt())
            // The image has no top constraint, so it hangs from the root's bottom edge. On a
            // screen shorter than the gif, it extends above the root's top.
            imageLayout.connect(
                R.id.tutorial_image,
                ConstraintSet.BOTTOM,
                R.id.tutorial_content_root,
                ConstraintSet.BOTTOM
            )
            imageLayout.connect(
                R.id.tutorial_image,
                ConstraintSet.RIGHT,
                R.id.tutorial_content_root,
                ConstraintSet.RIGHT
            )
            imageLayout.connect(
                R.id.tutorial_image,
                ConstraintSet.LEFT,
                R.id.tutorial_content_root,
                ConstraintSet.LEFT
            )
            // applyTo sets tutorial_image's width, height and three edge connections on the root
            // from this freshly built set.
            imageLayout.applyTo((mBinding as FragmentTutorialContentFirstBinding).tutorialContentRoot)
        } else {
            (mBinding as FragmentTutorialContentBinding).apply {
                setImageRes(mItem?.gifRes)
                // A strRes of 0 is skipped by the TextView text adapter, which leaves the layout's
                // own text in place.
                setDescription(mItem?.strRes)
            }
        }

        return mBinding.root
    }

}
