/*
 * Builds the navigation action from the album screen to the edit screen, carrying the shared
 * image's transition name as a string argument keyed "transitionName".
 */
package com.talvalio.sovs.view.album

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvalio.sovs.R

class AlbumFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same name compare equal.
   */
  private data class ActionAlbumFragmentToEditFragment(val transitionName: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_albumFragment_to_editFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("transitionName", this.transitionName)
      return result
    }
  }

  companion object {
    fun actionAlbumFragmentToEditFragment(transitionName: String): NavDirections =
        ActionAlbumFragmentToEditFragment(transitionName)
  }
}
