package gt.gob.sib2.scainetapiutil.json;

import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.ValidateUtils;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Clase que permite manejo estandar de errores de JSON
 */
@Setter
@Getter
@ToString
public class ErroresJson {

    /**
     * Nombre del diccionario al que pertenece el objeto destino
     */
    private String diccionario;

    /**
     * Etiqueta o llave del json donde aplica el error
     */
    private String etiqueta;

    /**
     * Mensaje de error
     */
    private Map<String, List<String>> mensajes;

    /**
     * Errores JSON Objects
     */
    private Map<String, List<ErroresJson>> errores;

    /**
     * Constructor por default vacio de la clase
     */
    public ErroresJson() {
        // Both names start as null, but the message and child maps are still created.
        this(null, null);
    }

    /**
     * Constructor de la clase
     *
     * @param diccionario Nombre del diccionario
     * @param etiqueta Etiqueta de error
     */
    public ErroresJson(String diccionario, String etiqueta) {
        this.diccionario = diccionario;
        this.etiqueta = etiqueta;
        // LinkedHashMap keeps insertion order, so show and any serialization list labels in the
        // order errors were added.
        this.mensajes = new LinkedHashMap<>();
        this.errores = new LinkedHashMap<>();
    }

    /**
     * Método que verifica igualdad entre etiquetas
     * 
     * @param o Objeto a comparar
     * @return true si el valor es igual y false si el valor no es igual
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ErroresJson erroresJson = (ErroresJson) o;
        // Equality looks only at etiqueta, so two objects with different messages or diccionario
        // but the same label are equal in sets and in list contains or remove.
        return Objects.equals(etiqueta, erroresJson.etiqueta);
    }

    /**
     * Método que calcula HashCode
     * 
     * @return Valor HashCode
     */
    @Override
    public int hashCode() {
        // Must stay in step with equals. Changing etiqueta through its setter while the object
        // sits in a hashed collection leaves it under the old hash.
        return Objects.hash(etiqueta);
    }

