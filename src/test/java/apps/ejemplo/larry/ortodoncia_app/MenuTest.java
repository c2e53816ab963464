/*
 * Covers the start-up flow and the Menu activity. MainActivity finishes on its own after a delay
 * and starts Menu. Menu shows an expiry alert on start that back cannot dismiss, its three
 * analysis cards each start a screen, and the negative button of its exit dialog only shows a
 * toast.
 */
package apps.ejemplo.larry.ortodoncia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void splashOpensMenuAfterItsDelayAndFinishes() throws InterruptedException {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // Polls for up to 100 × 100 ms, about ten seconds, and stops as soon as the splash is
        // finishing. A delay longer than that fails the next assertion.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes and returns the next recorded start intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Menu.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiryDialogOpensAndCannotBeCancelled() {
        Robolectric.buildActivity(Menu.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fecha Caducidad", shadowOf(dialog).getTitle().toString());
        // Back cancels a cancelable dialog, so a dialog still showing afterwards proves that it
        // cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void analysisCardsOpenTheirScreens() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // cards and screens are paired by index and must keep the same length and order.
        int[] cards = {R.id.stein, R.id.downs, R.id.twed};
        Class<?>[] screens = {steiner.class, downs.class, Tweed.class};
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            // Each call takes one intent off the queue, so each pass sees only the intent from its
            // own click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void exitDialogNoShowsCanceladoAndKeepsTheAppRunning() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(R.id.close).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Salir de Ortodoncia", shadowOf(dialog).getTitle().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted to the main looper, so the toast and the dismissal have happened
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cancelado", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }
}
