/*
 * Holds one validation failure (section, column label, offending value, accumulated message) and
 * also acts as the validator that produces it. A caller builds an instance with the raw value as
 * text, then calls one validarX method with a shared list. Each check appends Spanish text to
 * error; if any text was added, the instance itself is put on the list and the method returns
 * false. validarValores adds catalogue checks keyed on the quoted column label and can push a
 * second, generic entry onto the same list. Because error only grows, a second call on one
 * instance keeps the old messages and may add the instance again.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all four fields, so two
 * entries with identical text compare equal.
 */
@Data
public class ErrorDTO
{

    /**
     * Section label; the generic catalogue entries built in validarValores set it to "Valor".
     */
    private String seccion;
    /**
     * Starts empty so that each check can append with += and callers can test success with
     * isEmpty(); any non-empty value means the entry has failed.
     */
    private String error="";
    /**
     * The checked value, always held as text; the numeric constructors store its toString form,
     * which is what the length checks measure.
     */
    private String valor;
    /**
     * Label of the checked key, usually with surrounding quotes and sometimes a prefix such as La
     * llave; messages strip those pieces. validarValores matches only when the label is exactly a
     * quoted name such as "sexo" with its quotes.
     */
    private String columna;

    /**
     * Leaves seccion, valor and columna null; the validators call methods on columna, so set it
     * through the setters first.
     */
    public ErrorDTO() {
    }

    public ErrorDTO(String seccion, String columna, String valor) {
        this.seccion = seccion;
        this.columna = columna;
        this.valor = valor;
    }
    /**
     * A null Integer becomes the empty string rather than null; for example -12 becomes "-12",
     * which is three characters for validarInt's length check.
     */
    public ErrorDTO(String seccion,String columna,Integer valor) {
        this.seccion = seccion;
        this.columna = columna;
        this.valor = valor==null?"":valor.toString();
    }

    /**
     * Null becomes the empty string; otherwise toString is used, which for some scales gives
     * exponent form such as 1E+3, and those characters then count toward validarBigDecimal's
     * length.
     */
    public ErrorDTO(String seccion,String columna,BigDecimal valor)
    {
        this.seccion = seccion;
        this.columna = columna;
        this.valor = valor==null?"":valor.toString();
    }

    /**
     * A required value that is null or only whitespace gets one message and nothing else is
     * checked. Otherwise both the length and the column's catalogue are checked, and both messages
     * can pile up. Example: column "sexo" with valor "X" and longitud 1 passes the length check
     * but fails the catalogue, giving two list entries.
     */
    public boolean validarString(List<ErrorDTO> errores, boolean requerido, int longitud)
    {

        if ( requerido &&(valor == null || (valor != null && valor.trim().isEmpty())))
        {
            // The label is shown with its La llave prefix and all quotes removed, so a column
            // given as quoted sexo prints as sexo.
            error+="Valor requerido. Es una llave Obligatoria, se esperaba \""+columna.replace("La llave \"","").replace("\"","")+"\": \"valor alfanumerico\" ";

        }  else {
            // Length is measured on the untrimmed string, so surrounding spaces count; an optional
            // null value skips this check.
            if(valor != null && valor.length() > longitud)
            {
                error+="Longitud máxima superada, longitud máxima: "+longitud+", longitud del valor ingresado: "+valor.length()+". ";
            }

            // Runs only when the value is not null, and after the length check, so
            // a too-long value can collect both messages.
            if (valor != null) {
                validarValores(errores);
            }
            }
        // this is added only after all checks, so one call contributes at most one self entry plus
        // any generic entries from validarValores.
        if(!error.isEmpty()) {
            errores.add(this);
        }
        return error.isEmpty();
    }

