/*
 * Shows a scrolling list of hashtag keywords for one category and lets the user switch categories
 * or open a keyword. The category arrives as the "name" string extra of the launching intent.
 * onCreate fills a list with the fixed keywords for that category and hands it to a HashtagAdapter
 * inside a RecyclerView. Tapping a row calls back into onItemClick, which starts MainActivity with
 * the chosen text as the "keyword" extra. The toolbar's home button opens a navigation drawer, and
 * each drawer entry starts another instance of this same activity with a different category name.
 */
package co.mivonex.trendtags;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

/**
 * The activity is its own row-click listener: onCreate gives it to the adapter through
 * setListener, so row taps arrive in onItemClick.
 */
public class General extends AppCompatActivity implements HashtagAdapter.OnItemClickListener {

    /**
     * Assigned in onCreate and used by onOptionsItemSelected, so the home button depends on
     * onCreate having run first.
     */
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Kept as a field so onItemClick can turn a clicked position back into its keyword text.
     */
    HashtagAdapter adapter;
    /**
     * The exact category key read from the intent; each block in onCreate compares it
     * case-sensitively.
     */
    String category;
    /**
     * Static, so every instance of this activity in the process shares one count. onCreate adds
     * one each time an instance is created, including when the system recreates one. The value
     * lasts as long as the process, and nothing in this file resets it.
     */
    public static int instances;

