/*
 * Main menu shown after the splash. Four cards each get a click handler and an entry animation,
 * and the title and captions use fonts loaded from assets. Three cards open the steiner, downs and
 * Tweed screens; the fourth asks for confirmation before ending the process. The last step of
 * onCreate compares the clock against a fixed deadline. Once the deadline has passed, it sets the
 * static catalog_outdated flag and shows a non-cancellable dialog whose only button opens a store
 * page and exits.
 */
package apps.ejemplo.larry.ortodoncia_app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Menu extends AppCompatActivity implements View.OnClickListener {
//Esta clase se ejecuta luego de la clase MainActivity y esta tiene el
    //implements OnClickListener, lo que nos permite presionar un elemento.
    static EditText t1;
    Animation frombot;
    Animation frontop;
    /**
     * Set to 1 by expirad when the deadline has passed; nothing in this class clears it, so it
     * stays 1 for the rest of the process.
     */
    public static int catalog_outdated;

    private CardView CardStei;
    private CardView CardDowns;
    private CardView CardTweed;
    private CardView Cardclose;

    private TextView tit;
    private TextView tt1;
    private TextView tt2;
    private TextView tt3;
    private TextView tt4;
    private TextView tt5;
    private TextView t55;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        Typeface light = Typeface.createFromAsset(getAssets(), "fuentes/Montserrat-Light.otf");
        Typeface medium = Typeface.createFromAsset(getAssets(), "fuentes/Montserrat-Medium.otf");

        CardStei = (CardView) findViewById(R.id.stein);
        CardDowns = (CardView) findViewById(R.id.downs);
        CardTweed = (CardView) findViewById(R.id.twed);
        Cardclose = (CardView) findViewById(R.id.close);

        CardStei.setOnClickListener(this);
        CardDowns.setOnClickListener(this);
        CardTweed.setOnClickListener(this);
        Cardclose.setOnClickListener(this);


        tt1 = (TextView) findViewById(R.id.tt1);
        tt2 = (TextView) findViewById(R.id.tt2);
        tt3 = (TextView) findViewById(R.id.tt3);
        tt4 = (TextView) findViewById(R.id.tt4);
        tit = (TextView) findViewById(R.id.titul);
        tt5 = (TextView) findViewById(R.id.tt5);


        frombot = AnimationUtils.loadAnimation(this, R.anim.fromboton);
        frontop = AnimationUtils.loadAnimation(this, R.anim.fromimg);



        tt1.setTypeface(light);
        tt2.setTypeface(light);
        tt3.setTypeface(light);
        tt4.setTypeface(light);
        tit.setTypeface(light);
        tt5.setTypeface(medium);

        // frombot is shared by the first two cards and frontop by the other two, so each pair
        // enters with the same motion.
        CardStei.setAnimation(frombot);
        CardDowns.setAnimation(frombot);
        CardTweed.setAnimation(frontop);
        Cardclose.setAnimation(frontop);


        // Runs after the views are set up, so the expiry dialog appears over a finished menu; if
        // the date text fails to parse, the stack trace is printed and no dialog is shown.
        try {
            expirad();
        } catch (ParseException e) { e.printStackTrace(); }
    }

    public void expirad() throws java.text.ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // When parsing, SimpleDateFormat ignores the count of pattern letters for these separated
        // numeric fields, so single-digit day and month are accepted; the instant is taken in the
        // device's default time zone.
        Date d1 = sdf.parse("4/5/2020 12:00");

        // Compares epoch milliseconds, so any moment after the parsed instant, even by one
        // millisecond, counts as expired.
        if (System.currentTimeMillis() > d1.getTime()) {
            //La fecha de caducidad ya paso, se muestra el aviso de demo finalizada.
            catalog_outdated=1;
            Expirado();
        }


    }
    @Override
    public void onClick(View v)//parametro no se reasigna
    {
        // The three screen cards are matched in an if/else chain and the close card is checked
        // separately; since the ids differ, at most one branch runs per click.
        if(v.getId()==R.id.stein){
            startActivity(new Intent(getApplicationContext(), steiner.class ));
        }else if (v.getId() == R.id.downs) {
            startActivity(new Intent(getApplicationContext(), downs.class));

        }else if (v.getId() == R.id.twed) {
            startActivity(new Intent(getApplicationContext(), Tweed.class));

        }
        if(v.getId()==R.id.close){
            DeseaSalir();
        }
    }

    private void DeseaSalir(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Salir de Ortodoncia");
        // setCancelable(false) means Back or a touch outside cannot dismiss the dialog, so one of
        // the two buttons must be pressed.
        builder.setMessage("¿Realmente desea salir de la aplicación?")
                .setPositiveButton("Sí", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        // System.exit ends the whole process, not just this activity.
                        System.exit(0);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Cancelado", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
    /**
     * With a single button and no cancel, the only way to close this dialog from inside the app is
     * to press the button, which fires an ACTION_VIEW intent for the page and then ends the
     * process.
     */
    private void Expirado(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fecha Caducidad");
        builder.setMessage("Demo finalizada. Compre la aplicacion para seguir utilizandola, * Recuerde que debe desinstalar este demo para comprar la aplicacion completa *")
                .setPositiveButton("Sí comprar ahora", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri marcet = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
                        Intent intent = new Intent(Intent.ACTION_VIEW, marcet);
                        startActivity(intent);
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .show();
    }

}
