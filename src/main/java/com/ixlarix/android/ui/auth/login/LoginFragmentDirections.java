/*
 * Builds the navigation actions that leave the login screen; each wraps an action id with no
 * arguments, and the private constructor keeps the class from being instantiated.
 */
package com.ixlarix.android.ui.auth.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

public class LoginFragmentDirections {
    private LoginFragmentDirections() {
    }

    public static NavDirections actionLoginFragmentToRegisterFragment() {

        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
    }

    public static NavDirections actionLoginFragmentToRecoveryFragment() {

        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_recoveryFragment);
    }
}
