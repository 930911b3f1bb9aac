package com.ixlarix.android;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startReachesHomeWithTheServersSectionsAndSliders() {
        MainActivity main = startApp();

        assertEquals(server.url() + "/api2/api/", new SharedPrefManager(app).getBaseUrl());
        HomeFragment home = current(main, HomeFragment.class);
        RecyclerView sections = rows(home.getView(), R.id.home_recyclerview, 3);
        assertEquals("New releases", ((TextView) row(sections, 0).findViewById(R.id.category_movies_textview)).getText().toString());
        ViewPager2 slider = home.getView().findViewById(R.id.home_viewpager);
        assertEquals(3, slider.getAdapter().getItemCount());
    }
}
