/*
 * Opens a title's details from home, taps its first actor chip and checks the actor page. The
 * toolbar must carry the actor's name, and the grid must list that actor's titles in the order the
 * server returns them.
 */
package com.ixlarix.android.ui.main.actor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

public class ActorTest extends AppTest {

    @Test
    public void anActorInDetailsOpensTheirTitlesPageByPage() {
        MainActivity main = startApp();
        View details = openFromHome(main, 1, 2).getView();
        RecyclerView actors = rows(details, R.id.details_actors_recyclerview, 1);
        // The chip inside the first actor row is what opens the actor page.
        row(actors, 0).findViewById(R.id.cardview_actor_chip).performClick();

        View actor = current(main, ActorFragment.class).getView();
        assertEquals("Ana Rivers", ((Toolbar) actor.findViewById(R.id.toolbar)).getTitle().toString());
        // Four titles are expected, in exactly this order.
        RecyclerView list = rows(actor, R.id.actor_recyclerview, 4);
        assertEquals(Arrays.asList("Harbor Lights", "Sunny Side Up", "Deep Space Crew", "The Long Road"),
                texts(list, R.id.cardview_grid_movie_title));
    }
}
