package co.mivonex.trendtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class MainActivityTest extends AppTest {

    @Test
    public void opensFromLauncherWithItsScreen() {
        MainActivity activity = launch();

        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertEquals(31, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.savetext).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // ShadowToast is reset between tests, so a toast from an earlier test can't show up here.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendAndDoneSearchTheCleanedWord() throws InterruptedException {
        for (boolean done : new boolean[] {false, true}) {
            MainActivity activity = launch();
            EditText word = activity.findViewById(R.id.msgTextField);
            EditText result = activity.findViewById(R.id.finaltext);
            // The box is hidden first, so the VISIBLE check after the search shows that starting a
            // search brings the saved words box back.
            activity.findViewById(R.id.savetext).setVisibility(View.GONE);
            // The expected result means the underscore and the dot are dropped before the keyword
            // is sent.
            word.setText("cat_lovers.");
            if (done) {
                word.onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else {
                activity.findViewById(R.id.sendButton).performClick();
            }

            assertEquals(View.VISIBLE, activity.findViewById(R.id.savetext).getVisibility());
            await(() -> result.length() > 0);
            assertEquals("#catlovers #catloversclub", result.getText().toString());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        }
    }

    @Test
    public void searchStopsWithAToast() throws InterruptedException, IOException {
        MainActivity activity = launch();
        View send = activity.findViewById(R.id.sendButton);
        EditText word = activity.findViewById(R.id.msgTextField);

        send.performClick();
        assertEquals("there is not any word in the box,please enter a word", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        word.setText("zzz");
        send.performClick();
        await(() -> "No Result".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        // A check page that doesn't answer yet: the click returns at once, and the toast comes when the connection drops.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("trendtags.check.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            word.setText("cats");
            send.performClick();
            // This is still the toast from zzz, which proves the click returned before any answer
            // came.
            assertEquals("No Result", ShadowToast.getTextOfLatestToast());
        }
        await(() -> "you don't have access to internet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((EditText) activity.findViewById(R.id.finaltext)).length());
    }

    @Test
    public void copyPrefixesSavedWordsBeforeTheResults() {
        MainActivity activity = launch();
        ((EditText) activity.findViewById(R.id.savetext)).setText("cat  #dog");
        ((EditText) activity.findViewById(R.id.finaltext)).setText("#cats #catlovers");

        activity.findViewById(R.id.copybtn).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each saved word gets a # unless it already has one, and runs of spaces collapse. The
        // saved words come before the results, joined by single spaces.
        assertEquals("#cat #dog #cats #catlovers", clipboard.getText().toString());
        assertEquals("Done!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedWordsOutliveARestart() {
        MainActivity first = launch();
        ((EditText) first.findViewById(R.id.savetext)).setText("cat dog");
        // A click on the word box hides the saved words box; the second launch shows that the text
        // was kept outside the first activity.
        first.findViewById(R.id.msgTextField).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.savetext).getVisibility());

        MainActivity second = launch();
        assertEquals("cat dog", ((EditText) second.findViewById(R.id.savetext)).getText().toString());
    }
}
