package gt.gob.sib2.scainetapiutil.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;

import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class que extiende funcionalidad de JSONArray
 */
public class JSONArrayBean {

    /**
     * Entidad JSONArray
     */
    private JSONArray array;

    /**
     * Constructor por default de la clase
     */
    public JSONArrayBean() {
        this.array = new JSONArray();
    }

    /**
     * Constructor de la clase que permite definir array de datos con un string
     * @param source String que se desea deserializar
     */
    public JSONArrayBean(String source) {
        // The source must be JSON array text; otherwise org.json throws JSONException.
        this.array = new JSONArray(source);
    }

    /**
     * Constructor de la clase que permite definir array de datos
     * @param source JSONArray que se desea asignar
     */
    public JSONArrayBean(JSONArray source) {
        // The given array is kept by reference, not copied, so changes made through this bean are
        // seen by whoever else holds source.
        this.array = source;
    }

    /**
     * Método que permite agregar JSONObjectBean
     * 
     * @param bean Objeto JSONObjectBean que se desea almacenar
     */
    public void addJSONObject(JSONObjectBean bean) {
        JSONObject object = bean.getJSON();
        // When the bean yields no object, nothing is added.
        if (object != null) {
            this.array.put(object);
        }
    }

    /**
     * Método que permite agregar valor JSONArray
     * 
     * @param array Valor que se desea agregar
     */
    public void addJSONArrayJSONObject(JSONArrayBean array) {
        // JSON null elements of the source are skipped by getListJSONObject and are not copied.
        List<JSONObjectBean> objects = array.getListJSONObject();
        for (JSONObjectBean object : objects) {
            addJSONObject(object);
        }
    }

    /**
     * Método que permite agregar JSONArrayBean con valores String
     * 
     * @param array Valor que se desea agregar 
     */
    public void addJSONArrayString(JSONArrayBean array) {
        List<String> arrays = array.getListString();
        for (String object : arrays) {
            addString(object);
        }
    }

    /**
     * Método que permite agregar JSONArrayBean con valores BigInteger
     * 
     * @param array Valor que se desea agregar
     */
    public void addJSONArrayBigInteger(JSONArrayBean array) {
        List<BigInteger> arrays = array.getListBigInteger();
        for (BigInteger object : arrays) {
            addBigInteger(object);
        }
    }

    /**
     * Método que permite agregar String
     *
     * @param data Valor string que se desea agregar
     */
    public void addString(String data) {
        // Null is never added, so these add methods never put a null into the array.
        if (data != null) {
            this.array.put(data);
        }
    }

    /**
     * Método que permite agregar BigInteger
     *
     * @param data Valor BigInteger que se desea agregar
     */
    public void addBigInteger(BigInteger data) {
        if (data != null) {
            this.array.put(data);
        }
    }

    /**
     * Método que obtiene JSONArray
     *
     * @return null si no existe data y el JSONArray si existe data
     */
    public JSONArray getJSON() {
        // An empty array is reported as null rather than [], and toString turns that back into
        // "[]".
        return isEmpty() ? null : array;
    }

    /**
     * Método que obtiene lista de JSONObjectBean
     *
     * @return Lista de JSONObject
     */
    public List<JSONObjectBean> getListJSONObject() {
        List<JSONObjectBean> list;
        JSONObjectBean bean;
        JSONObject object;
        Object objectItem;
        list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objectItem = array.get(i);
            // JSON null elements are skipped. Any element that is not an object makes
            // getJSONObject throw JSONException.
            if (objectItem != null && !array.isNull(i)) {
                object = array.getJSONObject(i);
                bean = new JSONObjectBean(object);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Método que obtiene lista de string
     *
     * @return Lista string
     */
    public List<String> getListString() {
        List<String> list;
        String valor;
        Object objectItem;
        list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objectItem = array.get(i);
            if (objectItem != null && !array.isNull(i)) {
                // Integer and Long elements become their decimal text, so 42 yields "42".
                Class<?> type = objectItem.getClass();
                valor = null;
                if (type.equals(Long.class)) {
                    valor = array.getBigInteger(i).toString();
                } else if (type.equals(Integer.class)) {
                    valor = array.getBigInteger(i).toString();
                } else if (type.equals(String.class)) {
                    valor = array.getString(i);
                } else {
                    valor = array.getString(i);
                }
                if (valor != null) {
                    list.add(valor);
                }
            }
        }
        return list;
    }

    /**
     * Método que obtiene lista de BigInteger
     *
     * @return Lista BigInteger
     */
    public List<BigInteger> getListBigInteger() {
        List<BigInteger> list;
        BigInteger object;
        Object objectItem;
        list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objectItem = array.get(i);
            if (objectItem != null && !array.isNull(i)) {
                // Numbers and numeric strings are converted. An element that cannot become a
                // BigInteger throws JSONException.
                object = array.getBigInteger(i);
                list.add(object);
            }
        }
        return list;
    }

    /**
     * Método que obtiene cadena string separa por ","
     *
     * @param <E> Tipo de valor que se desea transformar al String
     * @return String
     */
    public <E> String getStringFromSimpleBigInteger() {
        // An empty array yields null, not an empty string.
        return getStringFromArray(BigInteger.class, ",");
    }

