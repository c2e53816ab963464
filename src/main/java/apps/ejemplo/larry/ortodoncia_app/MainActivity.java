package apps.ejemplo.larry.ortodoncia_app;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    TextView tx;

    //Enlazar imagen de diente por ID
    private ImageView cel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fuentes/FredokaOne-Regular.otf");


        cel = (ImageView) findViewById(R.id.dien);

        tx = (TextView) findViewById(R.id.tv);

        tx.setTypeface(typeface);

        //Cargar animaciones
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.transicion);

        //procedemos a iniciarlas
        cel.startAnimation(anim);
        tx.startAnimation(anim);


        //Iniciamos un hilo

        final Intent i = new Intent(getApplicationContext(), Menu.class);
        //este ejemplo utiliza el intent que nos envia a la ventana con nombre Clase Menu.

        Thread timer = new Thread() {

            // Runs on a background thread so onCreate returns and the animations play during the
            // wait.
            public void run() {
                try {
                    // 4 * 1000 ms gives 4 seconds of splash screen.
                    sleep(4 * 1000); //metodo de tipo Thread que suspende un hilo y el lapso (4 segundos)
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // A splash already left with Back opens no menu.
                    if (!isFinishing()) startActivity(i);
                    // Closing the splash keeps Back from returning to it.
                    finish();
                    //este metodo cierra la actividad actual.
                }
            }

        };
        timer.start();

    }
}
