/*
 * Types FMA into fm1, measured FMA into tt1 and measured IMPA into tt3 on the Tweed screen, then
 * presses calc. The FMA value picks the triangle that fills fm2 and fm3, with fm1c echoing FMA,
 * and a dialog shows the verdict rows and a value in ress. Rows are checked with
 * DownsTest.assertRow.
 */
package apps.ejemplo.larry.ortodoncia_app;

import static apps.ejemplo.larry.ortodoncia_app.DownsTest.assertRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TweedTest {

    private final Tweed screen = Robolectric.buildActivity(Tweed.class).setup().get();

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /**
     * Returns the dialog shown most recently, or null when the click shows none in this test.
     */
    private Dialog calcular(String fma, String fmaMedido, String impaMedido) {
        field(R.id.fm1).setText(fma);
        field(R.id.tt1).setText(fmaMedido);
        field(R.id.tt3).setText(impaMedido);
        screen.findViewById(R.id.calc).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void assertTriangle(String fmia, String impa, String fma) {
        assertEquals(fmia, field(R.id.fm2).getText().toString());
        assertEquals(impa, field(R.id.fm3).getText().toString());
        assertEquals(fma, field(R.id.fm1c).getText().toString());
    }

    @Test
    public void fma25FillsTheTriangleAndShowsVerdictsAndDiscrepancy() {
        Dialog dialog = calcular("25", "25", "90");
        // FMA 25 gives 68 and 87. The other test shows 30 giving 65 and 85, and 18 giving 70 and
        // 92.
        assertTriangle("68", "87", "25");
        // The computed fm2 field is disabled after calc, so it cannot be typed into.
        assertFalse(field(R.id.fm2).isEnabled());
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "FMA",
                "Valor Normal:  Plano mandibular normo divergente", R.drawable.bg_normales);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "IMPA",
                "Valor Normal: Incisivos inferiores bien posicionados. ", R.drawable.bg_normales);
        // For 25, 25 and 90 the ress text is "-2.4 ", and its trailing space is part of the
        // expected string.
        assertEquals("-2.4 ", ((TextView) dialog.findViewById(R.id.ress)).getText().toString());
    }

    @Test
    public void highAndLowFmaTakeTheOtherTrianglesAndVerdicts() {
        // Measured FMA 30 is above its band and IMPA 80 below, so the two rows take opposite
        // colours.
        Dialog dialog = calcular("30", "30", "80");
        assertTriangle("65", "85", "30");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "FMA",
                "Valor Máximo: Plano mandibular hiper divergente.", R.drawable.bg_encima);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "IMPA",
                "Valor Mínimo: Incisivos inferiores lingualizado.", R.drawable.bg_debajo);

        // The values are swapped compared with the case above: FMA 18 is below its band and IMPA
        // 100 above.
        dialog = calcular("18", "18", "100");
        assertTriangle("70", "92", "18");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "FMA",
                "Valor Mínimo: Plano mandibular hipo divergente.", R.drawable.bg_debajo);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "IMPA",
                "Valor Máximo:  Incisivos inferiores vestibularizados.", R.drawable.bg_encima);
        assertEquals("-6.4 ", ((TextView) dialog.findViewById(R.id.ress)).getText().toString());
    }

    @Test
    public void emptyFmaShowsToastMarksFieldAndOpensNoDialog() {
        // An empty FMA opens no dialog, so getLatestDialog stays null in this fresh test.
        assertNull(calcular("", "25", "90"));
        // The toast is posted, so the looper must run before its text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("campos vacio", ShadowToast.getTextOfLatestToast());
        // The field error "campo vacio" has no accent, unlike the "Campo vacío" set on tt3.
        assertEquals("campo vacio", field(R.id.fm1).getError());
    }

    @Test
    public void emptyMeasuredImpaReadsNuloWithNoDiscrepancy() {
        // An empty measured IMPA gives a "Nulo" row with no background, sets an error on tt3 and
        // leaves ress empty.
        Dialog dialog = calcular("25", "25", "");
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "Nulo", "Ingrese algún valor..", 0);
        assertEquals("Campo vacío", field(R.id.tt3).getError());
        assertEquals("", ((TextView) dialog.findViewById(R.id.ress)).getText().toString());

        // A lone "." in both measured fields turns both rows into "Nulo". The FMA row asks
        // "Ingrese un Valor", which differs from the IMPA row's text.
        dialog = calcular("25", ".", ".");
        assertRow(dialog, R.id.vt1, R.id.tl1, R.id.val1, "Nulo", "Ingrese un Valor", 0);
        assertRow(dialog, R.id.vt3, R.id.tl3, R.id.val3, "Nulo", "Ingrese algún valor..", 0);
    }
}
