package gt.gob.sib2.scainetapiutil.chart;

import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Data
public class MultiSeriesDataset {
    /**
     * Datos a graficar
     */
    private List<SeriesData> dataSeries = new ArrayList<>();
    /**
     * Categorias del grafico
     */
    private List<String> categorias = new ArrayList<>();

    /**
     * Agregar serie del grafico
     *
     * @param dataSerie Serie a agregar
     */
    public void addSerie(SeriesData dataSerie) {
        dataSeries.add(dataSerie);
    }

    /**
     * Agregar dato a una serie del dataset, si ya existe la serie solo se agregar dato. Encambio si no existe se crea uns nueva serie
     *
     * @param nombre: nombre de la seria
     * @param valor: valor a agrega a la serie
     */
    public void addSerie(String nombre, float valor) {
        // Series are matched by exact name with equals on the stored name, so the value goes to
        // the first series with that name; a series stored with a null name makes this call throw.
        for (SeriesData sd : dataSeries) {
            if (sd.getNombre().equals(nombre)) {
                sd.getValores().add(valor);
                return;
            }
        }
        // The value is copied into an ArrayList because Arrays.asList is fixed-size, and later
        // calls append to this list.
        dataSeries.add(new SeriesData(nombre, new ArrayList<>(Arrays.asList(valor))));
    }

    /**
     * Agregar categoria del grafico
     *
     * @param categoria categoria a ingresar
     */
    public void addCategory(String categoria) {
        categorias.add(categoria);
    }
} // Fin de la clase MultiSeriesDataset
