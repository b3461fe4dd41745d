package co.mivonex.trendtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class CategoriesTest extends AppTest {

    /**
     * Builds a General with the category in its "name" extra and runs it through create, start and
     * resume.
     */
    static General open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), General.class).putExtra("name", name);
        return Robolectric.buildActivity(General.class, intent).setup().get();
    }

    /** On both screens the menu button opens the drawer, and each item opens a General whose category has keywords. */
    @Test
    public void drawerOpensEachCategory() {
        // The same checks run from the launcher screen and from a category screen, since both
        // carry the drawer.
        for (Activity screen : new Activity[] {launch(), open("animal")}) {
            DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            // The drawer slides in on the draw passes that Robolectric doesn't make: run one at the animation's end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll();
            assertTrue(drawer.isDrawerVisible(Gravity.START));

            Menu menu = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // Acts as a tap on the item; getNextStartedActivity then takes that item's intent
                // off the queue of started activities, so each intent is read only once.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                Intent started = shadowOf(screen).getNextStartedActivity();
                assertEquals(General.class.getName(), started.getComponent().getClassName());
                General general = Robolectric.buildActivity(General.class, started).setup().get();
                // The item's title is the failure message, so the test names a category that has
                // no keywords.
                assertTrue(menu.getItem(i).getTitle().toString(), general.adapter.getItemCount() > 0);
            }
            // The loop only checked the started class; this checks that the seasons item passes
            // "Season" as the name.
            menu.performIdentifierAction(R.id.nav_seasons, 0);
            assertEquals("Season", shadowOf(screen).getNextStartedActivity().getStringExtra("name"));
        }
    }

    @Test
    public void categoryListsItsKeywordsInOrder() {
        RecyclerView list = open("animal").findViewById(R.id.rvAnimals);
        String[] expected = {"Dogs", "Fish", "Bird", "Insects", "Horses", "Cats"};
        // getChildCount counts laid-out rows, so this also requires all six rows to fit on the
        // screen.
        assertEquals(expected.length, list.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvAnimalName)).getText().toString());
        }

        // A name that matches no category gives an empty list.
        assertEquals(0, ((RecyclerView) open("Unknown").findViewById(R.id.rvAnimals)).getAdapter().getItemCount());
    }

    @Test
    public void tappedKeywordComesBackAsHashtags() throws InterruptedException {
        General general = open("animal");
        ((RecyclerView) general.findViewById(R.id.rvAnimals)).getChildAt(0).performClick();

        Intent started = shadowOf(general).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Dogs", started.getStringExtra("keyword"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        EditText result = main.findViewById(R.id.finaltext);
        // The search finishes in the background, so await idles the looper until the result box
        // fills.
        await(() -> result.length() > 0);
        assertEquals("#dogs #dogsofinstagram", result.getText().toString());

        // Opened again from the launcher after a category, the screen has no keyword to search.
        assertEquals(0, ((EditText) launch().findViewById(R.id.finaltext)).length());
    }
}
