/*
 * Launches the app as the launcher would, and if given -Dword types that word and sends it. It
 * waits until the result box fills or a toast shows, then prints any toast and the visible view
 * tree, one view per line.
 */
package co.mivonex.trendtags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens the app on its host, pointed at the generator stand-in, and prints what its screen shows:
 * mvn -q test -Dtest=Start [-Dword=WORD], where a word is typed and sent first.
 */
public class Start extends AppTest {

    @Test
    public void open() throws InterruptedException {
        MainActivity activity = launch();
        String word = System.getProperty("word");
        if (word != null) {
            ((EditText) activity.findViewById(R.id.msgTextField)).setText(word);
            activity.findViewById(R.id.sendButton).performClick();
            // The search ends with its hashtags in the result box or with a toast.
            TextView result = activity.findViewById(R.id.finaltext);
            await(() -> result.length() > 0 || ShadowToast.getTextOfLatestToast() != null);
            // Printed on its own, since a toast is not part of the activity's view tree.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
        }
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Skips any view that is not VISIBLE, along with its children. Each line holds the class, the
     * id's resource name (none for ids of 0 or less, such as NO_ID) and, for TextViews, the text,
     * e.g. EditText #finaltext "#cats", indented two spaces per level.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