    /**
     * Método que obtiene cadena string separa por ","
     *
     * @param <E> Tipo de valor que se desea transformar al String
     * @return String
     */
    public <E> String getStringFromSimpleString() {
        return getStringFromArray(String.class, ",");
    }

    /**
     * Método que obtiene cadena string separa por separator
     *
     * @param <E> Tipo de valor que se desea transformar al String
     * @param type Tipo valor que se desea convertir
     * @param separator Separador de campo
     * @return String
     */
    private <E> String getStringFromArray(Class<E> type, String separator) {
        String values;
        Object value;
        values = null;
        // An empty array returns null instead of an empty string.
        if (array != null && !array.isEmpty()) {
            values = "";
            for (int i = 0; i < array.length(); i++) {
                value = "";
                if (type.equals(String.class)) {
                    value = array.getString(i);
                } else if (type.equals(BigInteger.class)) {
                    value = array.getBigInteger(i);
                }
                if (i == 0) {
                    values = String.valueOf(value);
                } else {
                    // Elements are joined with the separator plus a space, so [1,2,3] with ","
                    // yields "1, 2, 3".
                    values = values + separator + " " + String.valueOf(value);
                }
            }
        }
        return values;
    }

    /**
     * Método que obtiene cadena string separa por ","
     *
     * @param <E> Tipo de valor que se desea transformar al String
     * @param valueKey Objeto para procesar key
     * @return String
     */
    public <E> String getStringFromKeyString(IValueKey valueKey) {
        return getStringFromArray(String.class, valueKey, ",");
    }

    /**
     * Método que obtiene cadena string separa por ","
     *
     * @param <E> Tipo de valor que se desea transformar al String
     * @param valueKey Objeto para procesar key
     * @return String
     */
    public <E> String getStringFromKeyBigInteger(IValueKey valueKey) {
        return getStringFromArray(BigInteger.class, valueKey, ",");
    }

    /**
     * Método que obtiene cadena string separa por separator
     *
     * @param <E> Tipo de valor que se desea transformar al String
     * @param type Tipo valor que se desea convertir
     * @param valueKey Objeto para procesar llave
     * @param separator Separador de campo
     * @return String
     */
    private <E> String getStringFromArray(Class<E> type, IValueKey valueKey, String separator) {
        String values;
        Object value;
        values = null;
        if (array != null && !array.isEmpty()) {
            values = "";
            for (int i = 0; i < array.length(); i++) {
                value = "";
                if (type.equals(String.class)) {
                    value = array.getString(i);
                } else if (type.equals(BigInteger.class)) {
                    value = array.getBigInteger(i);
                }
                if (i == 0) {
                    // Each element is passed through valueKey.getValue before joining, so the
                    // result lists the mapped values, not the raw keys.
                    values = valueKey.getValue(String.valueOf(value));
                } else {
                    values = values + separator + " " + valueKey.getValue(String.valueOf(value));
                }
            }
        }
        return values;
    }

    /**
     * Método que ejecuta onForEach por cada JSONObjectBean de la lista
     *
     * @param onForEach Amplia funcionalidad del OnForEach
     */
    public void forEachJSONObject(OnForEach<JSONObjectBean> onForEach) {
        // The list is built before the loop, so objects added to this array inside the callback
        // are not visited, and JSON null elements are skipped.
        List<JSONObjectBean> list = getListJSONObject();
        for (JSONObjectBean objectBean : list) {
            onForEach.forEach(objectBean);
        }
    }

    /**
     * Método que obtiene tamaño de array
     *
     * @return Valor tamaño de array
     */
    public int size() {
        // A null array reports size 0.
        return array != null ? array.length() : 0;
    }

    /**
     * Método que verifica que array este vacio
     *
     * @return Retorna true si el valor data es vacio y false si el valor de data no es vacio
     */
    public Boolean isEmpty() {
        return array != null && array.isEmpty();
    }

    /**
     * Método que permite verificar si el JSON es valido
     *
     * @param json String con la estructura JSON que se desea verificar
     * @return true si el JSON es correcto y false si el JSON no es correcto
     */
    public boolean isValid(String json) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Raw control characters inside strings are accepted. The whole array is read, and
            // any content after it makes the text invalid.
            mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            JsonParser parser = mapper.createParser(json);
            JsonToken value = parser.nextToken();
            if (!value.equals(JsonToken.START_ARRAY)) {
                return false;
            }
            parser.skipChildren();
            return parser.nextToken() == null;
        } catch (Exception e) {
            // Parse errors go to standard error and give false. Empty input yields no token, and
            // that failure is also caught and returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Método que obtiene el formato JSON Array
     *
     * @return retorna valor en formato JSON Array
     */
    @Override
    public String toString() {
        JSONArray json;
        json = getJSON();
        // An empty array prints as "[]", because getJSON reports it as null.
        return json != null ? json.toString() : "[]";
    }

    /**
     * Interface que indica que clase lógica se ejecutara
     *
     * @param <E> tipo E
     */
    public interface OnForEach<E> {

        /**
         * Método donde se colocara lógica que se ejecutara en momento que itera
         * en la lista de datos
         *
         * @param item item E de la lista
         */
        void forEach(E item);
    }
}
