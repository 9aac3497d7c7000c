/*
 * Turns Jackson parse error messages into shorter, mostly Spanish text. wordsUnRecognized and
 * wordsProperties cut pieces out of the message around fixed markers. numberInvalid trims and
 * translates number and encoding errors. errroDTO uses the getKeys table of expected JSON shapes,
 * together with estructura, to explain a wrongly typed key with an example.
 */
package gt.gob.sib2.feic.utils;

import com.fasterxml.jackson.databind.exc.MismatchedInputException;

import java.util.HashMap;
import java.util.Map;

public class ExceptionJsonUtils {

    /**
     * Keeps the text before the first '(' with the words Unrecognized and field blanked and
     * trimmed, so "Unrecognized field \"abc\" (class X..." gives "\"abc\"". A message without '('
     * makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public static String wordsUnRecognized(String exception){
    int tempIndex = exception.indexOf('(');
    String tempString = exception.substring(0,tempIndex);
    return tempString.replace("Unrecognized"," ").replace("field"," ").trim();
    }

    /**
     * The unexpected 'i' message is kept whole, a UTF-8 message is cut before the word byte, and
     * any other message is cut before its first colon. For example, "Invalid numeric value:
     * Leading zeroes" becomes "Invalid numeric value" and then "Valor númerico invalido".
     */
    public static String numberInvalid(String exception){
        String tempString;
        if(!exception.contains("Unexpected character ('i' (code 105))")){
            if(!exception.contains("UTF-8")){
                int tempIndex =exception.indexOf(':');
                tempString =exception.substring(0,tempIndex);
            }else{
                int tempIndex =exception.indexOf("byte");
                tempString =exception.substring(0,tempIndex).trim();
            }
        }else{
            tempString =exception;
        }
        // Replace order matters: Invalid becomes Valor first, so the later "Valor UTF-8 middle"
        // pattern only matches messages that began with "Invalid UTF-8 middle".
        return tempString.replace("Invalid","Valor").replace("numeric","númerico").replace("value","invalido")
        .replace("Unexpected character ('i' (code 105)): was expecting comma to separate Object entries","Carácter inesperado ('i' (código 105)): esperaba que la coma separara las entradas del objeto ")
        .replace("('i' (código 105))","")
        .replace("Valor UTF-8 middle","En el json se encuentran acentos (\"´\"), por lo cual el archivo debe ser guardado en formato UTF-8");
    }

    /**
     * Maps JSON key names to the container shape each must have. The values are the same three
     * labels that estructura compares against, so a new key must use one of those exact strings or
     * its example becomes "-".
     */
    public static Map<String,String> getKeys(){
         Map<String, String> temp = new HashMap<>();
         String diccionario_arreglo = "Diccionario de tipo arreglo";
         String diccionario = "Diccionario";
         String  arreglo = "Arreglo";
         temp.put("titulares" ,diccionario_arreglo);
         temp.put("productos", diccionario_arreglo);
         temp.put("perfilEconomico", diccionario);
         temp.put("infoEconomica", diccionario);
         temp.put("lugar", diccionario);
         temp.put("firmante", diccionario);
         temp.put("representante", diccionario);
         temp.put("cliente", diccionario);
         temp.put("nacionalidades", arreglo);
         temp.put("nacimiento", diccionario);
         temp.put("telefonos", arreglo);
         temp.put("residencia", diccionario);
         temp.put("datosPep", diccionario);
         temp.put("datosParienteAsociadoPep", diccionario);
         temp.put("negocioPropio", diccionario_arreglo);
         temp.put("otrosIngresos", diccionario_arreglo);
         temp.put("relacionDependencia", diccionario_arreglo);
         temp.put("fuentesIngresos", diccionario);
         temp.put("ingresos", diccionario);
         temp.put("perfilTransaccional", diccionario_arreglo);
         temp.put("principalesUbicacionesGeograficas", diccionario_arreglo);
         temp.put("otrosFirmantes", diccionario_arreglo);
         temp.put("beneficiarios", diccionario_arreglo);
         return temp;
    }

    /**
     * Returns the text from the last "property" or "properties" up to the first "])", renaming the
     * word. If neither word appears the cut starts at index 0, and a message without "])" makes
     * substring fail on -1.
     */
    public static  String wordsProperties(String exception){
        int temIndex = 0;
        boolean flag = false ;
        if(exception.contains("property")){
            temIndex = exception.lastIndexOf("property");
            flag = false;
        }else if(exception.contains("properties")){
            temIndex = exception.lastIndexOf("properties");
            flag =true;
        }

        int temIndexFinal = exception.indexOf("])");
        String tempString = exception.substring(temIndex,temIndexFinal);
        return  flag ? tempString.replace("properties","Propiedades reconocidas") : tempString.replace("property","Propiedad reconocida");
    }


    /**
     * Returns the first getKeys entry whose key occurs in the path reference, formatted with the
     * expected shape and an estructura sample. It returns an empty string when the path is null or
     * matches no key. If the path names several keys, for example titulares and nacimiento,
     * HashMap iteration order decides which one is reported.
     */
    public static  String errroDTO(MismatchedInputException e){
        Map<String, String> temp = getKeys();
        String errorDTO = "";
        for (Map.Entry<String, String> entry : temp.entrySet()) {
            if( e.getPathReference() != null && e.getPathReference().contains(entry.getKey()) ){
                errorDTO = "Error con la llave " + "\"" + '\n' + (entry.getKey())  +"\"" +"se esperaba un tipo de dato: " + entry.getValue() +'\n' +"Ejem: " + estructura(entry.getValue(),entry.getKey());
                return  errorDTO;
            }
        }
        return  errorDTO;
    }

    /**
     * Returns a JSON sample for the shape label val under key, or "-" for an unknown label. For
     * example, ("Arreglo", "telefonos") gives "telefonos": ["valor-1", "valor-2", ... ].
     */
    public static  String estructura(String val, String key){
         String diccionario_arreglo = "Diccionario de tipo arreglo";
         String diccionario = "Diccionario";
         String  arreglo = "Arreglo";
        if(val.equals(diccionario)){
            return "\"" + key+"\": {\"llave-1\" : \"valor-1\", \"llave-2\" : \"valor-2\", ... } " ;
        } else if (val.equals(diccionario_arreglo)){
            return "\"" + key+ "\": [{\"llave-1\" : \"valor-1\", ... },{\"llave-1\" : \"valor-1\", ...}] ";
        } else if (val.equals(arreglo)){
            return "\"" + key+"\": [\"valor-1\", \"valor-2\", ... ] ";
        }
        return  "-";
    }

}
