package com.ixlarix.android.utils;

import com.ixlarix.android.R;
import com.ixlarix.android.models.FontModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Constants {

    // Background executor of the paged lists
    public static final Executor EXECUTOR = Executors.newFixedThreadPool(3);

    // Start destinations of the bottom navigation graphs: their toolbars show no up button
    public static Set<Integer> topLevelDestinationIds() {
        return new HashSet<>(Arrays.asList(
                R.id.homeFragment,
                R.id.moviesFragment,
                R.id.seriesFragment,
                R.id.tvChannelFragment,
                R.id.settingsFragment));
    }

    // Subtitle fonts the player settings offer; the first is the default
    public static List<FontModel> getFontList() {
        return Arrays.asList(
                new FontModel("DejaVu Sans", R.font.dejavu_sans),
                new FontModel("DejaVu Serif", R.font.dejavu_serif),
                new FontModel("DejaVu Sans Mono", R.font.dejavu_sans_mono));
    }
}
