/*
 * Reads up to fifteen typed measurements, sorts each into a below, above or normal band, and shows
 * the resulting entries as a list laid over the form. Pressing the calculate button checks that
 * the first two fields are filled, then init builds the entry list through getLista and wraps it
 * in an adapter that the click handler attaches and reveals with an animation. The switch swaps
 * the list between one column and a two-column grid, reusing the adapter that init stored. The
 * close label and the back key hide the overlay again, and back leaves the screen only when the
 * overlay is not fully shown.
 */
package apps.ejemplo.larry.ortodoncia_app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The fifteen input fields and the calculate button are static, so each onCreate reassigns them,
 * and they refer to the views of the most recently created instance of this screen.
 */
public class steiner extends AppCompatActivity{
    public  static EditText t1;
    public  static EditText t2;
    /**
     * Field t3 is not read as input: getLista overwrites it with the difference t1 minus t2.
     */
    public  static EditText t3;
    public  static EditText t4;
    public  static EditText t5;
    public  static EditText t6;
    public  static EditText t7;
    public  static EditText t8;
    public  static EditText t9;
    public  static EditText t10;
    public  static EditText t11;
    public  static EditText t12;
    public  static EditText t13;
    public  static EditText t14;
    public  static EditText t15;

    /**
     * Bound to the recycler, form_ste, boton_modal and overbox layouts in that order. Only l2 is
     * never hidden here, and it is merely tested in onBackPressed.
     */
    LinearLayout l1,l2,l3,l4;
    TextView close;
    public static Button btn1;
    Button camb;
    Switch s1;
    boolean sel = true;



    /**
     * Animation fromsmall is played when the results appear and closes when they are hidden.
     */
    Animation fromsmall,fromnothing,closes;


