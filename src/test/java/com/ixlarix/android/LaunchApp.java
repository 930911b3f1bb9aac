/*
 * Waits until home has at least one section and a non-empty slider. Then it prints the server
 * address, the visible bottom tabs, the slider size, and each section's title with its poster
 * count. Nothing is asserted beyond these waits, which fail after ten seconds.
 */
package com.ixlarix.android;

import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.home.HomeFragment;

import org.junit.Test;

// Starts the app as Android's launcher would, against the stub media server, and prints what the first screen shows.
// Run it with: mvn -q test -Dtest=LaunchApp
public class LaunchApp extends AppTest {

    @Test
    public void launch() {
        MainActivity main = startApp();
        HomeFragment home = current(main, HomeFragment.class);
        RecyclerView sections = rows(home.getView(), R.id.home_recyclerview, 1);
        ViewPager2 slider = home.getView().findViewById(R.id.home_viewpager);
        // The slider's adapter can arrive after the sections; waiting keeps the later count from
        // being null or zero.
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getItemCount() > 0);

        System.out.println("Ixlarix started against the stub media server at " + server.url());
        StringBuilder tabs = new StringBuilder();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Hidden menu items are skipped, so the output lists only shown tabs, each title
            // bracketed after a space.
            if (menu.getItem(i).isVisible()) tabs.append(" [").append(menu.getItem(i).getTitle()).append(']');
        }
        System.out.println("Tabs:" + tabs);
        System.out.println("Slider: " + slider.getAdapter().getItemCount() + " titles");
        // The section count is read once here, so sections added later are not printed.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            // row scrolls to the position so a bound view exists; the second call gets that same
            // view.
            TextView title = row(sections, i).findViewById(R.id.category_movies_textview);
            RecyclerView posters = row(sections, i).findViewById(R.id.category_movies_recyclerview);
            System.out.println("Section: " + title.getText() + " (" + posters.getAdapter().getItemCount() + " posters)");
        }
    }
}
