/*
 * Builds the navigation actions that leave the TV channel screen.
 */
package com.ixlarix.android.ui.main.tvchannel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

public class TvChannelFragmentDirections {
  private TvChannelFragmentDirections() {
  }

  /**
   * Returns an action that carries no arguments and leads to the search screen.
   */
  public static NavDirections actionTvChannelFragmentToTvSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_tvChannelFragment_to_tvSearchFragment);
  }
}
