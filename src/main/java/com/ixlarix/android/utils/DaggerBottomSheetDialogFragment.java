/*
 * Lets bottom sheet dialogs have their fields injected by dagger-android and serve as the injector
 * for fragments nested inside them.
 */
package com.ixlarix.android.utils;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

// A BottomSheetDialogFragment that dagger-android injects, as DaggerDialogFragment does for dialogs
public abstract class DaggerBottomSheetDialogFragment extends BottomSheetDialogFragment implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before onCreate and
        // every later callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