    /**
     * Método que permite agregar un mensaje de error
     *
     * @param etiqueta Etiqueta de error a validar
     * @param msg Mensaje de error
     */
    public void addMessage(String etiqueta, String msg) {
        // Null or empty messages are ignored, so callers can pass a message that may be empty
        // without checking first.
        if (msg != null && !msg.isEmpty()) {
            List<String> errores;
            // The first message for a label creates its list. Later messages are appended, keeping
            // their order. A null label is accepted as a key.
            if (!this.mensajes.containsKey(etiqueta)) {
                errores = new ArrayList<>();
                errores.add(msg);
                this.mensajes.put(etiqueta, errores);
            } else {
                errores = mensajes.get(etiqueta);
                // Covers a map supplied through setMensajes that holds a null list for this label.
                if (errores == null) {
                    errores = new ArrayList<>();
                }
                errores.add(msg);
                mensajes.replace(etiqueta, errores);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores con objetos hijos
     *
     * @param diccionario Nombre del diccionario
     * @param etiqueta Etiqueta de error
     * @param error Objeto ErroresJson con todos los errores del objeto
     */
    public void addErrorChild(String diccionario, String etiqueta, ErroresJson error) {
        // The child is attached only when it holds messages or errors of its own. The error
        // argument must not be null. The put replaces any earlier child under the same label,
        // unlike addErroresChild, which appends. The child's diccionario is overwritten.
        if(error.isDirty()){
            List<ErroresJson> erroresJson;
            erroresJson = new ArrayList<>();
            error.setDiccionario(diccionario);
            erroresJson.add(error);
            this.errores.put(etiqueta, erroresJson);
        }
    }

    /**
     * Método que permite agregar mensajes de errores con listas de objetos hijos
     *
     * @param diccionario Nombre del diccionario
     * @param etiqueta Etiqueta de error
     * @param errores Objeto ErroresJson con todos los errores del objeto
     */
    public void addErroresChild(String diccionario, String etiqueta, List<ErroresJson> errores) {
        // The list must not be null. An empty list adds nothing.
        if (!errores.isEmpty()) {
            List<ErroresJson> erroresDirty;
            // Only children holding errors are kept. Their diccionario is overwritten on the
            // caller's own objects.
            erroresDirty = errores.stream().filter(erroresJson -> erroresJson.isDirty()).collect(Collectors.toList());
            if(!erroresDirty.isEmpty()){
                erroresDirty.forEach((erroresJson) -> {
                    erroresJson.setDiccionario(diccionario);
                });
                List<ErroresJson> erroresJson;
                // The first batch for a label stores the filtered list itself; later batches are
                // appended to that list.
                if (!this.errores.containsKey(etiqueta)) {
                    this.errores.put(etiqueta, erroresDirty);
                } else {
                    erroresJson = this.errores.get(etiqueta);
                    if (erroresJson == null) {
                        erroresJson = new ArrayList<>();
                    }
                    erroresJson.addAll(erroresDirty);
                    this.errores.replace(etiqueta, erroresJson);
                }
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores con validación de requerido
     *
     * @param etiqueta Etiqueta de error a validar 
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param message Mensaje de error
     */
    public void addMessage(String etiqueta, IValidacionRequerid validacionRequerid, String message) {
        // The message is added only while the field is currently required. validacionRequerid must
        // not be null.
        if (validacionRequerid.isRequerid()) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridString(String etiqueta, String value, String message) {
        // An empty string counts as missing; a string of only spaces does not.
        if (value == null || value.isEmpty()) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridString(String etiqueta, IValidacionRequerid validacionRequerid, String value, String message) {
        // Like every overload taking IValidacionRequerid, no check runs at all when isRequerid is
        // false.
        if (validacionRequerid.isRequerid()) {
            isRequeridString(etiqueta, value, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridDate(String etiqueta, Date value, String message) {
        // For non-String values only null counts as missing.
        if (value == null) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridDate(String etiqueta, IValidacionRequerid validacionRequerid, Date value, String message) {
        if (validacionRequerid.isRequerid()) {
            isRequeridDate(etiqueta, value, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridBigInteger(String etiqueta, BigInteger value, String message) {
        // Only null counts as missing; zero and negative values pass.
        if (value == null) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridBigInteger(String etiqueta, IValidacionRequerid validacionRequerid, BigInteger value, String message) {
        if (validacionRequerid.isRequerid()) {
            isRequeridBigInteger(etiqueta, value, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridBigDecimal(String etiqueta, BigDecimal value, String message) {
        // Only null counts as missing; zero and negative values pass.
        if (value == null) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridBigDecimal(String etiqueta, IValidacionRequerid validacionRequerid, BigDecimal value, String message) {
        if (validacionRequerid.isRequerid()) {
            isRequeridBigDecimal(etiqueta, value, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridJSONArray(String etiqueta, JSONArrayBean value, String message) {
        // A null array or one with no elements counts as missing.
        if (value == null || value.isEmpty()) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridJSONArray(String etiqueta, IValidacionRequerid validacionRequerid, JSONArrayBean value, String message) {
        if (validacionRequerid.isRequerid()) {
            isRequeridJSONArray(etiqueta, value, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridJSONObject(String etiqueta, JSONObjectBean value, String message) {
        if (value == null || value.isEmpty()) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param value Valor a validar
     * @param message Mensaje de error
     */
    public void isRequeridJSONObject(String etiqueta, IValidacionRequerid validacionRequerid, JSONObjectBean value, String message) {
        if (validacionRequerid.isRequerid()) {
            isRequeridJSONObject(etiqueta, value, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param lenght Longitud exacta para valor
     * @param message Mensaje de error
     */
    public void isEqualsLenghtString(String etiqueta, String value, int lenght, String message) {
        // Null or empty values skip the length check, so presence has to be checked separately
        // with isRequeridString. With lenght 13, "abc" adds the message.
        if (value != null && !value.isEmpty()) {
            if (value.length() != lenght) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param jsonArray Valor a validar
     * @param length Longitud de string
     * @param message Mensaje de error
     */
    public void setValidEqualsLength(String etiqueta, JSONArrayBean jsonArray, int length, String message) {
        if (jsonArray != null && !jsonArray.isEmpty()) {
            List<String> values = jsonArray.getListString();
            // One message is added for the whole array, however many elements have the wrong
            // length. JSON nulls are not in the list and are not checked.
            List<String> existenLlavenExcedidas = values.stream().filter(key -> key.length() != length).collect(Collectors.toList());
            if (!existenLlavenExcedidas.isEmpty()) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param lenght Longitud maxima para valor
     * @param message Mensaje de error
     */
    public void isMaxLenghtString(String etiqueta, String value, int lenght, String message) {
        // Length is counted in UTF-16 chars. An empty string always passes.
        if (value != null) {
            if (value.length() > lenght) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param value Valor a validar
     * @param lenght Longitud maxima para valor
     * @param message Mensaje de error
     */
    public void isMaxLenghtBigDecimal(String etiqueta, BigDecimal value, int lenght, String message) {
        if (value != null) {
            // toPlainString avoids exponent notation, so sign, point and every digit count. For
            // example, -12.50 counts 6 characters, and 1E+3 is measured as "1000", 4 characters.
            String valueString = value.toPlainString();
            if (valueString.length() > lenght) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     * @param etiqueta Etiqueta de error
     * @param jsonArray Valor a validar
     * @param length Longitud maxima de string
     * @param message Mensaje de error
     */
    public void setValidMaxLength(String etiqueta, JSONArrayBean jsonArray, int length, String message) {
        if (jsonArray != null && !jsonArray.isEmpty()) {
            List<String> values = jsonArray.getListString();
            // One message is added for the whole array, however many elements are too long.
            List<String> existenLlavenExcedidas = values.stream().filter(key -> key.length() > length).collect(Collectors.toList());
            if (!existenLlavenExcedidas.isEmpty()) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     *
     * @param etiqueta Etiqueta de error
     * @param key Valor a validar
     * @param valueKey implementación de lógic para validación
     * @param message Mensaje de error
     */
    public void setValidExist(String etiqueta, String key, IValueKey valueKey, String message) {
        // Null or empty keys are not looked up and add no message.
        if (key != null && !key.isEmpty()) {
            if (!valueKey.isExist(key)) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param key Valor a validar
     * @param valueKey implementación de lógic para validación
     * @param message Mensaje de error
     */
    public void setValidExist(String etiqueta, IValidacionRequerid validacionRequerid, String key, IValueKey valueKey, String message) {
        if (validacionRequerid.isRequerid()) {
            setValidExist(etiqueta, key, valueKey, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     *
     * @param etiqueta Etiqueta de error
     * @param parent Valor Padre a validar
     * @param key Valor hijo a validar
     * @param valueKey implementación de lógic para validación
     * @param message Mensaje de error
     */
    public void setValidExist(String etiqueta, String parent, String key, IValueParentKey valueKey, String message) {
        // The lookup runs only when both parent and key are non-empty; otherwise no message is
        // added.
        if (parent != null && key != null && !parent.isEmpty() && !key.isEmpty()) {
            if (!valueKey.isExist(parent, key)) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite agregar mensajes de errores condicionados
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param parent Valor Padre a validar
     * @param key Valor hijo a validar
     * @param valueKey implementación de lógic para validación
     * @param message Mensaje de error
     */
    public void setValidExist(String etiqueta, IValidacionRequerid validacionRequerid, String parent, String key, IValueParentKey valueKey, String message) {
        if (validacionRequerid.isRequerid()) {
            setValidExist(etiqueta, parent, key, valueKey, message);
        }
    }

    /**
     * Método que permite agregar mensajes de errores
     *
     * @param etiqueta Etiqueta de error
     * @param jsonArray Valor a validar
     * @param valueKey implementación de lógic para validación
     * @param message Mensaje de error
     */
    public void setValidExist(String etiqueta, JSONArrayBean jsonArray, IValueKey valueKey, String message) {
        // Unlike the other overloads, jsonArray must not be null. An empty array adds nothing.
        // Every element is looked up, even after the first one fails.
        List<String> values = jsonArray.getListString();
        List<String> noExistenLlaves = values.stream().filter(key -> !valueKey.isExist(key)).collect(Collectors.toList());
        if (!noExistenLlaves.isEmpty()) {
            addMessage(etiqueta, message);
        }
    }

    /**
     * Método que permite validar nit en el objeto
     *
     * @param etiqueta Etiqueta de error
     * @param nit Valor a validar
     * @param message Mensaje de error
     */
    public void setValidNit(String etiqueta, String nit, String message) {
        // Null or empty NIT values are not validated and add no message.
        if (nit != null && !nit.isEmpty()) {
            if (!NitValidate.isValid(nit)) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite validar nit en el objeto
     *
     * @param etiqueta Etiqueta de error
     * @param validacionRequerid Objeto donde se obtiene validación
     * @param nit Valor a validar
     * @param message Mensaje de error
     */
    public void setValidNit(String etiqueta, IValidacionRequerid validacionRequerid, String nit, String message) {
        if (validacionRequerid.isRequerid()) {
            setValidNit(etiqueta, nit, message);
        }
    }

    /**
     * Método que permite validar correo en el objeto
     *
     * @param etiqueta Etiqueta de error
     * @param email Valor a validar
     * @param message Mensaje de error
     */
    public void setValidEmail(String etiqueta, String email, String message) {
        if (email != null && !email.isEmpty()) {
            if (!ValidateUtils.isEmail(email)) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que permite validar fecha
     *
     * @param etiqueta Etiqueta a validar
     * @param date Texto con formato fecha a validar
     * @param message Mensaje de error
     */
    public void setValidDateJson(String etiqueta, String date, String message) {
        if (date != null && !date.isEmpty()) {
            // Uses the same pattern as DateJsonFormat. Null or empty text is skipped.
            if (!DateUtils.isFormat(date, "yyyyMMdd")) {
                addMessage(etiqueta, message);
            }
        }
    }

    /**
     * Método que verifica si existe mensaje de errores
     * @return Si existen mensajes se retorna falso si no existen mensajes se retorna true
     */
    public boolean isOK() {
        // Counts only this object's own messages. Attached children with errors do not make this
        // false; use isJsonOK for that.
        return mensajes.isEmpty();
    }

    /**
     * Método que verifica si existe mensaje o errores
     * @return Si existen mensajes o errores se retorna falso si no existen se retorna true
     */
    public boolean isJsonOK() {
        // Children are stored through addErrorChild and addErroresChild only when they hold
        // errors, so a non-empty errores map means some descendant failed.
        return mensajes.isEmpty() && errores.isEmpty();
    }

    /**
     * Método que verifica si existen mensajes o errores
     * @return true si existen mensajes o errores
     */
    public boolean isDirty() {
        // Always the exact negation of isJsonOK.
        return !mensajes.isEmpty() || !errores.isEmpty();
    }

    /**
     * Método que muestra en consola mensajes de errores
     */
    public void show() {
        show(etiqueta, this);
    }

    /**
     * Método que muestra en consola manera recursiva mensajes de errores
     * @param etiquetaError Etiqueta de error
     * @param erroresJson Objeto donde se almacena objetos con errores
     */
    private void show(String etiquetaError, ErroresJson erroresJson) {
        // Prints this level's messages to standard output, then descends depth-first into each
        // child in insertion order. Each line shows the message's own label, not the full path.
        if (erroresJson.isDirty()) {
            erroresJson.getMensajes().forEach((etiqueta, mensajes) -> {
                mensajes.forEach((mensaje) -> {
                    System.out.println(etiqueta + ": " + mensaje);
                });
            });
            erroresJson.getErrores().forEach((etiqueta, errores) -> {
                errores.forEach((error) -> {
                    show(etiqueta, error);
                });
            });
        }
    }

}
