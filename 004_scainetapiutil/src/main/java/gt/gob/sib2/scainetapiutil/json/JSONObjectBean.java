/*
 * Wraps an org.json JSONObject with typed reads and writes that tolerate nulls, plus helpers that
 * filter, transform and validate nested arrays and objects. Every typed getter goes through
 * getValue, which checks the runtime class of the stored value, converts the classes it accepts
 * and throws a RuntimeException for the rest. Every typed setter goes through setValue, which
 * writes dates as yyyyMMdd strings, skips nulls and empty beans, and records the key in
 * keysSetter. setValidKeysSetter later compares those recorded keys with the expected list given
 * at construction and prints the differences. getJSONObject and getJSONArray always return a bean,
 * so the stream helpers can chain filter and transform callbacks without null checks. The two
 * Jackson-based methods check raw text before it is wrapped.
 */
package gt.gob.sib2.scainetapiutil.json;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;

import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectBean {
    
    /**
     * Keys the caller expects to be set, compared with keysSetter only by setValidKeysSetter;
     * empty unless the List constructor is used.
     */
    private List<String> keysValid;
    /**
     * Keys passed to setValue, in first-set order and without duplicates. A key is recorded even
     * when its value was null or an empty bean and so was never written.
     */
    private List<String> keysSetter;
    /**
     * The wrapped JSON. It is null only if a null JSONObject was passed in. getValue, setValue,
     * getJSON, isEmpty and exist check for that, but keyForEach, putNoReplace, getObject and
     * printKeys dereference it directly.
     */
    private JSONObject object;

    public JSONObjectBean() {
        
        this.object = new JSONObject();
        this.keysValid = new ArrayList<>();
        this.keysSetter = new ArrayList<>();
    }
    
    public JSONObjectBean(List<String> keys) {
        
        this.object = new JSONObject();
        // The caller's list is kept by reference, so later changes to it are seen by
        // setValidKeysSetter. It must not be null if that method will be called.
        this.keysValid = keys;
        this.keysSetter = new ArrayList<>();
    }
    
    public JSONObjectBean(String source) {
        
        // Null or the literal text "null" becomes an empty object. Any other text that is not a
        // JSON object makes the JSONObject constructor throw a JSONException.
        source = source == null || source.equals("null") ? "{}" : source;
        this.object = new JSONObject(source);
        this.keysValid = new ArrayList<>();
        this.keysSetter = new ArrayList<>();
    }

    public JSONObjectBean(JSONObject source) {
        
        // The given object is wrapped, not copied, so writes through this bean show up in the
        // caller's JSONObject. getJSONObject relies on this to hand out child beans that edit the
        // parent in place.
        this.object = source;
        this.keysValid = new ArrayList<>();
        this.keysSetter = new ArrayList<>();
    }

    public String getString(String key) {
        
        // Accepts strings and the numeric classes Integer, Long, Double, BigInteger and
        // BigDecimal, turned into text and trimmed. For example, Integer 7 gives "7", "  abc "
        // gives "abc", and "   " gives null. A Boolean or a nested object throws.
        return this.getValue(String.class, key);
    }

    public void setString(String key, String value) {
        
        this.setValue(key, value);
    }
    
    public Boolean getBoolean(String key) {
        
        // Only a stored Boolean is accepted. The string "true" makes getValue throw.
        return this.getValue(Boolean.class, key);
    }

    public void setBoolean(String key, Boolean value) {
        
        this.setValue(key, value);
    }
    
    public BigDecimal getBigDecimal(String key) {
        
        return this.getValue(BigDecimal.class, key);
    }

    public void setBigDecimal(String key, BigDecimal value) {
        
        this.setValue(key, value);
    }

    /**
     * Numeric strings count as BigDecimal. A non-numeric string yields null inside getValue and so
     * returns false without logging. Types such as Boolean or Long make getValue throw; that is
     * logged and returns false.
     */
    public boolean isBigDecimal(String key) {
        
        try {
            
            BigDecimal value = this.getBigDecimal(key);
            return value != null;
        }
        catch( Exception e ) {
            
            DebugUtils.errorFile("Error en validar Big Decimal: " + key, e, false);
            return false;
        }
    }
    
    /**
     * getJSONArray never returns null, so this is false only when getValue throws, for example for
     * a number, a boolean or a string that JSONArrayBean.isValid rejects. A missing key or a
     * JSONObject value still returns true.
     */
    public boolean isJSONArray(String key) {
        
        try {
            
            JSONArrayBean value = this.getJSONArray(key);
            return value != null;
        }
        catch( Exception e ) {
            
            DebugUtils.errorFile("Error en validar JSON Array: " + key, e, false);
            return false;
        }
    }

    /**
     * False only when getValue throws: for a stored array, number or boolean, or for a string the
     * JSONObject constructor cannot parse. A missing key returns true because getJSONObject
     * substitutes an empty bean.
     */
    public boolean isJSONObject(String key) {
        
        try {
            
            JSONObjectBean value = this.getJSONObject(key);
            return value != null;
        }
        catch( Exception e ) {
            
            DebugUtils.errorFile("Error en validar JSON Object: " + key, e, false);
            return false;
        }
    }

    /**
     * Compares the trimmed string form, so a stored " A " equals "A" and a stored Integer 5 equals
     * "5". A missing or blank value, or a null argument, gives false.
     */
    public boolean isEquals(String key, String value) {
        
        String valueJson = this.getString(key);
        return valueJson != null && valueJson.equals(value);
    }

    public JSONObjectBean getJSONObject(String key) {
        
        // For a stored non-empty JSONObject this is the same instance held by the parent, so the
        // returned bean edits the parent. For an empty, missing or string-encoded object, the bean
        // wraps a detached object.
        JSONObject object = this.getValue(JSONObject.class, key);
        object = object == null ? new JSONObject() : object;
        JSONObjectBean bean = new JSONObjectBean(object);
        return bean;
    }

    public void setJSONObject(String key, JSONObjectBean value) {
        
        this.setValue(key, value);
    }

    public JSONArrayBean getJSONArray(String key) {
        
        // As with getJSONObject: a stored non-empty array is shared with the parent, while a
        // missing, empty or string-encoded one gives a detached array.
        JSONArray array = this.getValue(JSONArray.class, key);
        array = array == null ? new JSONArray() : array;
        JSONArrayBean bean = new JSONArrayBean(array);
        return bean;
    }

    public void setJSONArray(String key, JSONArrayBean value) {
        
        this.setValue(key, value);
    }
    
    public BigInteger getBigInteger(String key) {
        
        // Integer, Long, BigInteger and String values are converted by org.json's getBigInteger,
        // which throws a JSONException for a non-numeric string.
        return this.getValue(BigInteger.class, key);
    }
    
    public Long getLong(String key) {
        
        // Integer and Long values are accepted and widened by getLong. Strings, doubles and
        // BigInteger values throw.
        return this.getValue(Long.class, key);
    }

    public void setBigInteger(String key, BigInteger value) {
        
        this.setValue(key, value);
    }

    public Date getDate(String key) {
        
        // A stored Date is returned as is. An eight-digit yyyyMMdd string, the form setValue
        // writes, is parsed back. A string in any other form gives null, and other types throw.
        return this.getValue(Date.class, key);
    }

    public LocalDate getLocalDate(String key) {
        
        // Unlike getDate, the string is not format-checked here; it is passed, trimmed or as null
        // when blank, straight to DateUtils.getLocalDate.
        return this.getValue(LocalDate.class, key);
    }

    public void setDate(String key, Date value) {
        
        this.setValue(key, value);
    }

    public void setLocalDate(String key, LocalDate value) {
        
        this.setValue(key, value);
    }
    
    public void setLong(String key, Long value) {
        
        this.setValue(key, value);
    }

    public String getDateReport(String key) {

        // Reads the yyyyMMdd text written by setDate or setLocalDate and asks DateUtils to
        // re-render it as dd/MM/yyyy.
        String fecha = this.getValue(String.class, key);
        return DateUtils.getFormatDate(fecha, "yyyyMMdd", "dd/MM/yyyy");
    }

    @SuppressWarnings("unchecked")
    private <E> void setValue(String key, E value) {
        
        // When the wrapped object is null nothing is written and the key is not recorded.
        if( this.object != null ) {
            
            // Dates are matched before the generic branch so they are stored as yyyyMMdd strings,
            // which getDate and getLocalDate parse back. A null Date fails instanceof and falls to
            // the generic branch.
            if( value instanceof Date ) {
                
                Date valor = (Date)value;
                String valorT = DateUtils.getFormatDate(valor, "yyyyMMdd");
                this.object.put(key, valorT);
                setKeySetter(key);
            }
            else if( value instanceof LocalDate ) {
                
                LocalDate valor = (LocalDate)value;
                String valorT = DateUtils.getFormatDate(valor, "yyyyMMdd");
                this.object.put(key, valorT);
                setKeySetter(key);
            }
            else if( value instanceof JSONObjectBean ) {
                
                JSONObjectBean bean = (JSONObjectBean)value;
                // An empty bean is not written, so any old value under the key stays. The child's
                // own JSONObject is stored, not a copy, so later edits to the child show up here.
                if( !bean.isEmpty() ) {
                    
                    this.object.put(key, bean.getJSON());
                }
                setKeySetter(key);
            }
            else if( value instanceof JSONArrayBean ) {
                
                JSONArrayBean bean = (JSONArrayBean)value;
                if( !bean.isEmpty() ) {
                    
                    this.object.put(key, bean.getJSON());
                }
                setKeySetter(key);
            }
            else {
                
                // A null is not written, leaving any previous value, but the key is still recorded
                // as set.
                if( value != null ) {
                    
                    this.object.put(key, value);
                }
                setKeySetter(key);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E getValue(Class<E> type, String key) {
        
        // Stays null for a missing key, a JSON null, or a conversion branch that deliberately
        // yields nothing.
        E value = null;

        if( this.object != null ) {
            
            Object datoK = object.has(key) ? object.opt(key) : null;
            // isNull is also true for JSONObject.NULL, so an explicit JSON null reads as absent.
            // exist still reports such a key as present.
            if(object.has(key) && !object.isNull(key) ) {
                
                // Dispatches on the requested class. Each branch accepts only the listed runtime
                // classes of the stored value and throws "Tipo de dato no reconocido" for any
                // other; an unlisted requested class throws "Tipo de dato no existe".
                if( type.equals(String.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && (type.equals(dato.getClass()) || Integer.class.equals(dato.getClass()) || Long.class.equals(dato.getClass()) || Double.class.equals(dato.getClass()) || BigInteger.class.equals(dato.getClass()) || BigDecimal.class.equals(dato.getClass())) ) {
                        
                        Object valor = object.has(key) ? object.get(key) : null;
                        String valorString = valor != null ? String.valueOf(valor) : null;
                        valorString = valorString != null ? valorString.trim() : valorString;
                        // Blank text becomes null, so getString never returns an empty or
                        // whitespace-only string.
                        valorString = valorString != null && !valorString.isEmpty() ? valorString : null;
                        value = (E)valorString;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(Integer.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    // Exact class match only, so a stored Long is rejected here even when it is
                    // small.
                    if( dato != null && type.equals(dato.getClass()) ) {
                        
                        Integer valor = object.has(key) ? object.getInt(key) : null;
                        value = (E)valor;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(Double.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && type.equals(dato.getClass()) ) {
                        
                        Double valor = object.has(key) ? object.getDouble(key) : null;
                        value = (E)valor;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(Date.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && type.equals(dato.getClass()) ) {
                        
                        Date valor = (Date)dato;
                        value = (E)valor;
                    }
                    else if( dato != null && String.class.equals(dato.getClass()) ) {
                        
                        // Reads back through the String branch so the text is trimmed before the
                        // format check.
                        String datoString = this.getValue(String.class, key);
                        boolean isDate = DateUtils.isFormat(datoString, "yyyyMMdd");
                        if( isDate ) {
                            
                            Date valor = DateUtils.getDate(datoString, "yyyyMMdd");
                            value = (E)valor;
                        }
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(LocalDate.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && (type.equals(dato.getClass()) || String.class.equals(dato.getClass())) ) {
                        
                        LocalDate valor = dato instanceof LocalDate ? (LocalDate)dato : DateUtils.getLocalDate((String)this.getValue(String.class, key), "yyyyMMdd");
                        value = (E)valor;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(BigInteger.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && (type.equals(dato.getClass()) || Integer.class.equals(dato.getClass()) || Long.class.equals(dato.getClass()) || String.class.equals(dato.getClass())) ) {
                        
                        BigInteger valor = object.has(key) ? object.getBigInteger(key) : null;
                        value = (E)valor;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(Long.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && (type.equals(dato.getClass()) || Integer.class.equals(dato.getClass()) || Long.class.equals(dato.getClass())) ) {
                        
                        Long valor = object.has(key) ? object.getLong(key) : null;
                        value = (E)valor;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(BigDecimal.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null ) {
                        
                        E valor = null;
                        // Each accepted class is converted separately. A stored Long or BigInteger
                        // is not among them and throws.
                        if( type.equals(dato.getClass()) ) {
                            
                            BigDecimal val = object.getBigDecimal(key);
                            valor = (E)val;
                        }
                        else if( Integer.class.equals(dato.getClass()) ) {
                            
                            // Integer 42 goes through BigInteger and becomes BigDecimal 42 with
                            // scale 0.
                            BigInteger val = object.getBigInteger(key);
                            valor = (E)new BigDecimal(val);
                        }
                        else if( Double.class.equals(dato.getClass()) ) {
                            
                            BigDecimal val = object.getBigDecimal(key);
                            valor = (E)val;
                        }
                        else if( String.class.equals(dato.getClass()) ) {
                            
                            String valueString = object.getString(key);
                            try {
                                
                                // The string is parsed as written, so "12.30" keeps its scale,
                                // giving 12.30.
                                BigDecimal val = new BigDecimal(valueString);
                                valor = (E)val;
                            } 
                            catch (NumberFormatException e) {

                                // Not a number: the value stays null
                            }
                        }
                        else {
                            
                            throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                        }
                        value = valor;
                    }
                }
                else if( type.equals(JSONObject.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && type.equals(dato.getClass()) ) {
                        
                        JSONObject valor = object.has(key) ? object.getJSONObject(key) : null;
                        // An empty nested object reads as null here, which getJSONObject turns
                        // back into a fresh empty object.
                        valor = valor != null && !valor.isEmpty() ? valor : null;
                        value = (E)valor;
                    }
                    else if( dato != null && String.class.equals(dato.getClass()) ) {
                        
                        // Parses the string through the String constructor, so "null" or "{}"
                        // gives null here, and text that is not an object makes the constructor
                        // throw.
                        JSONObjectBean valor = new JSONObjectBean(String.valueOf(dato));
                        JSONObject valorJson = valor != null && !valor.isEmpty() ? valor.getJSON() : null;
                        value = (E)valorJson;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(JSONArray.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && type.equals(dato.getClass()) ) {
                        
                        JSONArray valor = object.has(key) ? object.getJSONArray(key) : null;
                        valor = valor != null && !valor.isEmpty() ? valor : null;
                        value = (E)valor;
                    }
                    else if( dato != null && dato.getClass().equals(String.class) ) {
                        
                        String datoString = String.valueOf(dato);
                        // An empty string is skipped and text rejected by JSONArrayBean.isValid
                        // gives null, so only strings that pass that check reach the JSONArray
                        // constructor.
                        if( !datoString.isEmpty() ) {
                            
                            JSONArrayBean jsonValidar = new JSONArrayBean();
                            boolean jsonValido = jsonValidar.isValid(datoString);
                            if( jsonValido ) {
                                
                                JSONArray valor = new JSONArray(datoString);
                                valor = valor != null && !valor.isEmpty() ? valor : null;
                                value = (E)valor;
                            }
                        }
                    }
                    else if( dato != null && dato.getClass().equals(JSONObject.class) ) {

                        // A JSONObject is not converted to an array: the value stays null
                    }
					else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else if( type.equals(Boolean.class) ) {
                    
                    Object dato = object.has(key) ? object.opt(key) : null;
                    if( dato != null && type.equals(dato.getClass()) ) {
                        
                        Boolean valor = object.has(key) ? object.getBoolean(key) : null;
                        value = (E)valor;
                    }
                    else if( dato != null ) {
                        
                        throw new RuntimeException("Tipo de dato no reconocido("+key+" - "+dato.getClass()+"): "+type);
                    }
                }
                else {
                    
                    throw new RuntimeException("Tipo de dato no existe("+key+"): "+type);
                }
            }
        }
        return value;
    }

    public JSONObjectBean getFirstItemJSONArray(String key, OnFilter<JSONObjectBean> filter) {
        
        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        // The whole list is filtered before the first item is taken, so the filter runs on every
        // element. An empty bean is returned when nothing matches.
        List<JSONObjectBean> filtrado = list.stream().filter(object -> filter.filter(object)).collect(Collectors.toList());
        JSONObjectBean firstItem = filtrado.stream().findFirst().orElse(new JSONObjectBean());
        return firstItem;
    }

    public JSONArrayBean getJSONArray(String key, OnFilter<JSONObjectBean> filter) {

        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        List<JSONObjectBean> filtrado = list.stream().filter(object -> filter.filter(object)).collect(Collectors.toList());
        // Matching elements keep their order and are rebuilt into a new array by JSONFactory.
        return JSONFactory.getJSONArray(filtrado);
    }

    public JSONArrayBean getJSONArray(JSONArrayBean array, OnFilter<JSONObjectBean> filter) {
        
        // Works only on the given array; the wrapped object is not read.
        List<JSONObjectBean> list = array.getListJSONObject();
        List<JSONObjectBean> filtrado = list.stream().filter(object -> filter.filter(object)).collect(Collectors.toList());
        return JSONFactory.getJSONArray(filtrado);
    }
    
    public void keyForEach(Consumer<String> action) {
        
        this.object.keySet().forEach(action);
    }

    public <E> void putNoReplace(String key, E value) {

        // The first value stored under a key wins. This bypasses setValue, so dates are not
        // formatted and the key is not added to keysSetter.
        if( !this.object.keySet().contains(key) ) {

            this.object.put(key, value);
        }
        else {
            
            System.out.println("La clave existe: "+key);
        }
    }
    
    public Object getObject(String key) {
        
        // Returns the raw stored value. org.json's get throws a JSONException when the key is
        // missing.
        return this.object.get(key);
    }
    
    public JSONObject getJSON() {
        
        // An empty object is reported as null, which is why setValue checks isEmpty before storing
        // a child bean's JSON.
        return this.object != null && this.object.isEmpty() ? null : this.object;
    }
    
    public Boolean isEmpty() {
        
        // False when the wrapped object is null, so a null object is neither empty nor readable.
        return this.object != null && this.object.isEmpty();
    }

    public void setKeysJSONObject(JSONObjectBean origen) {
        
        if( origen != null ) {

            // Copies raw values from origen without overwriting existing keys. Nested objects and
            // arrays are shared with origen, not copied.
            origen.keyForEach(key -> {

                Object value = origen.getObject(key);
                this.putNoReplace(key, value);
            });
        }
    }

    public String getValueKey(String key, IValueKey valueKey) {
        
        // The callback receives the trimmed string, or null when the value is missing or blank.
        String value = this.getString(key);
        return valueKey.getValue(value);
    }

    public String getValueKey(String parent, String key, IValueParentKey valueParentKey) {
        
        String valueParent = this.getString(parent);
        String valueKey = this.getString(key);
        String value = valueParentKey.getValue(valueParent, valueKey);
        return value;
    }

    public JSONObjectBean getJSONObjectFromJSONObject(String key, Transformacion<JSONObjectBean,JSONObjectBean> transformacion) {
        
        JSONObjectBean nuevo = new JSONObjectBean();
        // The source bean is never null, since a missing key yields an empty bean. The callback
        // fills nuevo in place.
        JSONObjectBean bean = this.getJSONObject(key);
        transformacion.transformar(bean, nuevo);
        return nuevo;
    }

    public JSONArrayBean getJSONArrayFromJSONArrayJSONObject(String key, Transformacion<JSONObjectBean,JSONObjectBean> transformacion) {

        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        // Each element gets a fresh destination bean, so the callback cannot see earlier results.
        // The list order carries over to the new array.
        List<JSONObjectBean> actualizado = list.stream().map(jsonOrigen -> {
            
            JSONObjectBean jsonDestino = new JSONObjectBean();
            transformacion.transformar(jsonOrigen, jsonDestino);
            return jsonDestino;
        }).collect(Collectors.toList());
        JSONArrayBean jsonArray = JSONFactory.getJSONArray(actualizado);
        return jsonArray;
    }

    public List<ErroresJson> isValidJSONArray(String key, TransformacionMap<JSONObjectBean,ErroresJson> transformacion) {

        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        // Gives one ErroresJson per element, in array order. A missing array gives an empty list.
        List<ErroresJson> actualizado = list.stream().map(jsonOrigen -> {
            
            ErroresJson erroresJson = transformacion.transformar(jsonOrigen);
            return erroresJson;
        }).collect(Collectors.toList());
        return actualizado;
    }

    public List<ErroresJson> isValidJSONArray(String key, IValidacionRequerid validacionRequerid, TransformacionMap<JSONObjectBean,ErroresJson> transformacion) {

        List<ErroresJson> actualizado = new ArrayList<>();
        // When the check is not required the array is not read and an empty list is returned.
        if( validacionRequerid.isRequerid() ) {

            JSONArrayBean array = this.getJSONArray(key);
            List<JSONObjectBean> list = array.getListJSONObject();
            actualizado = list.stream().map(jsonOrigen -> {
                
                ErroresJson erroresJson = transformacion.transformar(jsonOrigen);
                return erroresJson;
            }).collect(Collectors.toList());
        }
        return actualizado;
    }

    public ErroresJson isValidJSONObject(String key, IValidacionRequerid validacionRequerid, TransformacionMap<JSONObjectBean,ErroresJson> transformacion) {

        ErroresJson erroresJson = new ErroresJson();
        // When not required, a default ErroresJson is returned without reading the key.
        if( validacionRequerid.isRequerid() ) {
    
            JSONObjectBean bean = this.getJSONObject(key);
            erroresJson = transformacion.transformar(bean);
        }
        return erroresJson;
    }

    public ErroresJson isValidJSONObject(String key, TransformacionMap<JSONObjectBean,ErroresJson> transformacion) {

        JSONObjectBean bean = this.getJSONObject(key);
        ErroresJson erroresJson = transformacion.transformar(bean);
        return erroresJson;
    }

    public ErroresJson isValidJSONArrayFirstElement(String key, OnFilter<JSONObjectBean> filter, TransformacionMap<JSONObjectBean,ErroresJson> transformacion) {
        
        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        // findFirst on this sequential stream stops at the first match, so later elements are
        // neither filtered nor transformed. With no match a default ErroresJson is returned.
        ErroresJson actualizado = list.stream().filter(jsonOrigen -> filter.filter(jsonOrigen)).map(jsonOrigen -> {
            
            ErroresJson jsonDestino = transformacion.transformar(jsonOrigen);
            return jsonDestino;
        }).findFirst().orElse(new ErroresJson());
        return actualizado;
    }

    public List<ErroresJson> isValidJSONArray(String key, OnFilter<JSONObjectBean> filter, TransformacionMap<JSONObjectBean,ErroresJson> transformacion) {
        
        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        List<ErroresJson> actualizado = list.stream().filter(jsonOrigen -> filter.filter(jsonOrigen)).map(jsonOrigen -> {
            
            ErroresJson jsonDestino = transformacion.transformar(jsonOrigen);
            return jsonDestino;
        }).collect(Collectors.toList());
        return actualizado;
    }

    public JSONArrayBean getJSONArrayFromJSONArrayJSONObject(String key, OnFilter<JSONObjectBean> filter, Transformacion<JSONObjectBean,JSONObjectBean> transformacion) {

        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        // Filtering runs before transformation, so the callback sees only matching elements.
        List<JSONObjectBean> actualizado = list.stream().filter(jsonOrigen -> filter.filter(jsonOrigen)).map(jsonOrigen -> {
            
            JSONObjectBean jsonDestino = new JSONObjectBean();
            transformacion.transformar(jsonOrigen, jsonDestino);
            return jsonDestino;
        }).collect(Collectors.toList());
        JSONArrayBean jsonArray = JSONFactory.getJSONArray(actualizado);
        return jsonArray;
    }

    public JSONObjectBean getJSONObjectFromJSONArrayJSONObject(String key, OnFilter<JSONObjectBean> filter, Transformacion<JSONObjectBean,JSONObjectBean> transformacion) {

        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        // Only the first matching element is transformed. With no match an empty bean is returned.
        JSONObjectBean actualizado = list.stream().filter(jsonOrigen -> filter.filter(jsonOrigen)).map(jsonOrigen -> {
            
            JSONObjectBean jsonDestino = new JSONObjectBean();
            transformacion.transformar(jsonOrigen, jsonDestino);
            return jsonDestino;
        }).findFirst().orElse(new JSONObjectBean());
        return actualizado;
    }

    public JSONArrayBean getJSONArrayFromJSONArrayJSONObject(String key, OnFilter<JSONObjectBean> filter, TransformacionMap<JSONObjectBean,JSONArrayBean> transformacion) {

        JSONArrayBean array = this.getJSONArray(key);
        List<JSONObjectBean> list = array.getListJSONObject();
        JSONArrayBean actualizado = list.stream().filter(jsonOrigen -> filter.filter(jsonOrigen)).map(jsonOrigen -> {
            
            JSONArrayBean jsonDestino = new JSONArrayBean();
            // The callback's returned array replaces the placeholder. With no match an empty
            // JSONArrayBean is returned.
            jsonDestino = transformacion.transformar(jsonOrigen);
            return jsonDestino;
        }).findFirst().orElse(new JSONArrayBean());
        return actualizado;
    }

    public boolean exist(String key) {
        
        // True even when the stored value is JSON null, unlike the typed getters, which treat that
        // as absent.
        return this.object != null && this.object.has(key);
    }

    public ErroresJson setValidJsonObject(String diccionario, String etiqueta, String json) {
		ErroresJson error = new ErroresJson(diccionario, etiqueta);
		try {
			ObjectMapper mapper = new ObjectMapper();
	        // Raw control characters such as tabs or newlines inside string literals are accepted
	        // instead of failing.
	        mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
	        JsonParser parser = mapper.createParser(json);
	        // Only the first token is read, so everything after the opening brace goes unchecked
	        // here. Empty text gives a null token, and equals on it lands in the generic catch.
	        JsonToken value = parser.nextToken();
	        if (!value.equals(JsonToken.START_OBJECT)) {
	        	error.addMessage(etiqueta, "El objeto raíz debe ser un Object -> {}");
	        }
		} 
		catch (JSONException e) {
			error.addMessage(etiqueta, "Error: " + e.getMessage());
			DebugUtils.debug("Error", e);
		} 
		catch (JsonParseException e) {
    		JsonLocation location = e.getLocation();
    		e.getProcessor();
    		String token = e.getOriginalMessage();
    		// Strips Jackson's wording around the bad token. If the message is worded differently
    		// the replacements do nothing and the full message is kept.
    		token = token.replace("Unrecognized token '", "");
    		token = token.replace("': was expecting (JSON String, Number, Array, Object or token 'null', 'true' or 'false')", "");
    		error.addMessage(etiqueta, "El token '" + token + "' no es válido para el JSON(Línea: " + location.getLineNr() + ", Posición: " + location.getColumnNr() + ")");
        	DebugUtils.debug("Error", e);
		}
		catch (Exception e) {
			error.addMessage(etiqueta, "Error: " + e.getMessage());
			DebugUtils.debug("Error", e);
		} 
		// Messages are added only on failure or when the root is not an object.
		return error;
	}

    /**
     * True only when the whole input is one object with nothing after it. Empty input yields a
     * null token and ends up as false through the catch.
     */
    public boolean isValid(String json) {
		try {
			ObjectMapper mapper = new ObjectMapper();
	        mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
	        JsonParser parser = mapper.createParser(json);
	        JsonToken value = parser.nextToken();
	        if (!value.equals(JsonToken.START_OBJECT)) {
	        	return false;
	        }
	        // Moves to the brace that closes the root, so a following token such as the second
	        // object in "{}{}" makes the result false. A truncated object makes skipChildren throw
	        // and also yields false.
	        parser.skipChildren();
	        return parser.nextToken() == null;
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }

    /**
     * Keeps keysSetter free of duplicates and in first-set order.
     */
    private void setKeySetter(String key) {

        if( !keysSetter.contains(key) ) {
            
            keysSetter.add(key);
        }
    }

    /**
     * Only prints; nothing is returned or thrown. With expected keys [a, b] and setters called for
     * a and c, it prints b as missing and c as extra. With the other constructors keysValid is
     * empty, so every set key is printed as extra.
     */
    public void setValidKeysSetter() {
        
        keysValid.forEach(key -> {

            boolean existeSetter = keysSetter.contains(key);
            if( !existeSetter ) {

                System.out.println("La llave("+key+") falta en el JSON");
            }
        });

        keysSetter.forEach(key -> {

            boolean existeValid = keysValid.contains(key);
            if( !existeValid ) {

                System.out.println("La llave("+key+") se encuentra adicional en el JSON");
            }
        });
    }

    public void printKeys() {
        
        String key;
        for( Iterator<?> iterator = this.object.keySet().iterator(); iterator.hasNext(); ) {
            
            key = (String)iterator.next();
            System.out.println("KEY: "+key);
        }
    }

	@Override
	public String toString() {
		// An empty or null object prints as "{}" because getJSON returns null for both.
		JSONObject array = this.getJSON();
		return array != null ? array.toString() : "{}";
	}

    /**
     * The callback fills the destination passed in; its return is void, so results exist only in
     * that destination.
     */
    public interface Transformacion<ORIGEN, DESTINO> {

        public void transformar(ORIGEN origen, DESTINO destino);
    }

    /**
     * Unlike Transformacion, the callback builds and returns its own result.
     */
    public interface TransformacionMap<ORIGEN, DESTINO> {

        public DESTINO transformar(ORIGEN origen);
    }

    /**
     * A null return fails when the stream predicate unboxes it, so implementations must return
     * true or false.
     */
    public interface OnFilter<E> {

        public Boolean filter(E elemento);
    }
}
