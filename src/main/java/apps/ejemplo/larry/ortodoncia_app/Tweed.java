/*
 * Tweed analysis screen: the user types a value in t1 plus the values that tweed treats as FMA
 * (tt1) and IMPA (tt3). Pressing the button copies t1 into t4 and opens a result dialog. Views and
 * results live in static fields so that the static helpers cc, tweed and calcula can share them
 * with ModalI. ModalI calls the helpers in a fixed order: cc fills t2 and t3 from t1, calcula
 * combines t3 with IMPA, and tweed turns FMA and IMPA into labels and flags that pick each row's
 * background.
 */
package apps.ejemplo.larry.ortodoncia_app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Tweed extends AppCompatActivity{

    Animation fromsmall, closes;
    public static int tex1;
    public static int tex2;
    public static int tex3;
    public static int result;
    /**
     * cc subtracts a range constant plus t1 from this value.
     */
    public static int ideal = 180;
    public static int colorFMA1;
    public static int colorFMA2;
    public static int colorIMPA1;
    public static int colorIMPA2;
    public static int normal1;
    public static int normal2;
    public static String valorFMA;
    public static String valorIMPA;
    public static String valMmFMA ;
    public static String valMmIMPA ;


    public static EditText t1, t2, t3, t4;
    public static Button btn1;
    public static EditText tt1;
    public static EditText tt2;
    public static EditText tt3;


    View modf;
    public static Dialog modal;

    /**
     * Holds the last output of calcula; ModalI reaches it as Tweed.res because a local TextView
     * there has the same name.
     */
    public static double res;

    public static void calcula(double a, double b){
        // Example: a = 90, b = 87 gives 0.8 × (−3) = −2.4.
        res = 0.8 * (b - a);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tweed);
        setTitle("Tweeds");
        t1  = (EditText) findViewById(R.id.fm1);
        t2  = (EditText) findViewById(R.id.fm2);
        t3  = (EditText) findViewById(R.id.fm3);
        t4  = (EditText) findViewById(R.id.fm1c);

        tt1  = (EditText) findViewById(R.id.tt1);
        tt2  = (EditText) findViewById(R.id.tt2);
        tt3  = (EditText) findViewById(R.id.tt3);
        btn1 = (Button) findViewById(R.id.calc);
        fromsmall = AnimationUtils.loadAnimation(this, R.anim.fromsmall);
        closes = AnimationUtils.loadAnimation(this, R.anim.close);


        // t2, t3 and t4 are output fields filled by code, so they are disabled for typing.
        t2.setEnabled(false);
        t3.setEnabled(false);
        t4.setEnabled(false);


        btn1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // Only a fully empty string is rejected here; cc later parses t1 with
                // Integer.parseInt, so t1 must hold a whole number.
                if(t1.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "campos vacio", Toast.LENGTH_SHORT).show();
                    t1.setError("campo vacio");
                }else {

                    t4.setText(t1.getText().toString());
                    ModalI(v);}



            }
        });

    }
    /**
     * The three ranges cover every int: 21 to 29 uses 68, 30 and above uses 65, and 20 and below
     * uses 92. Example: 25 gives 180 − (68 + 25) = 87 in t3, with 68 in t2.
     */
    public static void cc(){
        tex1 = Integer.parseInt(t1.getText().toString());
        int valor = 68 + tex1;
        int valor1 = 65 + tex1;
        int valor2 = 92 + tex1;

        if(tex1>=21 && tex1<=29){
            t2.setText("68");
            result = (ideal - valor);
            t3.setText(""+result);

        } else if(tex1>=30){
            t2.setText("65");
            result = (ideal - valor1);
            t3.setText(""+result);

        } else if(tex1<=20){
            // In this branch the roles swap: t3 gets the constant 92 and t2 the computed value,
            // e.g. 20 gives 180 − 112 = 68 in t2, so calcula sees 92 as its b.
            t3.setText("92");
            result = (ideal - valor2);
            t2.setText(""+result);
        }

    }
    /**
     * Fills the static text and colour flags that ModalI reads. An empty field, or one holding
     * only a sign or decimal point, sets "Nulo" and marks the field with an error.
     */
    public static void tweed(){
        // The pattern matches any run made only of '-' and '.' characters, as well as the empty
        // string.
        if(tt1.getText().toString().matches("[-.]*")){
            valorFMA = "Nulo";
            valMmFMA = "Ingrese un Valor";
            // All FMA flags are cleared, so ModalI leaves vt1 with its layout background.
            colorFMA1 =0;
            colorFMA2 =0;
            normal1 =0;
            tt1.setError("Campo vacío");
        }else{
            double fm = Double.parseDouble(tt1.getText().toString());
            // Both bounds are inclusive: 21 counts as minimum and 29 as maximum, so only values
            // strictly between them, such as 25, are normal.
            if(fm<=21){
                valorFMA = "FMA";
                valMmFMA = "Valor Mínimo: Plano mandibular hipo divergente.";
                // normal1 is not reset here, but ModalI tests colorFMA1 before normal1, so a 1
                // left from an earlier run does not change the background.
                colorFMA1 =1;
                colorFMA2 =0;

            }else if(fm>=29){
                valorFMA = "FMA";
                valMmFMA = "Valor Máximo: Plano mandibular hiper divergente.";
                colorFMA1 =0;
                colorFMA2 =1;
            }else{
                valorFMA = "FMA";
                valMmFMA = "Valor Normal: "+" Plano mandibular normo divergente";
                colorFMA1 =0;
                colorFMA2 =0;
                normal1 =1;
            }
        }
        //impa
        if(tt3.getText().toString().matches("[-.]*")){
            valorIMPA = "Nulo";
            valMmIMPA = "Ingrese algún valor..";
            colorIMPA1 =0;
            colorIMPA2 =0;
            normal2 =0;
            tt3.setError("Campo vacío");
        }else{
            double imp = Double.parseDouble(tt3.getText().toString());
            // Same scheme for IMPA with inclusive bounds 85 and 95; for example, 90 is normal and
            // sets normal2.
            if(imp<=85){
                valorIMPA = "IMPA";
                valMmIMPA = "Valor Mínimo: Incisivos inferiores lingualizado.";
                colorIMPA1 =1;
                colorIMPA2 =0;

            }else if(imp>=95){
                valorIMPA = "IMPA";
                valMmIMPA = "Valor Máximo: " + " Incisivos inferiores vestibularizados.";
                colorIMPA1 =0;
                colorIMPA2 =1;
            }else{
                valorIMPA = "IMPA";
                valMmIMPA = "Valor Normal:" + " Incisivos inferiores bien posicionados. ";
                colorIMPA1 =0;
                colorIMPA2 =0;
                normal2 =1;
            }
        }

    }


    public void ModalI(View v){
        // A new Dialog is built on each click and stored in the static modal so that both click
        // listeners can dismiss it.
        modal = new Dialog(this);
        modal.setContentView(R.layout.modal_result1);
        LinearLayout vt1 = (LinearLayout) modal.findViewById(R.id.vt1);
        LinearLayout vt2 = (LinearLayout) modal.findViewById(R.id.vt2);
        LinearLayout vt3 = (LinearLayout) modal.findViewById(R.id.vt3);

        TextView tl1 = (TextView) modal.findViewById(R.id.tl1);
        TextView tl2 = (TextView) modal.findViewById(R.id.tl2);
        TextView tl3 = (TextView) modal.findViewById(R.id.tl3);

        TextView val1 = (TextView) modal.findViewById(R.id.val1);
        TextView val2 = (TextView) modal.findViewById(R.id.val2);
        TextView val3 = (TextView) modal.findViewById(R.id.val3);

        TextView close = (TextView) modal.findViewById(R.id.close);
        TextView res = (TextView) modal.findViewById(R.id.ress);
        Button listr = (Button)  modal.findViewById(R.id.list);




        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                modal.dismiss();
            }
        });
        listr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modal.dismiss();
            }
        });

        // cc must run before calcula, because calcula reads t3, which cc has just written.
        cc();

        // Sin IMPA no se puede calcular; tweed() marca el campo vacio
        if(!tt3.getText().toString().matches("[-.]*")){
            // Only a sign or decimal point counts as empty; other non-numeric text in tt3 makes
            // parseDouble throw here.
            Tweed.calcula(Double.parseDouble(tt3.getText().toString()), Double.parseDouble(t3.getText().toString()));
            // The 0.0 pattern always shows one decimal and at least one integer digit, rounding
            // half-even; when IMPA is empty, res keeps its layout text.
            NumberFormat formatter = new DecimalFormat("0.0");
            res.setText(formatter.format(Tweed.res) +" ");
        }
        tweed();


        // Flags are tested in the order minimum, maximum, normal; when all are zero, as after a
        // Nulo result, vt1 keeps its layout background.
        if(colorFMA1 == 1){
            vt1.setBackgroundResource(R.drawable.bg_debajo);
        }else if(colorFMA2 == 1){
            vt1.setBackgroundResource(R.drawable.bg_encima);
        }else if(normal1 == 1){
            vt1.setBackgroundResource(R.drawable.bg_normales);
        }

        if(colorIMPA1 == 1){
            vt3.setBackgroundResource(R.drawable.bg_debajo);
        }else if(colorIMPA2 == 1){
            vt3.setBackgroundResource(R.drawable.bg_encima);
        }else if(normal2 == 1){
            vt3.setBackgroundResource(R.drawable.bg_normales);
        }

        tl1.setText(Tweed.valorFMA);
        tl3.setText(Tweed.valorIMPA);

        val1.setText(Tweed.valMmFMA);
        val3.setText(Tweed.valMmIMPA);

        // A transparent window background lets the layout's own drawable show without the default
        // dialog frame.
        modal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        modal.show();
    }

}
