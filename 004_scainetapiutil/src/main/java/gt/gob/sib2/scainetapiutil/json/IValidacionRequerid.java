package gt.gob.sib2.scainetapiutil.json;

/**
 * Interfaz que permite obtener indicador de requerido para una etiqueta
 */
public interface IValidacionRequerid {

    /**
     * Método que obtiene indicador de requerido
     * @return true indica que el campo es requerido
     */
    public boolean isRequerid();

}
