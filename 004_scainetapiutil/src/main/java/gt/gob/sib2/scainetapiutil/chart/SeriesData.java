package gt.gob.sib2.scainetapiutil.chart;

import lombok.Data;

import java.util.List;

/**
 * DTO para representar datos a graficar
 */
@Data
public class SeriesData {
    /**
     * El nombre de la serie
     */
    private String nombre;
    /**
     * La lista de valores de la serie
     */
    private List<Number> valores;

    /**
     * Constructor de la serie del grafico
     *
     * @param nombre nombre de la serie del grafico
     * @param valores valores a mostrar en el grafico
     */
    public SeriesData(String nombre, List<Number> valores) {
        this.nombre = nombre;
        // The list is kept as given, not copied, so the caller shares it, and appending through
        // addSerie needs it to be modifiable.
        this.valores = valores;
    }
} // fin de la clase SeriesData
