/*
 * Value object for one list row: an int image reference for Glide, a name and a value string, all
 * set in the constructor and exposed only through getters.
 */
package apps.ejemplo.larry.ortodoncia_app;

public class ValoresSteiner {
    private int img;
    private String nombre;
    private String valor;

    public ValoresSteiner(int img, String nombre, String valor) {
        this.img = img;
        this.nombre = nombre;
        this.valor = valor;
    }
    public int getImg() {
        return img;
    }
    public String getNombre() {
        return nombre;
    }
    public String getValor() {
        return valor;
    }


}
