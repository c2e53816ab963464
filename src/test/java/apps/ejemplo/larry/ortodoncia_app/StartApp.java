/*
 * Finds the launcher activity through the package manager rather than by name, so it follows
 * whatever the manifest declares. It waits for that activity to finish, builds the activity it
 * started with the same intent, and prints the text of each screen. texts walks the view tree
 * recursively to turn a screen into one line.
 */
package apps.ejemplo.larry.ortodoncia_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the README's start command. Starts the app in Robolectric as the launcher would
 * and prints what each screen shows. Left out of the test run by the pom.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Limiting the intent to the app's own package makes resolveActivity pick this app's
        // launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo;
        System.out.println("Launcher activity: " + launcher.name);
        // Passing the launch intent gives the activity the same intent that a launcher would
        // deliver.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Splash shows: " + texts(splash.getWindow().getDecorView()));
        // Unlike the bounded poll in MenuTest, this waits for as long as the splash takes to
        // finish.
        while (!splash.isFinishing()) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("After the splash: " + next.getComponent().getClassName()
                + " opens and the splash finishes");
        Activity menu = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Runs the work the menu posted, so a dialog shown from a post already exists when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Menu shows: " + texts(menu.findViewById(android.R.id.content)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // There may be no dialog at all, or one that has already been dismissed; only a showing
        // one is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over the menu: " + shadowOf(dialog).getTitle() + ": "
                    + shadowOf(dialog).getMessage());
        }
    }

    /**
     * A TextView (buttons included) becomes its quoted text. A group joins the non-empty results
     * of its children with ", ", and a CardView adds a "card " prefix. For example, a card holding
     * two texts A and B prints as card "A", "B".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        StringBuilder out = new StringBuilder(view instanceof CardView ? "card " : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    // No comma goes before the first entry or right after the "card " prefix,
                    // which ends in a space.
                    out.append(out.length() > 0 && !out.toString().endsWith(" ") ? ", " : "").append(child);
                }
            }
        }
        return out.toString();
    }
}
