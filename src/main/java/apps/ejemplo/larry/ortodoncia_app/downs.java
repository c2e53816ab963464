/*
 * Shows a screen with three numeric fields and, on each button press, a dialog that reports for
 * each value whether it falls below, inside or above a fixed range. The button runs ModalI, which
 * builds the dialog, calls Eje to classify all three inputs, then reads the results to colour each
 * row and fill its texts. Eje and ModalI pass results only through shared static fields, so Eje
 * must run before the flags are read, and the values persist between dialogs.
 */
package apps.ejemplo.larry.ortodoncia_app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class downs extends AppCompatActivity {

    /**
     * Static so the anonymous close listeners can dismiss it; each ModalI call replaces it with a
     * fresh Dialog.
     */
    public static Dialog modal;
    /**
     * Static so the static Eje can read them; t1, t2 and t3 feed rows one, two and three of the
     * dialog.
     */
    public static EditText t1,t2,t3;
    public static Button btn1;

    public static String valorEJE,valMmEJE;
    /**
     * Per row: a title, a message and three 0/1 flags, meaning at or below the lower bound, at or
     * above the upper bound, and inside the range. normal1 is cleared only on empty input, so
     * after a normal reading it can stay 1 beside a set colour flag; ModalI tests the colour flags
     * first, so the colour wins.
     */
    public static int colorEJE1 = 0,colorEJE2 = 0, normal1 = 0;
    public static String valorANGULO_F,valMmANGULO_F;
    public static int colorANGULO_F1 = 0,colorANGULO_F2 = 0, normal2 = 0;
    public static String valorANGULO_C,valMmANGULO_C;
    public static int colorANGULO_C1 = 0,colorANGULO_C2 = 0, normal3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downs);
        setTitle("Downs");

        t1 = findViewById(R.id.teje);
        t2 = findViewById(R.id.tAngulo);
        t3 = findViewById(R.id.Tanguloconvexidad);

        btn1 = findViewById(R.id.calc);

        // Every press recomputes and shows a new dialog from the current text.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModalI(view);
            }
        });
    }

    /**
     * Reads t1..t3, which are assigned in onCreate, so this must run after onCreate. Empty text, or
     * only a sign or decimal point, reads as no value; any other text must parse as a double.
     */
    public static void Eje(){

        // Empty input, or only "-" or ".", clears all three flags, so ModalI sets no background
        // on that row.
        if(t1.getText().toString().matches("[-.]*")){
            valorEJE = "Nulo";
            valMmEJE = "Ingrese un valor..";
            colorEJE1 = 0;
            colorEJE2 = 0;
            normal1 = 0;
        }
        else if(Double.parseDouble(t1.getText().toString()) <= 59.3 ){
            valorEJE = "EJE Y";
            valMmEJE = "Valor Mínimo: Crecimiento mandibular horizontal";
            colorEJE1 = 1;
            colorEJE2 = 0;
        }
        else if(Double.parseDouble(t1.getText().toString()) >= 66 ){
            valorEJE = "EJE Y";
            valMmEJE = "Valor Máximo: Crecimiento mandibular vertical";
            colorEJE1 = 0;
            colorEJE2 = 1;
        }else{
            valorEJE = "EJE Y";
            valMmEJE = "Valor Dentro de lo Normal ✓";
            colorEJE1 = colorEJE2 = 0;
            normal1 = 1;
        }

        // Same empty-input rule as the first field, applied to t2.
        if(t2.getText().toString().matches("[-.]*")){
            valorANGULO_F = "Nulo";
            valMmANGULO_F = "Ingrese un valor..";
            colorANGULO_F1 = 0;
            colorANGULO_F2 = 0;
            normal2 = 0;
        }
        else if(Double.parseDouble(t2.getText().toString()) <= 87.7 ){
            valorANGULO_F = "Ángulo Facial";
            valMmANGULO_F = "Valor Mínimo: Posición retruída de la sínfisis mandibular";
            colorANGULO_F1 = 1;
            colorANGULO_F2 = 0;
        }
        else if(Double.parseDouble(t2.getText().toString()) >= 95){
            valorANGULO_F = "Ángulo Facial";
            valMmANGULO_F = "Valor Máximo: Posición protruída de la sínfisis mandibular";
            colorANGULO_F1 = 0;
            colorANGULO_F2 = 1;
        }else{
            valorANGULO_F = "Ángulo Facial";
            valMmANGULO_F = "Valor Dentro de lo Normal ✓";
            colorANGULO_F1 = colorANGULO_F2 = 0;
            normal2 = 1;
        }

        if(t3.getText().toString().matches("[-.]*")){
            valorANGULO_C = "Nulo";
            valMmANGULO_C = "Ingrese un valor..";
            colorANGULO_C1 = 0;
            colorANGULO_C2 = 0;
            normal3 = 0;
        }
        else if(Double.parseDouble(t3.getText().toString()) <= 0 ){
            valorANGULO_C = "Ángulo de la Convexidad";
            valMmANGULO_C = "Valor Mínimo: Perfil concavo";
            colorANGULO_C1 = 1;
            colorANGULO_C2 = 0;
        }
        else if(Double.parseDouble(t3.getText().toString()) >= 10){
            valorANGULO_C = "Ángulo de la Convexidad";
            valMmANGULO_C = "Valor Máximo: Perfil convexo";
            colorANGULO_C1 = 0;
            colorANGULO_C2 = 1;
        }else{
            valorANGULO_C = "Ángulo de la Convexidad";
            valMmANGULO_C = "Valor Dentro de lo Normal ✓";
            colorANGULO_C1 = colorANGULO_C2 = 0;
            normal3 = 1;
        }
    }

    public void ModalI(View v) {

        // A new dialog is inflated on every call, so views and listeners are never reused.
        modal = new Dialog(this);
        modal.setContentView(R.layout.modal_result);

        TextView close = modal.findViewById(R.id.close);
        Button list = modal.findViewById(R.id.list);

        TextView titulo1 = modal.findViewById(R.id.tl1);
        TextView titulo2 = modal.findViewById(R.id.tl2);
        TextView titulo3 = modal.findViewById(R.id.tl3);
        TextView texto1 = modal.findViewById(R.id.val1);
        TextView texto2 = modal.findViewById(R.id.val2);
        TextView texto3 = modal.findViewById(R.id.val3);
        LinearLayout vt1 = modal.findViewById(R.id.vt1);
        LinearLayout vt2 = modal.findViewById(R.id.vt2);
        LinearLayout vt3 = modal.findViewById(R.id.vt3);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modal.dismiss();
            }
        });

        // Both the close text and the list button do the same thing: they only dismiss the dialog.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modal.dismiss();
            }
        });

        // Must come before the flag checks below, because it refreshes every static field from the
        // current input.
        Eje();

        // Checked in order low, high, normal. With all flags 0 after empty input, the row keeps
        // the background set by the layout.
        if(colorEJE1 == 1){ vt1.setBackgroundResource(R.drawable.bg_debajo); }
        else if(colorEJE2 == 1){ vt1.setBackgroundResource(R.drawable.bg_encima); }
        else if(normal1 == 1){ vt1.setBackgroundResource(R.drawable.bg_normales); }

        if(colorANGULO_F1 == 1){ vt2.setBackgroundResource(R.drawable.bg_debajo); }
        else if(colorANGULO_F2 == 1){ vt2.setBackgroundResource(R.drawable.bg_encima); }
        else if(normal2 == 1){ vt2.setBackgroundResource(R.drawable.bg_normales); }

        if(colorANGULO_C1 == 1){ vt3.setBackgroundResource(R.drawable.bg_debajo); }
        else if(colorANGULO_C2 == 1){ vt3.setBackgroundResource(R.drawable.bg_encima); }
        else if(normal3 == 1){ vt3.setBackgroundResource(R.drawable.bg_normales); }


        // After empty input the title shows "Nulo" and the message asks for a value.
        titulo1.setText(valorEJE);
        titulo2.setText(valorANGULO_F);
        titulo3.setText(valorANGULO_C);

        texto1.setText(valMmEJE);
        texto2.setText(valMmANGULO_F);
        texto3.setText(valMmANGULO_C);

        // Makes the dialog window's own background transparent, so only the layout's backgrounds
        // show.
        modal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        modal.show();
    }
}
