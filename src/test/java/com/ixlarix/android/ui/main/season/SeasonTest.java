/*
 * Tests the seasons screen reached from a details screen's play button: the season chips, their
 * episode lists, and how the last chosen episode is remembered for each series. chip reads a chip
 * from the group by its position. highlighted marks a row as the chosen one when its background
 * matches the secondary colour. The single test picks an episode, checks the player's arguments,
 * and comes back to find that choice highlighted. It then checks the download sheet's arguments
 * and finally opens another series to see that it shows its own default.
 */
package com.ixlarix.android.ui.main.season;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.download.DownloadFragment;
import com.ixlarix.android.ui.main.player.PlayerFragment;

import org.junit.Test;

import java.util.Arrays;

public class SeasonTest extends AppTest {

    private SeasonFragment openSeasons(MainActivity main, int section, int position) {
        openFromHome(main, section, position).getView().findViewById(R.id.details_play_imagebutton).performClick();
        return current(main, SeasonFragment.class);
    }

    private Chip chip(View seasons, int index) {
        return (Chip) ((ChipGroup) seasons.findViewById(R.id.season_chip_group)).getChildAt(index);
    }

    /** Whether the episode row is shown as the last chosen one. */
    private boolean highlighted(RecyclerView episodes, int position) {
        // The row background must be a ColorDrawable, otherwise this cast fails.
        int colour = ((ColorDrawable) row(episodes, position).findViewById(R.id.cardview_episode_layout).getBackground()).getColor();
        return colour == ContextCompat.getColor(app, R.color.secondaryColor);
    }

    @Test
    public void aSeriesSeasonsShowTheirEpisodesAndTheLastChosenOneIsRememberedPerSeries() {
        MainActivity main = startApp();
        SeasonFragment season = openSeasons(main, 1, 0);
        View view = season.getView();
        assertEquals("Season 1", chip(view, 0).getText().toString());
        assertEquals("Season 2", chip(view, 1).getText().toString());
        assertTrue(chip(view, 0).isChecked());
        RecyclerView episodes = rows(view, R.id.season_recyclerview, 2);
        assertEquals(Arrays.asList("Episode 1", "Episode 2"), texts(episodes, R.id.cardview_episode_title));
        // With nothing chosen yet, the first episode of the first season is highlighted.
        assertTrue(highlighted(episodes, 0));

        chip(view, 1).performClick();
        row(episodes, 1).performClick();
        // Tapping an episode navigates to the player, whose back stack entry carries the ids, the
        // episode key and the season's name.
        NavController nav = navController(season);
        assertEquals(R.id.playerFragment, nav.getCurrentDestination().getId());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(201, args.getInt("movieId"));
        assertEquals(302, args.getInt("seasonId"));
        assertEquals("2", args.getString("episodeKey"));
        assertEquals("Season 2", args.getString("seasonName"));
        current(main, PlayerFragment.class);
        main.onBackPressed();

        view = current(main, SeasonFragment.class).getView();
        // On return, the second season is still selected, and its second episode is now
        // highlighted instead of the first.
        assertTrue(chip(view, 1).isChecked());
        RecyclerView remembered = rows(view, R.id.season_recyclerview, 2);
        waitFor(() -> highlighted(remembered, 1) && !highlighted(remembered, 0));

        row(remembered, 0).findViewById(R.id.cardview_episode_download_button).performClick();
        // The download button on a row opens a sheet whose arguments hold the season id, the
        // episode key and an order number.
        Bundle download = sheet(main, DownloadFragment.class).getArguments();
        assertEquals(302, download.getInt("seasonId"));
        assertEquals("1", download.getString("episodeKey"));
        assertEquals(2, download.getInt("orderNumber"));
        // Two presses of back close the sheet and then the seasons screen, leaving the details
        // screen.
        main.onBackPressed();
        main.onBackPressed();

        // Back on the details screen and into the seasons again, the episodes keep their keys
        current(main, DetailsFragment.class).getView().findViewById(R.id.details_play_imagebutton).performClick();
        View again = current(main, SeasonFragment.class).getView();
        // The first row's key is still 1 after the seasons screen is built again.
        row(rows(again, R.id.season_recyclerview, 2), 0).findViewById(R.id.cardview_episode_download_button).performClick();
        assertEquals("1", sheet(main, DownloadFragment.class).getArguments().getString("episodeKey"));
        // Three presses of back close the sheet, the seasons screen and the details screen, so
        // that the next series can be opened from home.
        main.onBackPressed();
        main.onBackPressed();
        main.onBackPressed();

        // Another series starts at its first season and first episode, so the remembered choice
        // belongs only to the first series.
        View other = openSeasons(main, 2, 0).getView();
        assertTrue(chip(other, 0).isChecked());
        assertTrue(highlighted(rows(other, R.id.season_recyclerview, 2), 0));
    }
}
