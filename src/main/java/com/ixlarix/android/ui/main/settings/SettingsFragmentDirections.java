/*
 * Builds the NavDirections for each navigation action that leaves the settings screen, with one
 * static method per action. Each method wraps the action's resource id in an
 * ActionOnlyNavDirections with no arguments. SettingsFragment passes these to
 * NavController.navigate; the social-profile destination, which needs a userId, is reached by
 * destination id and a Bundle instead.
 */
package com.ixlarix.android.ui.main.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

public class SettingsFragmentDirections {
  /**
   * The private constructor prevents instantiation, since the class only holds static factory
   * methods.
   */
  private SettingsFragmentDirections() {
  }

  /**
   * Each call returns a new object holding only the action id; where the action leads is set by
   * the navigation resource that defines that id.
   */
  @NonNull
  public static NavDirections actionSettingsFragmentToRequestFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_requestFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToDownloadListFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_downloadListFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToFavouriteFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_favouriteFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_historyFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToProfileSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_profileSettingFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToCompanyInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_companyInfoFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToSocialFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_socialFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToPlayerSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_playerSettingsFragment);
  }
}
