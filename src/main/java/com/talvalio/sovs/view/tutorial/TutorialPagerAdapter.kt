/*
 * Supplies the tutorial ViewPager with its pages. The pager takes its page count from getCount and
 * asks getItem for each position; getItem builds a new TutorialContentFragment that carries its
 * item and a first-page flag in its arguments. Only the page on screen is resumed.
 */
package com.talvalio.sovs.view.tutorial

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.talvalio.sovs.R

/**
 * Four tutorial pages. Page 0 uses the first-page layout, whose text is in the layout itself, so
 * its item has no string.
 */
class TutorialPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private val ITEMS = listOf(
            TutorialItem(R.raw.tutorial_0, 0),
            TutorialItem(R.raw.tutorial_1, R.string.tutorial_1),
            TutorialItem(R.raw.tutorial_2, R.string.tutorial_2),
            TutorialItem(R.raw.tutorial_3, R.string.tutorial_3)
        )
    }

    override fun getCount(): Int = ITEMS.size

    override fun getItem(position: Int): Fragment {
        return TutorialContentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("ARGUMENT_TUTORIAL_FIRST_PAGE", position == 0)
                // The pager only asks for positions below getCount, so ITEMS[position] stays
                // within the list's four entries.
                putParcelable("ARGUMENT_TUTORIAL", ITEMS[position])
            }
        }
    }
}
