/*
 * Drives the downs activity under Robolectric: it fills its three entry fields, presses the calc
 * button and checks the dialog that the click shows, row by row. Each test gets its own activity
 * from the field initializer, so later calcular calls in one test reuse that screen and only
 * overwrite the three fields. assertRow is static and package-visible so that TweedTest can check
 * its own dialog rows with it.
 */
package apps.ejemplo.larry.ortodoncia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownsTest {

    /**
     * setup() runs the activity through create, start and resume, so its views exist before any
     * field is typed into.
     */
    private final downs screen = Robolectric.buildActivity(downs.class).setup().get();

    private Dialog calcular(String eje, String facial, String convexidad) {
        ((EditText) screen.findViewById(R.id.teje)).setText(eje);
        ((EditText) screen.findViewById(R.id.tAngulo)).setText(facial);
        ((EditText) screen.findViewById(R.id.Tanguloconvexidad)).setText(convexidad);
        screen.findViewById(R.id.calc).performClick();
        // Returns the dialog shown most recently, so after a second calcular in the same test it
        // returns the new dialog, not the first one.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * row is the container whose background carries the band colour, and title and text are its
     * two TextViews. A background of 0 means the row must have no background at all, which is how
     * an empty or unreadable entry is expected to look.
     */
    static void assertRow(Dialog dialog, int row, int title, int text, String titleText, String textText,
                          int background) {
        assertEquals(titleText, ((TextView) dialog.findViewById(title)).getText().toString());
        assertEquals(textText, ((TextView) dialog.findViewById(text)).getText().toString());
        if (background == 0) {
            assertNull(dialog.findViewById(row).getBackground());
        } else {
            // The shadow reports which drawable resource the background was loaded from, so the
            // band colour is compared by resource id.
            assertEquals(background, shadowOf(dialog.findViewById(row).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void eachRowGetsTheVerdictAndColourOfItsBand() {
        // With 55, 96 and 5, the first row reads below its band, the second above and the third
        // inside, so all three colours are checked in one dialog.
        Dialog dialog = calcular("55", "96", "5");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "EJE Y",
                "Valor Mínimo: Crecimiento mandibular horizontal", R.drawable.bg_debajo);
        assertRow(dialog, R.id.vt2, R.id.tl2, R.id.val2, "Ángulo Facial",
                "Valor Máximo: Posición protruída de la sínfisis mandibular", R.drawable.bg_encima);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "Ángulo de la Convexidad",
                "Valor Dentro de lo Normal ✓", R.drawable.bg_normales);

        // Lowering the facial value to 80 moves that row from above its band to below it, with the
        // same screen.
        dialog = calcular("50", "80", "5");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "EJE Y",
                "Valor Mínimo: Crecimiento mandibular horizontal", R.drawable.bg_debajo);
        assertRow(dialog, R.id.vt2, R.id.tl2, R.id.val2, "Ángulo Facial",
                "Valor Mínimo: Posición retruída de la sínfisis mandibular", R.drawable.bg_debajo);
    }

    @Test
    public void emptyFieldReadsNuloAndCloseDismisses() {
        // An empty first field gives a "Nulo" row with no background, while -2 in the third field
        // still gets a normal below-band verdict.
        Dialog dialog = calcular("", "90", "-2");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "Nulo", "Ingrese un valor..", 0);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "Ángulo de la Convexidad",
                "Valor Mínimo: Perfil concavo", R.drawable.bg_debajo);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        // A lone "." or "-" holds no number, and each is expected to read "Nulo" like an empty
        // field.
        dialog = calcular(".", "90", "-");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "Nulo", "Ingrese un valor..", 0);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "Nulo", "Ingrese un valor..", 0);
    }
}
