/*
 * Gives each bottom navigation tab its own NavHostFragment, found or created under a tag built
 * from its index, and keeps only the selected tab's host attached. Switching tabs adds a
 * transaction to a back stack entry named after the first tab's tag, so Back from any other tab
 * pops to the first tab, and a back stack listener then selects that tab too. The returned
 * LiveData holds the selected tab's NavController and changes on each switch. Because hosts are
 * looked up by tag before any is created, calling this again after a restore reuses the hosts the
 * FragmentManager kept.
 */
package com.ixlarix.android.utils;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * One NavHostFragment (and back stack) per bottom navigation tab; the menu item ids are the graph ids.
 */
public class BottomNavigationUtils {

    public static LiveData<NavController> setupWithNavController(BottomNavigationView bottomNavigationView,
                                                                 List<Integer> navGraphIds,
                                                                 FragmentManager fragmentManager,
                                                                 int containerId,
                                                                 Intent intent) {
        // Maps each graph id, which is also its menu item id, to its host's tag.
        SparseArray<String> graphIdToTagMap = new SparseArray<>();
        MutableLiveData<NavController> selectedNavController = new MutableLiveData<>();
        int firstFragmentGraphId = 0;

        for (int index = 0; index < navGraphIds.size(); index++) {
            String fragmentTag = getFragmentTag(index);
            NavHostFragment navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphIds.get(index), containerId);
            // The id is read from the inflated graph rather than from the resource id passed in,
            // and menu item ids are compared against it.
            int graphId = navHostFragment.getNavController().getGraph().getId();
            if (index == 0) firstFragmentGraphId = graphId;
            graphIdToTagMap.put(graphId, fragmentTag);

            // Only the selected tab's host stays attached. The others are detached, which tears
            // down their views but keeps their state and inner back stacks in the FragmentManager.
            if (bottomNavigationView.getSelectedItemId() == graphId) {
                selectedNavController.setValue(navHostFragment.getNavController());
                FragmentTransaction transaction = fragmentManager.beginTransaction().attach(navHostFragment);
                // The first tab's host is made primary so its NavController handles Back. The
                // other tabs become primary when they are selected below.
                if (index == 0) transaction.setPrimaryNavigationFragment(navHostFragment);
                // commitNow makes each host present before the next loop step and before the
                // listeners below look it up.
                transaction.commitNow();
            } else {
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow();
            }
        }

        final String firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId);
        final int firstGraphId = firstFragmentGraphId;
        // A one-element array lets the lambdas below update the current tag.
        final String[] selectedItemTag = {graphIdToTagMap.get(bottomNavigationView.getSelectedItemId())};

        bottomNavigationView.setOnItemSelectedListener(item -> {
            // Fragment transactions would throw after the state is saved, so the tap is refused
            // and the selection stays where it was.
            if (fragmentManager.isStateSaved()) return false;
            String newlySelectedItemTag = graphIdToTagMap.get(item.getItemId());
            // Tapping the tab that is already selected does nothing.
            if (newlySelectedItemTag.equals(selectedItemTag[0])) return false;

            // back to the first tab's state, then put the chosen tab on top of it
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedItemTag);
            // Selecting the first tab needs no transaction, because popping its named entry above
            // has already re-attached its host.
            if (!newlySelectedItemTag.equals(firstFragmentTag)) {
                // The transaction is pushed under the first tab's tag, so the pop above or a Back
                // press undoes it. For example, going from tab 0 to tab 2 adds entry
                // "bottomNavigation#0"; going on to tab 1 pops that entry, which re-attaches tab
                // 0, and then adds tab 1 over it.
                fragmentManager.beginTransaction()
                        .detach(fragmentManager.findFragmentByTag(firstFragmentTag))
                        .attach(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)
                        .addToBackStack(firstFragmentTag)
                        .setReorderingAllowed(true)
                        .commit();
            }
            selectedItemTag[0] = newlySelectedItemTag;
            // Observers of the returned LiveData receive the new tab's controller.
            selectedNavController.setValue(selectedFragment.getNavController());
            return true;
        });

        // deep links: the graph that handles the Intent becomes the selected tab
        for (int index = 0; index < navGraphIds.size(); index++) {
            NavHostFragment navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphIds.get(index), containerId);
            NavController navController = navHostFragment.getNavController();
            // Each graph gets a chance at the Intent. When one handles a deep link and its tab is
            // not selected, selecting that tab fires the listener above, which switches hosts.
            if (navController.handleDeepLink(intent) && bottomNavigationView.getSelectedItemId() != navController.getGraph().getId()) {
                bottomNavigationView.setSelectedItemId(navController.getGraph().getId());
            }
        }

        // back pressed on another tab returns to the first tab
        fragmentManager.addOnBackStackChangedListener(() -> {
            // The check triggers when another tab is marked selected but no entry named after the
            // first tab's tag is left, which is the state after Back has popped it.
            if (!firstFragmentTag.equals(selectedItemTag[0]) && !isOnBackStack(fragmentManager, firstFragmentTag)) {
                bottomNavigationView.setSelectedItemId(firstGraphId);
            }
            NavController controller = selectedNavController.getValue();
            // A selected controller with no current destination is sent to its graph again, which
            // shows the graph's start destination.
            if (controller != null && controller.getCurrentDestination() == null) {
                controller.navigate(controller.getGraph().getId());
            }
        });
        return selectedNavController;
    }

    private static NavHostFragment obtainNavHostFragment(FragmentManager fragmentManager, String fragmentTag,
                                                         int navGraphId, int containerId) {
        NavHostFragment existingFragment = (NavHostFragment) fragmentManager.findFragmentByTag(fragmentTag);
        // An existing host is reused, for example after a configuration change, so the tab keeps
        // its state.
        if (existingFragment != null) return existingFragment;
        NavHostFragment navHostFragment = NavHostFragment.create(navGraphId);
        fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow();
        return navHostFragment;
    }

    private static boolean isOnBackStack(FragmentManager fragmentManager, String backStackName) {
        for (int index = 0; index < fragmentManager.getBackStackEntryCount(); index++) {
            // Scans every entry by name. Tab switches only ever push entries named after the first
            // tab's tag.
            if (backStackName.equals(fragmentManager.getBackStackEntryAt(index).getName())) return true;
        }
        return false;
    }

    private static String getFragmentTag(int index) {
        // For example, index 2 gives "bottomNavigation#2". Tags depend on list position, so
        // navGraphIds has to keep the same order across calls for restored hosts to match their
        // tabs.
        return "bottomNavigation#" + index;
    }
}
