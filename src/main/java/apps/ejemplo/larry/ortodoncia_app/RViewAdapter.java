/*
 * Binds a list of ValoresSteiner to RecyclerView rows inflated from modal_steiner; each row shows
 * the item's name and value text and has its image loaded by Glide. The list passed in is kept by
 * reference, so getItemCount and binding read its current contents.
 */
package apps.ejemplo.larry.ortodoncia_app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RViewAdapter extends RecyclerView.Adapter<RViewAdapter.DataObjectHolder> {

    private ArrayList<ValoresSteiner> valores;
    private Context context;

    public RViewAdapter(Context context, ArrayList<ValoresSteiner> Valores) {

        this.context=context;
        this.valores = Valores;

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder{
        private TextView txtNombre;
        private TextView txtvalor;

        private ImageView img;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.imgagg);
            txtNombre = (TextView) itemView.findViewById(R.id.txtNombre);
            txtvalor = (TextView) itemView.findViewById(R.id.txtVALOR);


        }
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.modal_steiner, parent, false);
        return new DataObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.txtNombre.setText(valores.get(position).getNombre());
        holder.txtvalor.setText(valores.get(position).getValor());
        // getImg returns an int, which Glide loads as a resource id; Glide.with(context) ties the
        // request to that context's lifecycle.
        Glide.with(context).load(valores.get(position).getImg()).into(holder.img);//cargar las imagenes

    }

    @Override
    public int getItemCount() {
        return valores.size();
    }

}
