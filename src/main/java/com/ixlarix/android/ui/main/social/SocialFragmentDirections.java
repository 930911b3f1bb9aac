/*
 * Builds the navigation action from the social feed to the add-post screen. The action carries no
 * arguments, and the private constructor leaves the class as static methods only.
 */
package com.ixlarix.android.ui.main.social;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

public class SocialFragmentDirections {
  private SocialFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSocialFragmentToAddPostFragment() {
    return new ActionOnlyNavDirections(R.id.action_socialFragment_to_addPostFragment);
  }
}