    /**
     * The layoutManager and adapter stay null until init runs on the first successful calculate
     * press, and are replaced on every later press.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RViewAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steiner);
        setTitle("Steiner");
        t1= (EditText) findViewById(R.id.t11);
        t2= (EditText) findViewById(R.id.t22);
        t3= (EditText) findViewById(R.id.t33);
        t4= (EditText) findViewById(R.id.t44);
        t5= (EditText) findViewById(R.id.t55);
        t6= (EditText) findViewById(R.id.t66);
        t7= (EditText) findViewById(R.id.t77);
        t8= (EditText) findViewById(R.id.t88);
        t9= (EditText) findViewById(R.id.t99);
        t10= (EditText) findViewById(R.id.t100);
        t11= (EditText) findViewById(R.id.t200);
        t12= (EditText) findViewById(R.id.t300);
        t13= (EditText) findViewById(R.id.t400);
        t14= (EditText) findViewById(R.id.t500);
        t15= (EditText) findViewById(R.id.t600);
        close = (TextView) findViewById(R.id.close);
        btn1= (Button) findViewById(R.id.calc);
        l1= (LinearLayout) findViewById(R.id.recycler);
        l2= (LinearLayout) findViewById(R.id.form_ste);
        l3= (LinearLayout) findViewById(R.id.boton_modal);
        l4= (LinearLayout) findViewById(R.id.overbox);
        recyclerView =(RecyclerView) findViewById(R.id.recycler_view);
        s1= (Switch) findViewById(R.id.switch1);


        fromsmall= AnimationUtils.loadAnimation(this, R.anim.fromsmall);
        fromnothing= AnimationUtils.loadAnimation(this, R.anim.fromnothing);
        closes =  AnimationUtils.loadAnimation(this, R.anim.close);

        // The overlay starts hidden, so the visibility test in onBackPressed fails until a
        // calculation has shown it.
        l1.setVisibility(View.INVISIBLE);
        l3.setVisibility(View.INVISIBLE);
        l4.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required because getLista parses t1 and t2 unconditionally to
                // compute ANB. If either is empty, both get the error mark, even when only one is
                // blank.
                if (!(t1.getText().toString().length()>0&& t2.getText().toString().length()>0)){
                    t1.setError("Campo vacío");
                    t2.setError("Campo vacío");
                }else{
                    // init must run before the two setters below, since it creates the
                    // layoutManager and adapter they attach. Each press rebuilds the list from the
                    // fields' current text.
                    init();
                    // A fresh linear manager is attached here even if the switch is still checked,
                    // so the grid choice is not carried into a new calculation.
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    l4.setVisibility(View.VISIBLE);
                    l1.setVisibility(View.VISIBLE);
                    l1.startAnimation(fromsmall);
                    l3.setVisibility(View.VISIBLE);
                    l3.startAnimation(fromsmall);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.startAnimation(fromsmall);

                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the overlay is fully visible, this hides it through the check in
                // onBackPressed. Otherwise it falls through to the default back handling.
                onBackPressed();
                // Unchecking fires the switch listener only if it was checked, which puts a linear
                // layout back for the next display.
                s1.setChecked(false);
                l1.setVisibility(View.INVISIBLE);
                l3.setVisibility(View.INVISIBLE);
                l4.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                l4.startAnimation(closes);
                l1.startAnimation(closes);
                l3.startAnimation(closes);
            }
        });

        // The flag sel tracks the layout in use: true for the linear list, false for the grid.
        s1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A two-column vertical staggered grid reuses the adapter already attached, so
                    // the entries are not rebuilt.
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    sel = false;
                } else {
                    // Back in list mode the adapter is attached again with a new linear manager.
                    // Before any calculation this attaches a null adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    recyclerView.setAdapter(adapter);
                    sel = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // All four views must be visible for back to just close the overlay. If any one is hidden,
        // for example before the first calculation, the default back behaviour runs instead.
        if (l1.getVisibility()==View.VISIBLE&&l2.getVisibility()==View.VISIBLE&&l3.getVisibility()==View.VISIBLE&&recyclerView.getVisibility()==View.VISIBLE){
            s1.setChecked(false);
            l1.setVisibility(View.INVISIBLE);
            l3.setVisibility(View.INVISIBLE);
            l4.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            l4.startAnimation(closes);
            l1.startAnimation(closes);
            l3.startAnimation(closes);
        }else{
            // Default back handling for the activity, reached whenever the overlay is not fully
            // shown.
            super.onBackPressed();
        }

    }

    private void init(){
        // The lookup uses the same id as onCreate, so it yields the same recycler view that is
        // already stored.
        recyclerView =(RecyclerView) findViewById(R.id.recycler_view);
        layoutManager= new LinearLayoutManager(getBaseContext());
        // getLista runs here, so any NumberFormatException from bad field text escapes init and
        // the click handler before the overlay is shown.
        adapter =new RViewAdapter(getBaseContext(), getLista());
    }

    /**
     * The entries come out in field order t1 to t15, with the computed ANB entry third. Each field
     * adds at most one entry, so the list holds between zero and fifteen of them.
     */
    private ArrayList<ValoresSteiner>getLista(){
        ArrayList<ValoresSteiner>lista= new ArrayList<>();

        // Every field from here on follows the same shape. An empty field is skipped, and so is a
        // signed field holding only a minus sign. Otherwise its integer value picks a below
        // (bg_debajo), above (bg_encima) or normal (bg_normales) entry, and a value outside every
        // band adds nothing. Other text that is not a plain integer makes Integer.parseInt throw
        // NumberFormatException.
        if (!(t1.getText().toString().equals(""))) {
            // SNA bands: 70 to 79 is below, 85 to 95 is above and 80 to 84 is normal. For example,
            // 69 or 96 adds nothing.
            if (Integer.parseInt(t1.getText().toString())>=70 && Integer.parseInt(t1.getText().toString())<=79) {
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"SNA","Retrusión maxilar en relación a base de cráneo"));
            }else if (Integer.parseInt(t1.getText().toString())> 84 && Integer.parseInt(t1.getText().toString())<=95){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"SNA", "Protrusión maxilar en relación a base de cráneo"));
            }else if(Integer.parseInt(t1.getText().toString())>=80 && Integer.parseInt(t1.getText().toString())<=84){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"SNA","Dentro de lo Normal ✓"));
            }
        }
        if (!(t2.getText().toString().equals(""))){
            // SNB bands: 70 to 77 is below, 83 to 93 is above and 78 to 82 is normal.
            if (Integer.parseInt(t2.getText().toString())>=70 && Integer.parseInt(t2.getText().toString())<=77){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"SNB","Retrusión mandibular en relación a base de cráneo "));
            }else if(Integer.parseInt(t2.getText().toString())>=83 && Integer.parseInt(t2.getText().toString())<=93){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"SNB","Protrusión mandibular en relación a base de cráneo "));
            }else if (Integer.parseInt(t2.getText().toString())>=78 && Integer.parseInt(t2.getText().toString())<=82){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"SNB","Valor Dentro de lo Normal ✓"));
            }
        }
        // Both parses are valid here only because the click handler already required t1 and t2 to
        // be non-empty. For example, SNA 82 and SNB 80 give an = 2.
        int an = (Integer.parseInt(t1.getText().toString()))-(Integer.parseInt(t2.getText().toString()));
        // Whatever the user typed into t3 is replaced by the computed difference before it is
        // tested.
        t3.setText(""+ an);

        if (t3.getText().toString().equals("")){
            t3.setText(""+ an);

        }else{
            if (an < 0 ){
                t3.setText(""+ an);
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"ANB"," Patrón esquéletico clase III "));
            }else if(an > 4){
                t3.setText(""+ an);
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"ANB","Patrón esquelético clase II"));
            }else if (an >=0 && an <=4){
                t3.setText(""+ an);
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"ANB","Patrón esquelético clase I"));
            }
        }
        if (!(t4.getText().toString().equals(""))){
            // SND bands: 65 to 75 is below, 77 to 87 is above, and exactly 76 is normal.
            if (Integer.parseInt(t4.getText().toString())>=65 && Integer.parseInt(t4.getText().toString())<76) {
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"SND"," Retrusión mandibular en relación a base de cráneo"));
            }else if (Integer.parseInt(t4.getText().toString())>=77 && Integer.parseInt(t4.getText().toString())<=87){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"SND"," Protrusión mandibular en relación a base de cráneo"));
            }else if (Integer.parseInt(t4.getText().toString())==76){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"SND","Mandibula en normo oposición - buena posición en relación a base de cráneo"));
            }
        }
        if (!(t5.getText().toString().equals(""))){
            // Go-Gn-SN bands: 22 to 31 is below, 33 to 43 is above, and exactly 32 is normal.
            if (Integer.parseInt(t5.getText().toString())>= 22 && Integer.parseInt(t5.getText().toString())<= 31){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"Go-Gn-SN"," Crecimiento horizontal mandibular"));
            }else if (Integer.parseInt(t5.getText().toString())>= 33 && Integer.parseInt(t5.getText().toString())<= 43){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"Go-Gn-SN","Crecimiento vertical mandibular"));
            }else if (Integer.parseInt(t5.getText().toString())==32){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"Go-Gn-SN","Crecimiento armonico mandibular"));
            }
        }
        if (!(t6.getText().toString().equals(""))){
            // Occlusal plane bands: 4 to 13 is below, 15 to 25 is above, and exactly 14 is normal.
            if (Integer.parseInt(t6.getText().toString())>= 4 && Integer.parseInt(t6.getText().toString())<=13){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"Plano Oclusal SN","Plano aplanado con relación a la base de cráneo"));
            }else if (Integer.parseInt(t6.getText().toString())>=15 && Integer.parseInt(t6.getText().toString())<= 25){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"Plano Oclusal SN","Plano oclusal empinado con relación a la base de cráneo"));
            }else if(Integer.parseInt(t6.getText().toString())==14){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"Plano Oclusal SN","Plan olclusal armónico con relación a la base de craneo"));
            }
        }
        if (!(t7.getText().toString().equals(""))){
            // Interincisal bands: 120 to 130 is below, 132 to 142 is above, and exactly 131 is
            // normal.
            if (Integer.parseInt(t7.getText().toString())>= 120 && Integer.parseInt(t7.getText().toString())<= 130){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"1.1","Incisivos vestibularizados"));
            }else if(Integer.parseInt(t7.getText().toString())>=132 && Integer.parseInt(t7.getText().toString())<= 142){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"1.1","Incisivos lingualizados"));
            }else if (Integer.parseInt(t7.getText().toString())==131){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"1.1","Incisivos bien posicionados"));
            }
        }
        // The test "-?" matches both an empty field and a lone minus sign, so either is skipped
        // and a negative distance such as -2 can still be parsed.
        if (!t8.getText().toString().matches("-?")){
            // Any value under 3, negatives included, is below. 5 to 15 is above and exactly 4 is
            // normal, so 3 or anything over 15 adds nothing.
            if (Integer.parseInt(t8.getText().toString())< 3 ){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"1 - NA Distancia","Incisivos superiores retruídos"));
            }else if(Integer.parseInt(t8.getText().toString())>= 5 && Integer.parseInt(t8.getText().toString())<=15){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"1 - NA Distancia","Incisivos superiores protruídos"));
            }else if ( Integer.parseInt(t8.getText().toString())==4){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"1 - NA Distancia","Incisivos bien posicionados"));
            }
        }
        if (!(t9.getText().toString().equals(""))){
            // Upper incisor angle bands: 11 to 21 is below, 23 to 33 is above, and exactly 22 is
            // normal.
            if (Integer.parseInt(t9.getText().toString())>= 11 && Integer.parseInt(t9.getText().toString())<=21){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"1 . NA Ángulo"," Incisivos superiores palatinizados"));
            }else if(Integer.parseInt(t9.getText().toString())>=23 && Integer.parseInt(t9.getText().toString())<=33){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"1 . NA Ángulo","Incisivos superiores vestibularizados"));
            }else if (Integer.parseInt(t9.getText().toString())==22){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"1 . NA Ángulo","Incisivos superiores bien posicionados"));
            }
        }
        if (!(t10.getText().toString().matches("-?"))) {
            // Same bands as the upper incisor distance: under 3 is below, 5 to 15 is above, 4 is
            // normal, and 3 or over 15 is skipped.
            if (Integer.parseInt(t10.getText().toString())<3 ){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"1 - NB Distancia","Incisivos inferiores retruídos"));
            }else if( Integer.parseInt(t10.getText().toString())>=5 && Integer.parseInt(t10.getText().toString())<=15){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"1 - NB Distancia","Incisivos inferiores protruídos"));
            }else if (Integer.parseInt(t10.getText().toString())==4){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"1 - NB Distancia","Incisivos inferiores bien posicionados"));
            }

        }
        if (!(t11.getText().toString().equals(""))){
            // Lower incisor angle bands: 14 to 24 is below, 26 to 36 is above, and exactly 25 is
            // normal.
            if (Integer.parseInt(t11.getText().toString())>=14 && Integer.parseInt(t11.getText().toString())<=24){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"1 . NB Ángulo","Incisivos inferiores lingualizados"));
            }else if (Integer.parseInt(t11.getText().toString())>=26 && Integer.parseInt(t11.getText().toString())<=36){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"1 . NB Ángulo","Incisivos inferiores vestibularizados"));
            }else if (Integer.parseInt(t11.getText().toString())==25){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"1 . NB Ángulo","Incisivos inferiores bien posicionados"));
            }
        }
        if (!(t12.getText().toString().matches("-?"))){
            // Same bands as the incisor distances: under 3 is below, 5 to 15 is above, 4 is
            // normal.
            if (Integer.parseInt(t12.getText().toString())<3){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"Pog - NB Distancia","Valor Mínimo: Sin datos..."));
            }else if (Integer.parseInt(t12.getText().toString())>=5 && Integer.parseInt(t12.getText().toString())<=15){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"Pog - NB Distancia","Valor Máximo:  Sin datos..."));
            }else if(Integer.parseInt(t12.getText().toString())==4){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"Pog - NB Distancia","Valor Dentro de lo Normal ✓"));
            }
        }
        if (!(t13.getText().toString().matches("-?"))){
            // Any negative is below, 1 to 15 is above and exactly 0 is normal. For example, 16
            // adds nothing.
            if (Integer.parseInt(t13.getText().toString())<0){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"Pog - a NB - 1 - NB Diferencia","No hay relación de Holdaway"));
            }else if (Integer.parseInt(t13.getText().toString())>= 1 && Integer.parseInt(t13.getText().toString())<=15){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"Pog - a NB - 1 - NB Diferencia","  No hay relación de Holdaway"));
            }else if(Integer.parseInt(t13.getText().toString())== 0) {
                lista.add(new ValoresSteiner(R.drawable.bg_normales, "Pog - a NB - 1 - NB Diferencia", "Existe relación de Holdaway"));
            }
        }
        if (!(t14.getText().toString().matches("-?"))){
            // Upper lip bands: negative is below, 1 to 15 is above, 0 is normal.
            if (Integer.parseInt(t14.getText().toString())<0){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"S - Ls","Labio superior retruído"));
            }else if (Integer.parseInt(t14.getText().toString())>=1 && Integer.parseInt(t14.getText().toString())<=15){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"S - Ls"," Labio superior protruido"));
            }else if(Integer.parseInt(t14.getText().toString())==0){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"S - Ls","Labio superior bien posicionado / en balance"));
            }
        }
        if (!(t15.getText().toString().matches("-?"))){
            // Lower lip bands, the same as the upper lip: negative is below, 1 to 15 is above, 0
            // is normal.
            if (Integer.parseInt(t15.getText().toString())<0){
                lista.add(new ValoresSteiner(R.drawable.bg_debajo,"S - Li"," Labio inferior retruído"));
            }else if (Integer.parseInt(t15.getText().toString()) >=1 && Integer.parseInt(t15.getText().toString())<=15){
                lista.add(new ValoresSteiner(R.drawable.bg_encima,"S - Li", " Labio inferior ptrotruído"));
            }else if(Integer.parseInt(t15.getText().toString())==0){
                lista.add(new ValoresSteiner(R.drawable.bg_normales,"S - Li","Labio inferior bien posicionado / en balance"));
            }
        }
        // Returned to init, which passes the list to a new adapter.
        return lista;
    }
}
