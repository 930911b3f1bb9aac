/*
 * Supplies the navigation action from the social profile screen to the chat screen; the action
 * carries a fixed destination id and no arguments.
 */
package com.ixlarix.android.ui.main.socialprofile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

public class SocialProfileFragmentDirections {
  private SocialProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSocialProfileFragmentToChatFragment() {
    return new ActionOnlyNavDirections(R.id.action_socialProfileFragment_to_chatFragment);
  }
}
