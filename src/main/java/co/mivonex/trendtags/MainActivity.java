/*
 * Turns a typed word into a line of hashtags fetched from a web generator, and lets the user copy
 * them together with their own saved words. A search first runs a background GET through
 * DocumentFetchTask as a connectivity check. Its onPostExecute stores the result in doc and then
 * continues with sendSearch or sendKeywordSearch. Those methods show the progress bar and, if one
 * is ready, an interstitial ad, then POST the keyword to the generator with Volley and put the
 * text of the response's copy-hashtags element into resultField. onCreate wires the views, the
 * ads, drawer navigation to General by category and the saved-words field kept in preferences.
 */
package co.mivonex.trendtags;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import hotchemi.android.rate.AppRate;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    private EditText wordField;
    /**
     * Receives the generator's hashtag text. The copy button appends it after the saved words.
     */
    private EditText resultField;
    /**
     * Holds the user's own words. Its text is restored from and written back to default shared
     * preferences, and the copy button turns each word into a hashtag.
     */
    private EditText saveField;

    private Button sendButton;
    private Button copyButton;
    private ProgressBar pb1;

    private AdView mAdView;
    private Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private TextView textView8;
    private InterstitialAd interstitial;
    /**
     * Result of the latest connectivity fetch, written in onPostExecute on the main thread and
     * read right after by sendSearch or sendKeywordSearch. A null value means that fetch failed.
     */
    private Document doc;




    /**
     * Inner, non-static task, so each instance holds a reference to the activity until it
     * finishes. Its execute call must pass the URL first and the user agent second.
     */
    class DocumentFetchTask extends AsyncTask<String, Void, Document> {

        protected Document fetchDocument(String... params) {
            try {
                // Reading params[1] means fewer than two arguments throw
                // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
                return Jsoup.connect(params[0]).userAgent(params[1]).get();
            } catch (IOException e) {
                // Any IOException, such as no network or a timeout, ends in a null result, and the
                // caller reads null as no internet access.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected Document doInBackground(String... params) {
            return fetchDocument(params);
        }
    }



    private void searchHashtags() {
        // The check uses the raw text, so input of only spaces passes here. For example, "   "
        // then becomes "" in sendSearch and is still sent.
        if (TextUtils.isEmpty(wordField.getText().toString())) {
            Toast.makeText(getApplicationContext(),"there is not any word in the box,please enter a word",Toast.LENGTH_LONG).show();
            return;
        }

        // The fetch runs in the background, and sendSearch goes on on the main thread once doc
        // holds this fetch's result, so the screen never waits on the network.
        new DocumentFetchTask() {
            @Override
            protected void onPostExecute(Document result) {
                // onPostExecute runs on the main thread, so doc is set and sendSearch reads it
                // without any other thread touching it.
                doc = result;
                sendSearch();
            }
        }.execute(System.getProperty("trendtags.check.url", "https://www.google.com"), "Mozilla");
    }

    /**
     * The rest of searchHashtags, after the connectivity fetch.
     */
    private void sendSearch() {
        // A failed check stops the search here, before the progress bar is shown or any request is
        // made.
        if (doc == null) {
            Toast.makeText(getApplicationContext(),"you don't have access to internet",Toast.LENGTH_SHORT).show();
            return;
        }

        // Removes underscores, dots and spaces. For example, "travel photo_2.0" becomes "travel
        // photo2.0", then "travel photo20", then "travelphoto20". trim then only strips other edge
        // whitespace such as tabs.
        final String word= wordField.getText().toString().replace("_", "").replace(".","").replace(" ","").trim();

        // The response handlers hide the progress bar again on success, parse failure and error.
        pb1.setVisibility(View.VISIBLE);

        // The ad is only shown when already loaded. Otherwise the search goes on without it, and
        // the request below is sent in both cases.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // Each search builds a new Volley queue that is not shared with later searches.
        RequestQueue queue = Volley.newRequestQueue(this);
        byte[] valueDecoded = Base64.decode("aHR0cHM6Ly9hbGwtaGFzaHRhZy5jb20vaGFzaHRhZy1nZW5lcmF0b3IucGhw", Base64.DEFAULT);
        System.out.println(new String(valueDecoded));
        // The generator endpoint can be replaced through the system property. Otherwise the
        // default URL is used.
        String URL = System.getProperty("trendtags.generator.url", "https://all-hashtag.com/library/contents/ajax_generator.php");

        // Sent as a form POST whose body comes from getParams below. Both listeners run on the
        // main thread, so they can touch the views directly.
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // This local doc shadows the doc field, so parsing the response leaves
                            // the connectivity result untouched.
                            Document doc = Jsoup.parse(response);

                            // Jsoup's getElementById returns null when no such element exists. The
                            // following text() call then throws, and the catch below shows "No
                            // Result".
                            String word2 = doc.getElementById("copy-hashtags").text();

                            // Replaces any earlier result instead of appending to it.
                            resultField.setText(word2);
                            pb1.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            pb1.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(),"No Result",Toast.LENGTH_SHORT).show();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers network failures and HTTP error statuses. The progress bar is
                        // hidden here too, so it never stays visible.
                        Log.d("Error.Response", "error");
                        pb1.setVisibility(View.INVISIBLE);
                        Toast.makeText(getApplicationContext(),"No Result",Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("keyword", word);
                params.put("filter", "top");

                return params;
            }
        };
        queue.add(postRequest);
    }



    /**
     * Logs the analytics event first, then shows the saved-words field again, since tapping
     * wordField hides it, and then starts the search.
     */
    private void onSendClicked() {
        Bundle params = new Bundle();

        params.putString("sendbutn", "click");

        mFirebaseAnalytics.logEvent("sendbutn_click", params);

        saveField.setVisibility(View.VISIBLE);

        searchHashtags();
    }

    /**
     * Runs the same request as searchHashtags, but with the keyword field instead of wordField.
     * onCreate calls it once at the end, when the launching intent carried a keyword.
     */
    public void loadHashtags(){
        // Uses the same connectivity check as searchHashtags. Unlike that method, it does not
        // check wordField for emptiness.
        new DocumentFetchTask() {
            @Override
            protected void onPostExecute(Document result) {
                doc = result;
                sendKeywordSearch();
            }
        }.execute(System.getProperty("trendtags.check.url", "https://www.google.com"), "Mozilla");
    }

    /**
     * The rest of loadHashtags, after the connectivity fetch.
     */
    private void sendKeywordSearch() {
        // Same stop as in sendSearch: without a fetched document, no request is sent.
        if (doc == null) {
            Toast.makeText(getApplicationContext(),"you don't have access to internet",Toast.LENGTH_SHORT).show();
            return;
        }

        // The progress bar is shown only when General.instances is above zero. The response
        // handlers still set it invisible either way.
        if(General.instances > 0 ){
            pb1.setVisibility(View.VISIBLE);
        }

        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        RequestQueue queue = Volley.newRequestQueue(this);
        byte[] valueDecoded = Base64.decode("aHR0cHM6Ly9hbGwtaGFzaHRhZy5jb20vaGFzaHRhZy1nZW5lcmF0b3IucGhw", Base64.DEFAULT);
        System.out.println(new String(valueDecoded));
        String URL = System.getProperty("trendtags.generator.url", "https://all-hashtag.com/library/contents/ajax_generator.php");

        StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Local parse result. It shadows the doc field the same way as in
                            // sendSearch.
                            Document doc = Jsoup.parse(response);

                            // A missing copy-hashtags element throws here and ends in the "No
                            // Result" toast.
                            String word2 = doc.getElementById("copy-hashtags").text();

                            resultField.setText(word2);
                            pb1.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            pb1.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(),"No Result",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", "error");
                        pb1.setVisibility(View.INVISIBLE);
                        Toast.makeText(getApplicationContext(),"No Result",Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // keyword is read when the body is built. onCreate only sends this request once
                // per_setter has set it.
                params.put("keyword", keyword);
                params.put("filter", "top");
                return params;
            }
        };
        queue.add(postRequest);
    }
    /**
     * Null unless per_setter ran and the launching intent carried a "keyword" extra. Its value
     * decides whether onCreate calls loadHashtags.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        wordField = (EditText) findViewById(R.id.msgTextField);
        // Single-line mode with IME_ACTION_DONE makes the keyboard's enter key send the Done
        // action that the editor listener below handles.
        wordField.setSingleLine(true);
        wordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        pb1 = (ProgressBar) findViewById(R.id.progressBar);
        sendButton = (Button) findViewById(R.id.sendButton);
        copyButton = (Button) findViewById(R.id.copybtn);
        resultField = (EditText) findViewById(R.id.finaltext);
        saveField = (EditText) findViewById(R.id.savetext);
        textView8 = (TextView) findViewById(R.id.textView6);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //ads setup
        mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        // The interstitial starts loading here so it may be ready by the time a search calls
        // isLoaded.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        toolbar = (Toolbar) findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // Shows the menu icon in the home position. Tapping it reaches onOptionsItemSelected,
        // which opens the drawer.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);



        // per_setter runs only when General.instances is above zero. Otherwise keyword stays null
        // and the automatic search at the end of onCreate is skipped.
        if(General.instances > 0 ){
            per_setter();
        }


        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // set item as selected to persist highlight
                menuItem.setChecked(true);
                // Each branch below opens General with a category name in the "name" extra. The
                // ids are distinct, so at most one branch matches even without else.
                int id = menuItem.getItemId();




                if (id == R.id.nav_animal) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","animal");
                    startActivity(intent);
                }
                if (id == R.id.nav_food){
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","food");
                    startActivity(intent);
                }
                if (id == R.id.nav_fashion) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","fashion");
                    startActivity(intent);
                }

                if (id == R.id.nav_appearence) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Appearance");
                    startActivity(intent);
                }
                if (id == R.id.nav_art) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Art");
                    startActivity(intent);
                }
                if (id == R.id.nav_cars) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Cars");
                    startActivity(intent);
                }
                if (id == R.id.nav_celebration) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Celebration");
                    startActivity(intent);
                }
                if (id == R.id.nav_celebrity) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Celebrity");
                    startActivity(intent);
                }
                if (id == R.id.nav_countries) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Countries");
                    startActivity(intent);
                }
                if (id == R.id.nav_desserts) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Desserts");
                    startActivity(intent);
                }
                if (id == R.id.nav_drinks) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Drinks");
                    startActivity(intent);
                }
                if (id == R.id.nav_electronics) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Electronics");
                    startActivity(intent);
                }
                if (id == R.id.nav_entertaiment) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Entertaiment");
                    startActivity(intent);
                }
                if (id == R.id.nav_family) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Family");
                    startActivity(intent);
                }
                if (id == R.id.nav_feelings) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Feelings");
                    startActivity(intent);
                }
                if (id == R.id.nav_Hobby) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Hobby");
                    startActivity(intent);
                }
                if (id == R.id.nav_holidays) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Holidays");
                    startActivity(intent);
                }
                if (id == R.id.nav_life) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Life");
                    startActivity(intent);
                }
                if (id == R.id.nav_lifestyle) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","LifeStyle");
                    startActivity(intent);
                }
                if (id == R.id.nav_like) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Like");
                    startActivity(intent);
                }
                if (id == R.id.nav_nature) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Nature");
                    startActivity(intent);
                }
                if (id == R.id.nav_others) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Others");
                    startActivity(intent);
                }
                if (id == R.id.nav_people) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","People");
                    startActivity(intent);
                }
                if (id == R.id.nav_Photo) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Photo");
                    startActivity(intent);
                }
                if (id == R.id.nav_promotion) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Promotion");
                    startActivity(intent);
                }
                if (id == R.id.nav_seasons) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Season");
                    startActivity(intent);
                }
                if (id == R.id.nav_sport) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Sport");
                    startActivity(intent);
                }
                if (id == R.id.nav_transport) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Transport");
                    startActivity(intent);
                }
                if (id == R.id.nav_travel) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Travel");
                    startActivity(intent);
                }
                if (id == R.id.nav_urban) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Urban");
                    startActivity(intent);
                }
                if (id == R.id.nav_weather) {
                    Intent intent = new Intent(MainActivity.this, General.class);
                    intent.putExtra("name","Weather");
                    startActivity(intent);
                }

                // Returning true marks the tapped item as the selected one in the drawer.
                return true;
            }
        });



        wordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the saved-words field while the user edits the search word. Done or the
                // send button shows it again.
                saveField.setVisibility(View.GONE);
            }
        });

        //enter action
        wordField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //enter action performed
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Pressing Done does what the send button does, except that it logs no
                    // analytics event.
                    saveField.setVisibility(View.VISIBLE);
                    searchHashtags();
                }
                // Returning false leaves the action unconsumed, so the framework's default Done
                // handling, such as closing the keyboard, still runs.
                return false;
            }
        });
        //copy button prefixes the saved words with # and copies them together with the results
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rate dialog appears only when the library's launch and usage conditions are
                // met. Otherwise the copy simply goes on.
                AppRate.with(MainActivity.this).showRateDialogIfMeetsConditions(MainActivity.this);
                Bundle params = new Bundle();
                params.putString("copybutn", "click");
                mFirebaseAnalytics.logEvent("copybtn_click", params);

                String s = saveField.getText().toString();

                // Splitting on single spaces leaves empty strings wherever spaces repeat, and the
                // empty check below skips them.
                String[] a = s.split(" ");

                String sss = "";
                for (int i = 0; i < a.length; i++) {
                    if (!a[i].isEmpty()) {
                        // A word that already has # anywhere, such as "#sun" or "a#b", is kept as
                        // is. Every other word gets a leading #.
                        if (!a[i].contains("#")) {
                            a[i] = "#" + a[i];
                        }
                        sss += a[i] + " ";
                    }
                    // Keeps exactly one trailing space after each step. For example, "love #sun
                    // cat" gives "#love #sun #cat ". An empty field gives a single " " before the
                    // results.
                    sss = sss.trim() + " ";
                }
                // The generator results follow the saved words, so the copied text is the user's
                // hashtags first and the fetched ones after.
                sss += resultField.getText().toString();

                //copy hashtags to the clipboard
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(sss);
                Toast.makeText(getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show();
            }
        });

        //send button calls onSendClicked() method
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClicked();
            }
        });

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the saved words under the same preferences key that afterTextChanged writes.
        // The text is set before the watcher is added, so restoring it does not write it back.
        saveField.setText(settings.getString("", ""));
        saveField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // commit writes synchronously on the main thread, once for every change to the
                // field's text.
                settings.edit().putString("", s.toString())
                        .commit();
            }
        });
        // This automatic search runs only when per_setter found a keyword extra, and it uses that
        // extra, not wordField.
        if (keyword != null) {
            loadHashtags();
        }
    }

    /**
     * Reads the "keyword" extra into keyword. A launch without it, such as from the launcher after
     * a General was shown, leaves keyword null.
     */
    private void per_setter() {
        Intent intent = getIntent();
        // getStringExtra returns null when the intent has no "keyword" extra.
        keyword = intent.getStringExtra("keyword");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Gravity.START opens the drawer from the leading edge, which is the left in
            // left-to-right layouts.
            mDrawerLayout.openDrawer(Gravity.START);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




}
