package gt.gob.sib2.scainetapiutil.json;

import com.google.gson.Gson;

/**
 * Clase que permite transformar una entidad en un JSON tipo String
 */
public class EntityJsonUtils {

    /**
     * Método que permite transformar un Object entity a un String
     * @param entity entidad se desea transformar
     * @return String con formato de entidad
     */
    public static String getStringFromEntity(Object entity) {
        // A default Gson omits null fields and turns a null entity into the text "null".
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        return json;
    }

}