    @Override
    public void onItemClick(View view, int position) {
        // position is the adapter position given by the click callback. The text at that position
        // becomes the keyword handed to the next screen.
        String keyword = adapter.getItem(position);
        Intent i = new Intent(this, MainActivity.class);
        // The receiving screen has to look the value up under this exact "keyword" key.
        i.putExtra("keyword", keyword);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or each lookup returns
        // null.
        setContentView(R.layout.animal_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Precondition: the starting intent must carry extras holding a "name" string. getExtras()
        // returns null when no extras were put, and the chained getString would then throw. If
        // extras exist but hold no "name", category is null and the first equals call below throws
        // instead.
        category = getIntent().getExtras().getString("name");
        // Counts every creation of this activity in the shared static field.
        instances += 1;

        // Starts empty and is filled by whichever category block below matches. The same list
        // object is given to the adapter before any keyword is added.
        final ArrayList<String> animalNames = new ArrayList<>();
        RecyclerView rvAnimals = (RecyclerView) findViewById(R.id.rvAnimals);
        // A vertical LinearLayoutManager stacks the keywords in one column; a RecyclerView lays
        // out no rows without a layout manager.
        rvAnimals.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HashtagAdapter(this, animalNames);
        // Registering this activity routes row taps to onItemClick.
        adapter.setListener(this);
        rvAnimals.setAdapter(adapter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar makes the toolbar the action bar, which is why getSupportActionBar
        // on the next line returns a bar backed by it. The home button of that bar reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // The up button is enabled, but its icon is replaced by a menu icon on the next line, so
        // the button serves as the drawer toggle rather than back navigation.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);


        // Each block is a separate if, not an else-if chain, and equals is case-sensitive. The
        // keys "animal", "food" and "fashion" are lower-case, while every other key is
        // capitalized. All keys differ, so at most one block runs. A category with no block, or
        // with different casing, leaves the list empty and the screen shows no rows.
        if (category.equals("animal")) {
            animalNames.add("Dogs");
            animalNames.add("Fish");
            animalNames.add("Bird");
            animalNames.add("Insects");
            animalNames.add("Horses");
            animalNames.add("Cats");

        }
        // Matches the lower-case "food" string that the nav_food drawer entry sends.
        if (category.equals("food")) {
            animalNames.add("Berries");
            animalNames.add("Sushi");
            animalNames.add("Pizza");
            animalNames.add("Vegan food");
            animalNames.add("Health food");
            animalNames.add("Fast food");

        }
        // Items are added in display order, so the first add call becomes the top row.
        if (category.equals("fashion")) {
            animalNames.add("Jewelery");
            animalNames.add("Hijab");
            animalNames.add("Photo Model");
            animalNames.add("High heel shoes");
            animalNames.add("Tattos");
            animalNames.add("Bags");
            animalNames.add("Wallets");
            animalNames.add("Wedding Dresses");
            animalNames.add("Dresses");
            animalNames.add("Piercing");
            animalNames.add("Shoes");
            animalNames.add("Model");
            animalNames.add("Dresses");
            animalNames.add("Swimsuit");
            animalNames.add("Sneakers");
            animalNames.add("Sport Shoes");
            animalNames.add("Ring");
            animalNames.add("Kids Fashion");
            animalNames.add("Accessories");

        }
        // Matches the "Appearance" string that the nav_appearence drawer entry sends; the two
        // spellings differ and only the extra's value has to match.
        if (category.equals("Appearance")) {
            animalNames.add("Eyelashes");
            animalNames.add("Hairstyle");
            animalNames.add("Nails");
            animalNames.add("Makeup");
            animalNames.add("Beauty");
            animalNames.add("Lipstick");
            animalNames.add("Eyes");
            animalNames.add("Hair");
            animalNames.add("Look");
            animalNames.add("Brows");
        }

        // The row text is also the keyword passed on tap, so each string here reaches MainActivity
        // exactly as written.
        if (category.equals("Art")) {
            animalNames.add("Sketch");
            animalNames.add("Colors");
            animalNames.add("Poems");
            animalNames.add("Draw");
            animalNames.add("Poetry");
            animalNames.add("Writing");
            animalNames.add("Singer");
            animalNames.add("Review");
            animalNames.add("Minimalism");
            animalNames.add("Cinema");
            animalNames.add("Story");
            animalNames.add("Design");
            animalNames.add("Graphical design");
            animalNames.add("Voice");
            animalNames.add("Web design");
            animalNames.add("Author");
            animalNames.add("Abstract");
        }
        // For example, "Volvo" is added first and shows as the top row, and "Audi" is added last
        // and shows as the bottom row.
        if (category.equals("Cars")) {
            animalNames.add("Volvo");
            animalNames.add("Volkswagen");
            animalNames.add("Toyota");
            animalNames.add("Tesla");
            animalNames.add("Skoda");
            animalNames.add("Renault");
            animalNames.add("Porsche");
            animalNames.add("Peugeot");
            animalNames.add("Mercedes");
            animalNames.add("Maserati");
            animalNames.add("Lexus");
            animalNames.add("Lamborghini");
            animalNames.add("Jeep");
            animalNames.add("JDM");
            animalNames.add("Ford");
            animalNames.add("Ferrari");
            animalNames.add("Bentley");
            animalNames.add("BMW");
            animalNames.add("Audi");

        }

        // Celebration and Holidays build the same thirteen keywords in the same order, so either
        // drawer entry shows the same list.
        if (category.equals("Celebration")) {
            animalNames.add("Halloween");
            animalNames.add("Wedding");
            animalNames.add("Christmas");
            animalNames.add("Easter");
            animalNames.add("Vacations");
            animalNames.add("New year");
            animalNames.add("Thanksgiving Day");
            animalNames.add("Valentine day");
            animalNames.add("Birthday");
            animalNames.add("Victory day");
            animalNames.add("Party");
            animalNames.add("8th March");
            animalNames.add("1-th september");

        }
        if (category.equals("Celebrity")) {
            animalNames.add("Taylor Swift");
            animalNames.add("Selena Gomez");
            animalNames.add("Rihanna");
            animalNames.add("Miley Cyrus");
            animalNames.add("Katy Perry");
            animalNames.add("Celebrity");
            animalNames.add("Justin Bieber");
            animalNames.add("Demi Lovato");
            animalNames.add("Beyonce");
            animalNames.add("Ariana Grande");
            animalNames.add("Drake");

        }
        // Mixed regions, countries and cities share one flat list; nothing here groups them.
        if (category.equals("Countries")) {
            animalNames.add("European countries");
            animalNames.add("Sicilia");
            animalNames.add("Saudi Arabia");
            animalNames.add("Sardinia");
            animalNames.add("Minsk");
            animalNames.add("Italy");
            animalNames.add("Germany");
            animalNames.add("Asia");
            animalNames.add("US");
            animalNames.add("France");
            animalNames.add("China");
            animalNames.add("Japan");
            animalNames.add("Canada");

        }
        // Desserts and Drinks build the same six keywords in the same order.
        if (category.equals("Desserts")) {
            animalNames.add("Energy drink");
            animalNames.add("Chocolate");
            animalNames.add("Tea");
            animalNames.add("Drinks");
            animalNames.add("Coffee");
            animalNames.add("Dessert");

        }
        if (category.equals("Drinks")) {
            animalNames.add("Energy drink");
            animalNames.add("Chocolate");
            animalNames.add("Tea");
            animalNames.add("Drinks");
            animalNames.add("Coffee");
            animalNames.add("Dessert");
        }
        if (category.equals("Electronics")) {
            animalNames.add("Iphone");
            animalNames.add("Android");
            animalNames.add("Computers");
            animalNames.add("Laptop");
            animalNames.add("mobile");
            animalNames.add("tech");
            animalNames.add("Ipad");
        }
        // The key is spelled "Entertaiment", matching the nav_entertaiment extra letter for
        // letter. Changing one spelling without the other leaves this screen empty.
        if (category.equals("Entertaiment")) {
            animalNames.add("Fidget");
            animalNames.add("Pokemon");
            animalNames.add("News");
            animalNames.add("Music");
            animalNames.add("Comedy");
            animalNames.add("Books");
            animalNames.add("Movies");
            animalNames.add("theater");
            animalNames.add("Video");
            animalNames.add("Disney");
            animalNames.add("Video Games");
            animalNames.add("Games");
        }
        if (category.equals("Family")) {
            animalNames.add("Sister");
            animalNames.add("Brother");
            animalNames.add("Dad");
            animalNames.add("Father");
            animalNames.add("Mom");
            animalNames.add("Mother");
            animalNames.add("Birth");
            animalNames.add("Babies");
            animalNames.add("Kids");
            animalNames.add("Pregnancy");
            animalNames.add("Baby");
        }
        if (category.equals("Feelings")) {
            animalNames.add("Feelings");
            animalNames.add("Tired");
            animalNames.add("Happy");
            animalNames.add("Funny");
            animalNames.add("Sad");
            animalNames.add("Memories");
            animalNames.add("Inspiration");
            animalNames.add("Quotes");
        }
        // These entries are lower-case, and they are passed on tap exactly as written, with no
        // case change anywhere in this file.
        if (category.equals("Hobby")) {
            animalNames.add("Handmade");
            animalNames.add("artwork");
            animalNames.add("mywork");
            animalNames.add("creative");
            animalNames.add("handcraft");
            animalNames.add("bodyart");
            animalNames.add("prilaga");
        }
        if (category.equals("Holidays")) {
            animalNames.add("Halloween");
            animalNames.add("Wedding");
            animalNames.add("Christmas");
            animalNames.add("Easter");
            animalNames.add("Vacations");
            animalNames.add("New year");
            animalNames.add("Thanksgiving Day");
            animalNames.add("Valentine day");
            animalNames.add("Birthday");
            animalNames.add("Victory day");
            animalNames.add("Party");
            animalNames.add("8th March");
            animalNames.add("1-th september");
        }
        // equals needs a whole-string match, so "Life" does not also match "LifeStyle"; each key
        // selects only its own block.
        if (category.equals("Life")) {
            animalNames.add("School");
            animalNames.add("University");
            animalNames.add("College");
            animalNames.add("Training");
            animalNames.add("Work");
            animalNames.add("Psychology");
            animalNames.add("health");
            animalNames.add("Spiritual");
            animalNames.add("Money");
            animalNames.add("Business");
            animalNames.add("Business motivation");
        }
        if (category.equals("LifeStyle")) {
            animalNames.add("Weigh loss");
            animalNames.add("Fitness");
            animalNames.add("Slimness");
            animalNames.add("Yoga");
            animalNames.add("Health");
        }
        if (category.equals("Like")) {
            animalNames.add("Shoutout");
            animalNames.add("Follow");
            animalNames.add("Social");
            animalNames.add("Like");
            animalNames.add("Comment");
            animalNames.add("Tumblr");
            animalNames.add("Snapchat");
            animalNames.add("Kik");
        }
        // Fifteen nature keywords, added top to bottom in this order.
        if (category.equals("Nature")) {
            animalNames.add("Flowers");
            animalNames.add("River");
            animalNames.add("Beach");
            animalNames.add("Landscape");
            animalNames.add("Night");
            animalNames.add("Sky");
            animalNames.add("Sea");
            animalNames.add("Ocean");
            animalNames.add("Moon");
            animalNames.add("Forest");
            animalNames.add("Space");
            animalNames.add("Sunset");
            animalNames.add("Sunrise");
            animalNames.add("Trees");
            animalNames.add("Mountain");
        }
        if (category.equals("Others")) {
            animalNames.add("Shopping");
            animalNames.add("Discounts");
            animalNames.add("Style");
            animalNames.add("SoldOut");
            animalNames.add("Store");
            animalNames.add("Mall");
            animalNames.add("Sales");
        }
        if (category.equals("People")) {
            animalNames.add("Selfie");
            animalNames.add("Guys");
            animalNames.add("Pair");
            animalNames.add("Social");
            animalNames.add("Love");
            animalNames.add("Dating");
            animalNames.add("Friends");
            animalNames.add("Good Night");
            animalNames.add("Good Morning");
            animalNames.add("Girls");
            animalNames.add("Blond");
        }
        if (category.equals("Photo")) {
            animalNames.add("Black & White");
            animalNames.add("Photography");
            animalNames.add("Fish eye");
            animalNames.add("Reflection");
            animalNames.add("Macro");
            animalNames.add("SLR Camera");
            animalNames.add("VSCO");
            animalNames.add("HDR");
        }
        if (category.equals("Promotion")) {
            animalNames.add("Vlog");
            animalNames.add("Vines");
            animalNames.add("Blog");
            animalNames.add("NLstar");
            animalNames.add("Amway");
        }
        // The key is the singular "Season", which is what the nav_seasons drawer entry sends.
        if (category.equals("Season")) {
            animalNames.add("Autumn");
            animalNames.add("Summer");
            animalNames.add("Winter");
            animalNames.add("Spring");
        }
        if (category.equals("Sport")) {
            animalNames.add("Cheerleading");
            animalNames.add("Hockey");
            animalNames.add("Football");
            animalNames.add("Soccer");
            animalNames.add("Dance");
            animalNames.add("Sports");
            animalNames.add("Skateboarding");
            animalNames.add("Swimming");
            animalNames.add("Motosport");
            animalNames.add("Diving");
            animalNames.add("Snorkeling");
            animalNames.add("Gymnastic");
            animalNames.add("Boxing");
            animalNames.add("Body-building");
            animalNames.add("Baseball");
            animalNames.add("Running");
            animalNames.add("Basketball");
        }
        if (category.equals("Transport")) {
            animalNames.add("Train");
            animalNames.add("Motorcycle");
            animalNames.add("Bicycle");
            animalNames.add("Cars");
            animalNames.add("Airplane");
            animalNames.add("Ship");
        }
        // Several entries here are lower-case or run words together; rows and keywords use them
        // unchanged.
        if (category.equals("Travel")) {
            animalNames.add("Travellife");
            animalNames.add("funtime");
            animalNames.add("Backpack");
            animalNames.add("Explore");
            animalNames.add("Adventure");
            animalNames.add("View");
            animalNames.add("Instatravel");
            animalNames.add("visit");
        }
        if (category.equals("Urban")) {
            animalNames.add("Street Art");
            animalNames.add("Property");
            animalNames.add("Architecture");
            animalNames.add("Urban");
        }
        // Last block; if none of the blocks above matched, the list stays empty from here on.
        if (category.equals("Weather")) {

            animalNames.add("Cold");
            animalNames.add("Sun");
            animalNames.add("Snow");
            animalNames.add("Rain");
            animalNames.add("Cloud");
        }

        // The drawer menu is wired after the list is built. The listener is an anonymous class, so
        // General.this is needed to name the activity as each Intent's context.
        NavigationView nv = (NavigationView) findViewById(R.id.nav_view);

        nv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Marks the tapped entry as checked in this activity's drawer. A new instance
                // started below inflates its own drawer.
                menuItem.setChecked(true);
                // Each menu id maps to exactly one category string. The ids are tested with
                // separate ifs, and since they differ, at most one Intent starts per tap. An id
                // matching none of them starts nothing.
                int id = menuItem.getItemId();
                if (id == R.id.nav_animal) {
                    // Starts a new instance of this same activity without intent flags. Under the
                    // default launch mode, the current screen stays beneath it on the back stack,
                    // so Back returns to the previous category.
                    Intent i = new Intent(General.this, General.class);
                    // The value must equal one of the keys tested in onCreate, or the new screen
                    // shows an empty list.
                    i.putExtra("name", "animal");
                    startActivity(i);
                }
                if (id == R.id.nav_fashion) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "fashion");
                    startActivity(i);
                }
                if (id == R.id.nav_appearence) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Appearance");
                    startActivity(i);
                }
                if (id == R.id.nav_art) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Art");
                    startActivity(i);
                }
                if (id == R.id.nav_cars) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Cars");
                    startActivity(i);
                }
                if (id == R.id.nav_celebration) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Celebration");
                    startActivity(i);
                }
                if (id == R.id.nav_celebrity) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Celebrity");
                    startActivity(i);
                }
                if (id == R.id.nav_countries) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Countries");
                    startActivity(i);
                }
                if (id == R.id.nav_desserts) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Desserts");
                    startActivity(i);
                }
                if (id == R.id.nav_drinks) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Drinks");
                    startActivity(i);
                }
                if (id == R.id.nav_electronics) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Electronics");
                    startActivity(i);
                }
                if (id == R.id.nav_entertaiment) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Entertaiment");
                    startActivity(i);
                }
                if (id == R.id.nav_family) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Family");
                    startActivity(i);
                }
                if (id == R.id.nav_feelings) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Feelings");
                    startActivity(i);
                }
                if (id == R.id.nav_food) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "food");
                    startActivity(i);
                }
                if (id == R.id.nav_Hobby) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Hobby");
                    startActivity(i);
                }
                if (id == R.id.nav_holidays) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Holidays");
                    startActivity(i);
                }
                if (id == R.id.nav_life) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Life");
                    startActivity(i);
                }
                if (id == R.id.nav_lifestyle) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "LifeStyle");
                    startActivity(i);
                }
                if (id == R.id.nav_like) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Like");
                    startActivity(i);
                }
                if (id == R.id.nav_nature) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Nature");
                    startActivity(i);
                }
                if (id == R.id.nav_others) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Others");
                    startActivity(i);
                }
                if (id == R.id.nav_people) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "People");
                    startActivity(i);
                }
                if (id == R.id.nav_Photo) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Photo");
                    startActivity(i);
                }
                if (id == R.id.nav_promotion) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Promotion");
                    startActivity(i);
                }
                if (id == R.id.nav_seasons) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Season");
                    startActivity(i);
                }
                if (id == R.id.nav_sport) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Sport");
                    startActivity(i);
                }
                if (id == R.id.nav_transport) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Transport");
                    startActivity(i);
                }
                if (id == R.id.nav_travel) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Travel");
                    startActivity(i);
                }
                if (id == R.id.nav_urban) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Urban");
                    startActivity(i);
                }
                if (id == R.id.nav_weather) {
                    Intent i = new Intent(General.this, General.class);
                    i.putExtra("name", "Weather");
                    startActivity(i);
                }
                // Returning true tells NavigationView the selection was handled, which lets the
                // item show as selected. It returns true even for ids that started nothing.
                return true;
            }


        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's home button, which onCreate enabled and gave a menu
        // icon. Here it opens the drawer from the start edge: the left side in left-to-right
        // layouts and the right side in right-to-left ones.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }
        // Any other item id falls through to the framework's default handling, which decides the
        // return value.
        return super.onOptionsItemSelected(item);
    }

}
