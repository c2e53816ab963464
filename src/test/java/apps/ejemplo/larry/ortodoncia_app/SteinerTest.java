/*
 * Fills the steiner entry fields, presses calc and inspects the RecyclerView rows inside the
 * overbox panel. The tall h1000dp screen gives the list room to lay out every row as a child, and
 * the child-count and image checks depend on that. calcular waits for the row images before
 * returning, and the later tests read the laid-out rows directly.
 */
package apps.ejemplo.larry.ortodoncia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SteinerTest {

    /**
     * A new activity is built for each test, so field text and panel state never carry over
     * between tests.
     */
    private final steiner screen = Robolectric.buildActivity(steiner.class).setup().get();

    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Presses Calcular and waits for the row images: Glide decodes them on its own threads and
     * posts them to the main looper. A load left pending at a test's end would never finish, and
     * Glide, which outlives the test, would keep later loads of that image waiting on it.
     */
    private void calcular() throws InterruptedException {
        screen.findViewById(R.id.calc).performClick();
        // Runs the click's posted work so the panel and its rows exist before the images are
        // polled.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits at most about 2 s (100 × 20 ms) and does not fail on timeout. The first test
        // asserts imagesShown afterwards itself.
        for (int i = 0; i < 100 && !imagesShown(list); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Only checks rows that are laid out as children, so an empty list counts as shown at once.
     */
    private static boolean imagesShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.imgagg)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private boolean panelShown() {
        return screen.findViewById(R.id.overbox).getVisibility() == View.VISIBLE;
    }

    @Test
    public void calcularListsOneClassifiedRowPerFilledFieldInFieldOrder() throws InterruptedException {
        type(R.id.t11, "82");   // SNA normal
        type(R.id.t22, "75");   // SNB below, so ANB = 7
        type(R.id.t44, "76");   // SND normal
        type(R.id.t55, "25");   // Go-Gn-SN below
        type(R.id.t66, "20");   // occlusal plane above
        type(R.id.t77, "200");  // 1.1 out of every band: no row
        type(R.id.t400, "5");   // Pog - a NB difference above
        type(R.id.t500, "-3");  // S - Ls below
        type(R.id.t600, "-");   // S - Li holding only a sign: no row
        calcular();

        // calc writes ANB into t33 as SNA minus SNB: 82 − 75 = 7.
        assertEquals("7", ((EditText) screen.findViewById(R.id.t33)).getText().toString());
        assertTrue(panelShown());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Rows follow field order, with the computed ANB placed after SNB. The 1.1 and S - Li
        // fields produce no row. Leading and trailing spaces in the verdicts are part of the
        // expected text.
        String[][] rows = {
                {"SNA", "Dentro de lo Normal ✓"},
                {"SNB", "Retrusión mandibular en relación a base de cráneo "},
                {"ANB", "Patrón esquelético clase II"},
                {"SND", "Mandibula en normo oposición - buena posición en relación a base de cráneo"},
                {"Go-Gn-SN", " Crecimiento horizontal mandibular"},
                {"Plano Oclusal SN", "Plano oclusal empinado con relación a la base de cráneo"},
                {"Pog - a NB - 1 - NB Diferencia", "  No hay relación de Holdaway"},
                {"S - Ls", "Labio superior retruído"}};
        // The adapter count and the laid-out child count must both be eight, so every row is on
        // screen.
        assertEquals(rows.length, list.getAdapter().getItemCount());
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txtNombre)).getText());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.txtVALOR)).getText());
        }
        assertTrue(imagesShown(list));
    }

    /**
     * With only SNA and SNB filled, the rows are SNA, SNB and ANB, so index 2 is the ANB verdict.
     */
    private String verdict(int row) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtVALOR)).getText().toString();
    }

    @Test
    public void anbBelowZeroIsClassIiiAndFourIsClassI() throws InterruptedException {
        type(R.id.t11, "80");
        type(R.id.t22, "82");   // ANB = -2
        calcular();
        assertEquals(" Patrón esquéletico clase III ", verdict(2));
        // Only SNB is retyped, so SNA stays 80 and ANB becomes 80 − 76 = 4.
        type(R.id.t22, "76");   // ANB = 4
        calcular();
        assertEquals("Patrón esquelético clase I", verdict(2));
    }

    @Test
    public void emptySnaOrSnbMarksBothFieldsAndOpensNoPanel() throws InterruptedException {
        // Only SNA is filled. Both SNA and SNB still get the error, and the panel stays hidden.
        type(R.id.t11, "82");
        calcular();
        assertEquals("Campo vacío", ((EditText) screen.findViewById(R.id.t11)).getError());
        assertEquals("Campo vacío", ((EditText) screen.findViewById(R.id.t22)).getError());
        assertFalse(panelShown());
    }

    @Test
    public void switchFlipsBetweenListAndTwoColumnGrid() throws InterruptedException {
        type(R.id.t11, "82");
        type(R.id.t22, "80");
        calcular();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Switch grid = screen.findViewById(R.id.switch1);
        // Toggling the switch replaces the layout manager, a two-column staggered grid when
        // checked and a linear list when unchecked, while the adapter stays in place.
        grid.setChecked(true);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        grid.setChecked(false);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertNotNull(list.getAdapter());
    }

    @Test
    public void closeOrBackHidesThePanelAndBackAgainLeaves() throws InterruptedException {
        type(R.id.t11, "82");
        type(R.id.t22, "80");
        calcular();
        // Close hides the panel without finishing the activity.
        screen.findViewById(R.id.close).performClick();
        assertFalse(panelShown());
        assertFalse(screen.isFinishing());

        calcular();
        assertTrue(panelShown());
        // The first back press only hides the open panel, and the second leaves the screen.
        screen.onBackPressed();
        assertFalse(panelShown());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