    /**
     * Picks a branch by comparing the quoted column label, ignoring case; labels that match no
     * branch add nothing. On a disallowed value it appends a message naming the column and value
     * to error and also adds a separate generic entry to errores. Values are matched ignoring
     * case, so "f" passes for sexo. An empty optional value reaches here too and fails any
     * catalogue, for example an empty sexo.
     */
    private void validarValores(List<ErrorDTO> errores)
    {
        if(columna.equalsIgnoreCase("\"sexo\""))
        {
            if (!(valor.equalsIgnoreCase("F") || valor.equalsIgnoreCase("M")))
            {
                error+="valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                // The generic entry has its own empty error field and columna "No permitido";
                // validarString still adds this afterwards, so one failure gives two entries.
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"F\" . (ver documentacion), el valor ingresado fue"));
            }

        }else if (columna.equalsIgnoreCase("\"tipoActuacion\"") )
        {
            if(!(valor.equalsIgnoreCase("C") || valor.equalsIgnoreCase("R")))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"R\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"estadoCivil\""))
        {
            if(!(valor.equalsIgnoreCase("S") || valor.equalsIgnoreCase("C")))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"C\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"tipoDocumentoIdentificacion\""))
        {
            if(!(valor.equalsIgnoreCase("D") || valor.equalsIgnoreCase("P")))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"P\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"pep\"") || columna.equalsIgnoreCase("\"parienteAsociadoPep\""))
        {

            // Both the pep and the parienteAsociadoPep labels land here and accept only S or N.
            if(!(valor.equalsIgnoreCase("S") || valor.equalsIgnoreCase("N")))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"S\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"cpe\""))
        {
            // Unlike pep, cpe also accepts a lone hyphen.
            if(!(valor.equalsIgnoreCase("S") || valor.equalsIgnoreCase("N") || valor.equalsIgnoreCase("-")))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"S\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"parentesco\""))
        {
            // Two-letter options such as HJ and HN must match the whole value, so a value like "H"
            // fails.
            if(!(valor.equalsIgnoreCase("P") || valor.equalsIgnoreCase("M") || valor.equalsIgnoreCase("HJ") || valor.equalsIgnoreCase("HN") || valor.equalsIgnoreCase("C") || valor.equalsIgnoreCase("O") ))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"O\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"motivoAsociacion\""))
        {
            if(!(valor.equalsIgnoreCase("PR") || valor.equalsIgnoreCase("PL") || valor.equalsIgnoreCase("C") || valor.equalsIgnoreCase("N") || valor.equalsIgnoreCase("O") ))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"O\" . (ver documentacion), el valor ingresado fue"));

            }
        }else if( columna.equalsIgnoreCase("\"condicion\""))
        {
            if(!(valor.equalsIgnoreCase("N") || valor.equalsIgnoreCase("E") ))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"E\" . (ver documentacion), el valor ingresado fue"));

            }
        }    else if( columna.equalsIgnoreCase("\"sector\""))
        {
            if(!(valor.equalsIgnoreCase("PU") || valor.equalsIgnoreCase("PR") ))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"PR\" . (ver documentacion), el valor ingresado fue"));

            }
        } else if (columna.equalsIgnoreCase("\"actualizacion\""))
        {
            if(!(valor.equalsIgnoreCase("I") || valor.equalsIgnoreCase("A") ))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"A\" . (ver documentacion), el valor ingresado fue"));

            }
        } else if ((columna.equalsIgnoreCase("\"moneda\"")|| columna.equalsIgnoreCase("\"tipoMoneda\"")) )
        {
            // Membership in a fixed list of three-letter codes, checked one by one and ignoring
            // case; allowing another code means adding another equalsIgnoreCase term to this
            // expression. Example: "gtq" passes, while "GT" fails and the message shows GTQ as its
            // example.
            if(
                    !(   valor.equalsIgnoreCase("AFN")  || valor.equalsIgnoreCase("DZD") || valor.equalsIgnoreCase("AZN") || valor.equalsIgnoreCase("BHD") || valor.equalsIgnoreCase("THB") || valor.equalsIgnoreCase("PAB")
                            || valor.equalsIgnoreCase("BMD") || valor.equalsIgnoreCase("VEB") || valor.equalsIgnoreCase("VEF") || valor.equalsIgnoreCase("BOB") || valor.equalsIgnoreCase("CVE") || valor.equalsIgnoreCase("GHC")
                            || valor.equalsIgnoreCase("XOF") || valor.equalsIgnoreCase("XAF") || valor.equalsIgnoreCase("XPF") || valor.equalsIgnoreCase("CRC") || valor.equalsIgnoreCase("SVC") || valor.equalsIgnoreCase("KMF")
                            || valor.equalsIgnoreCase("BAM") || valor.equalsIgnoreCase("NIO") || valor.equalsIgnoreCase("CYP") || valor.equalsIgnoreCase("CZK") || valor.equalsIgnoreCase("GMD") || valor.equalsIgnoreCase("MKD")
                            || valor.equalsIgnoreCase("KWD") || valor.equalsIgnoreCase("SDD") || valor.equalsIgnoreCase("YUM") || valor.equalsIgnoreCase("JOD") || valor.equalsIgnoreCase("LYD") || valor.equalsIgnoreCase("CSD")
                            || valor.equalsIgnoreCase("DJF")||valor.equalsIgnoreCase("STD") || valor.equalsIgnoreCase("AUD") || valor.equalsIgnoreCase("BZD") || valor.equalsIgnoreCase("CAD") || valor.equalsIgnoreCase("BSD") || valor.equalsIgnoreCase("BBD")
                            || valor.equalsIgnoreCase("BND")||valor.equalsIgnoreCase("FJD")|| valor.equalsIgnoreCase("GYD")|| valor.equalsIgnoreCase("HKD")|| valor.equalsIgnoreCase("KYD") || valor.equalsIgnoreCase("SBD")
                            || valor.equalsIgnoreCase("NAD")|| valor.equalsIgnoreCase("NZD")|| valor.equalsIgnoreCase("TWD")|| valor.equalsIgnoreCase("SGD")|| valor.equalsIgnoreCase("TTD")|| valor.equalsIgnoreCase("ZWD")
                            || valor.equalsIgnoreCase("XCD") || valor.equalsIgnoreCase("USD") || valor.equalsIgnoreCase("JMD") || valor.equalsIgnoreCase("LRD") || valor.equalsIgnoreCase("VND") || valor.equalsIgnoreCase("GRD")
                            || valor.equalsIgnoreCase("AMD") || valor.equalsIgnoreCase("PTE") || valor.equalsIgnoreCase("ETB") || valor.equalsIgnoreCase("EUR") || valor.equalsIgnoreCase("HUF") || valor.equalsIgnoreCase("CDF")
                            || valor.equalsIgnoreCase("BIF") || valor.equalsIgnoreCase("GNF") || valor.equalsIgnoreCase("LUF") || valor.equalsIgnoreCase("FRF") || valor.equalsIgnoreCase("CHF") || valor.equalsIgnoreCase("XFO")
                            || valor.equalsIgnoreCase("HTG") || valor.equalsIgnoreCase("PYG") || valor.equalsIgnoreCase("ANG") || valor.equalsIgnoreCase("AWG") || valor.equalsIgnoreCase("NLG") || valor.equalsIgnoreCase("SRG")
                            || valor.equalsIgnoreCase("UAH") || valor.equalsIgnoreCase("ISK") || valor.equalsIgnoreCase("IRR") || valor.equalsIgnoreCase("IQD") || valor.equalsIgnoreCase("KES") || valor.equalsIgnoreCase("PGK")
                            || valor.equalsIgnoreCase("LAK") || valor.equalsIgnoreCase("SEK") || valor.equalsIgnoreCase("DKK") || valor.equalsIgnoreCase("NOK") || valor.equalsIgnoreCase("EEK") || valor.equalsIgnoreCase("HRK")
                            || valor.equalsIgnoreCase("ZMK") || valor.equalsIgnoreCase("MWK") || valor.equalsIgnoreCase("AOA") || valor.equalsIgnoreCase("MMK") || valor.equalsIgnoreCase("GEL") || valor.equalsIgnoreCase("LVL")
                            || valor.equalsIgnoreCase("ALL") || valor.equalsIgnoreCase("HNL") || valor.equalsIgnoreCase("SLL") || valor.equalsIgnoreCase("ROL") || valor.equalsIgnoreCase("BGN") || valor.equalsIgnoreCase("GIP")
                            || valor.equalsIgnoreCase("FKP") || valor.equalsIgnoreCase("SHP") || valor.equalsIgnoreCase("EGP") || valor.equalsIgnoreCase("GBP") || valor.equalsIgnoreCase("IEP") || valor.equalsIgnoreCase("LBP")
                            || valor.equalsIgnoreCase("SYP") || valor.equalsIgnoreCase("SZL") || valor.equalsIgnoreCase("MTL") || valor.equalsIgnoreCase("ITL") || valor.equalsIgnoreCase("LTL") || valor.equalsIgnoreCase("LSL")
                            || valor.equalsIgnoreCase("MGF") || valor.equalsIgnoreCase("MYR") || valor.equalsIgnoreCase("TMM") || valor.equalsIgnoreCase("MZM") || valor.equalsIgnoreCase("MDL") || valor.equalsIgnoreCase("MAD")
                            || valor.equalsIgnoreCase("BOV") || valor.equalsIgnoreCase("NGN") || valor.equalsIgnoreCase("ERN") || valor.equalsIgnoreCase("ILS") || valor.equalsIgnoreCase("BTN") || valor.equalsIgnoreCase("PEN")
                            || valor.equalsIgnoreCase("XAU") || valor.equalsIgnoreCase("MRO") || valor.equalsIgnoreCase("TOP") || valor.equalsIgnoreCase("XPD") || valor.equalsIgnoreCase("MOP") || valor.equalsIgnoreCase("ARS")
                            || valor.equalsIgnoreCase("CLP") || valor.equalsIgnoreCase("COP") || valor.equalsIgnoreCase("CUP") || valor.equalsIgnoreCase("GWP") || valor.equalsIgnoreCase("DOP") || valor.equalsIgnoreCase("PHP")
                            || valor.equalsIgnoreCase("MXN") || valor.equalsIgnoreCase("UYU") || valor.equalsIgnoreCase("XAG") || valor.equalsIgnoreCase("XPT") || valor.equalsIgnoreCase("BWP") || valor.equalsIgnoreCase("QAR")
                            || valor.equalsIgnoreCase("GTQ") || valor.equalsIgnoreCase("ZAR") || valor.equalsIgnoreCase("BRL") || valor.equalsIgnoreCase("OMR") || valor.equalsIgnoreCase("KHR") || valor.equalsIgnoreCase("BYR")
                            || valor.equalsIgnoreCase("RUR") || valor.equalsIgnoreCase("RUB") || valor.equalsIgnoreCase("MVR") || valor.equalsIgnoreCase("INR") || valor.equalsIgnoreCase("MUR") || valor.equalsIgnoreCase("NPR")
                            || valor.equalsIgnoreCase("SCR") || valor.equalsIgnoreCase("LKR") || valor.equalsIgnoreCase("PKR") || valor.equalsIgnoreCase("IDR") || valor.equalsIgnoreCase("RWF") || valor.equalsIgnoreCase("SAR")
                            || valor.equalsIgnoreCase("XDR") || valor.equalsIgnoreCase("UGX") || valor.equalsIgnoreCase("SKK") || valor.equalsIgnoreCase("KGS") || valor.equalsIgnoreCase("SOS") || valor.equalsIgnoreCase("TJS")
                            || valor.equalsIgnoreCase("BDT") || valor.equalsIgnoreCase("WST") || valor.equalsIgnoreCase("TZS") || valor.equalsIgnoreCase("KZT")|| valor.equalsIgnoreCase("TPE") || valor.equalsIgnoreCase("SIT")
                            || valor.equalsIgnoreCase("MNT") || valor.equalsIgnoreCase("TND") || valor.equalsIgnoreCase("TRY") || valor.equalsIgnoreCase("TRL") || valor.equalsIgnoreCase("AED") || valor.equalsIgnoreCase("XFU") || valor.equalsIgnoreCase("UZS")|| valor.equalsIgnoreCase("VUV") || valor.equalsIgnoreCase("KRW")|| valor.equalsIgnoreCase("YER")|| valor.equalsIgnoreCase("JPY")|| valor.equalsIgnoreCase("CNY")|| valor.equalsIgnoreCase("PLN")


                    ))
            {
                error += "valor no permitido: \"" + columna + "\": \"" + valor + "\"(vea documentacion para opciones validas)";
                errores.add(new ErrorDTO("Valor", "No permitido", "El valor del campo no corresponde con valores admitidos, Se esperaba Ej: \"" + columna + "\": \"GTQ\" . (ver documentacion), el valor ingresado fue"));
            }
        }

    }

    /**
     * Uses the same required and length rules as the other overload, but checks membership in the
     * caller's arreglo instead of the built-in catalogues. The membership check runs only for
     * non-blank values, so an optional blank value passes, and messages strip the En la llave
     * prefix instead. The search is a case-insensitive linear scan that stops at the first match;
     * an empty arreglo rejects every non-blank value.
     */
    public boolean validarString(List<ErrorDTO> errores, boolean requerido, int longitud, List<String> arreglo)
    {

        if ( requerido && (valor == null || (valor != null && valor.trim().isEmpty())))
        {
            error+="Valor requerido. \""+columna.replace("En la llave \"","").replace("\"","")+"\" Es una llave Obligatoria.";

        }  else {
            // Length counts the raw string including spaces and is independent of the membership
            // check below, so both messages can be collected.
            if(valor != null && valor.length() > longitud)
            {
                error+="Longitud máxima superada en la llave \""+columna.replace("En la llave \"","").replace("\"","")+"\", longitud máxima: "+longitud+", longitud del valor ingresado: "+valor.length()+". ";
            }

            if(valor != null && !valor.trim().isEmpty())
            {
                boolean encontrado = false;

                for(String string:arreglo)
                {
                    if (string.equalsIgnoreCase(valor)){
                        encontrado = true;
                        break;
                    }
                }

                if (!encontrado) {
                    error+="El valor ingresado \""+valor+"\" no es un opción válida. se esperaba Ej: \""+columna.replace("En la llave \"","").replace("\"","")+"\":\"valor\" (ver documentacion)";
                    // As in validarValores, a failed lookup yields one generic entry here and this
                    // instance below, two entries in total.
                    errores.add(new ErrorDTO("Valor", "No permitido", "El valor de la llave  \""+columna.replace("En la llave \"","").replace("\"","")+"\" no es un opción válida. verifique la documentacion para ver las opciones validas, Ej: \""+columna.replace("En la llave \"","").replace("\"","")+"\":\"valor\""));
                }
            }
        }
        if(!error.isEmpty()) {
            errores.add(this);
        }
        return error.isEmpty();
    }

    /**
     * The parameter valor shadows the field: the required, sign and range checks use the Integer
     * argument, while the length check reads the text field set by the constructor, so both should
     * describe the same number. Example: argument -5, text "-5", positivo true, maximo 3 and
     * longitud 1 append the negative, length (2 > 1) and range messages in one call.
     */
    public boolean validarInt(List<ErrorDTO> errores, boolean requerido,int longitud, boolean positivo, Integer valor, Integer maximo)
    {

        if ( requerido &&  valor == null )
        {
            // Only the Llave prefix is replaced by a quote, so the quoted column name stays in the
            // message.
            error+="Valor requerido. Es una llave Obligatoria, se esperaba \""+columna.replace("Llave \"","\"")+"\": 2 ";
        }else if(valor !=null){

            if (positivo && valor<0){
                error+="El valor no puede ser negativo. ";
            }

            // A minus sign counts as a character here.
            if (this.valor.length() > longitud ){
                error+="Longitud máxima superada, longitud máxima: "+longitud+", longitud del valor ingresado: "+this.valor.length()+". ";
            }

            // When maximo is given the value must lie in 1..maximo inclusive; for maximo 3, values
            // 0 and 4 fail and 1 to 3 pass. A null maximo skips this check.
            if (maximo != null  && (valor > maximo || valor < 1)) {
                error+="El valor del campo no es una opción válida. valor debe estar comprendido entre 1 y "+maximo+". ";
            }
        }
        if (!error.isEmpty()) {
            errores.add(this);
        }
        return error.isEmpty();
    }

    /**
     * Like validarInt, the sign check uses the BigDecimal argument while the length check uses the
     * text field, and a null argument for an optional value returns true without any checks.
     * Example: text "123.45" has length 5 once the point is removed, so longitud 5 passes and 4
     * fails.
     */
    public boolean  validarBigDecimal(List<ErrorDTO> errores, boolean requerido,int longitud, boolean positivo, BigDecimal valor )
    {

        if ( requerido &&  valor == null )
        {
            error+="Valor requerido. "+columna.replace("La llave \"","").replace("\"","")+" Es una llave Obligatoria. ";
        }else if(valor !=null){

            // compareTo returns -1 only when the value is below zero, so zero passes the
            // non-negative rule.
            if (positivo && valor.compareTo(new BigDecimal(0))==-1){
                error+="El valor no puede ser negativo. ";
            }

            // el separador decimal no cuenta para la longitud
            int longitudValor = this.valor.replace(".","").length();
            // A minus sign still counts: "-1.5" measures 3.
            if (longitudValor > longitud){
                error+="Longitud máxima superada, longitud máxima: "+longitud+", longitud del valor ingresado: "+longitudValor+". ";
            }
        }
        if (!error.isEmpty()) {
            errores.add(this);
        }
        return error.isEmpty();
    }
    /**
     * A required value that is null or blank fails with one message. Otherwise the text is checked
     * against the yyyyMMdd pattern through DateUtils.isFormat, whose boolean result decides
     * validity. For an optional value the check runs only when the value is non-null and
     * non-empty, so absent optional dates pass. The two branches differ only in message wording.
     */
    public boolean  validarFecha(List<ErrorDTO> errores, boolean requerido)
    {
        if ( requerido &&  (valor == null || (valor != null && valor.trim().isEmpty())))
        {
            error+="Valor requerido. "+columna.replace("La llave \"","").replace("\"","")+" Es una llave Obligatoria. ";
        }else
        {
            if (requerido)
            {

                // The format check runs only while error is still empty, so earlier messages on
                // this instance suppress it.
                if(error.isEmpty())
                {
                    boolean valid= DateUtils.isFormat(valor,"yyyyMMdd");
                    if(!valid)
                    {
                        error+="Fecha inválida. Formato invalido. ";

                    }
                }
                if(!error.isEmpty())
                {
                    errores.add(this);
                }
            }else {
                if (valor!=null && error.isEmpty() && !valor.isEmpty()) {
                    boolean valid = DateUtils.isFormat(valor, "yyyyMMdd");
                    if (!valid) {
                        error += "Fecha inválida. Formato no valido.  ";
                    }


                }
                if(!error.isEmpty()) {
                    errores.add(this);
                }
            }
        }
        return error.isEmpty();
    }

    /**
     * Fails only on a list with zero elements, and the elements themselves are not inspected; the
     * message shows the column label without its El arreglo prefix and quotes.
     */
    public boolean validarListaRequerida(List<ErrorDTO> errores, List lista){
       if(lista.size()==0){
           error+="Valor requerido. La lista "+columna.replace("El arreglo \"","").replace("\"","")+" debe tener al menos 1 elemento. ";
       }

        if (!error.isEmpty() ) {
            errores.add(this);
        }
        return error.isEmpty();
    }
    /**
     * Only null is rejected; any non-null object passes without its contents being examined.
     */
    public boolean validarObjetoRequerido(List<ErrorDTO> errores, Object objeto){
        if(objeto==null){
            error+="Valor requerido. El diccionario "+columna.replace("La llave \"","").replace("\"","")+" no puede ser nulo. ";
        }

        if (!error.isEmpty() ) {
            errores.add(this);
        }
        return error.isEmpty();
    }
    /**
     * Appends its message unconditionally, so it always adds this to the list and always returns
     * false; whether it applies is decided entirely by the caller.
     */
    public boolean validarRepresentanteTipoActuacion(List<ErrorDTO> errores){
        error+="Valores obligatorios faltantes, porfavor revise la estructura del objeto \"representante\" o quizo enviar representante null Ej: \"representante\": null ";
        if (!error.isEmpty() ) {
            errores.add(this);
        }
        return error.isEmpty();
    }
}
