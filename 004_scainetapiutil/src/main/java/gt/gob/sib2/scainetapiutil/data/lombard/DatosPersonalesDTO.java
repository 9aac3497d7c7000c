/*
 * Holds a person's personal-data record as a Lombok data object and checks it field by field,
 * adding an ErrorDTO to a caller-supplied list for each problem instead of stopping at the first.
 * The all-arguments constructor copies its arguments into the fields and reformats only the birth
 * date, through DateUtils. validar first tests the name fields. If that test fails, it adds only
 * two generic errors. Otherwise it runs an ErrorDTO check for each field and hands the birth
 * place, residence, PEP data and related-person data to their own validar methods, passing down
 * the lists of countries, departments and municipalities and lengthening the section label.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import lombok.Data;

@Data
public class DatosPersonalesDTO {
    private String primerApellido;
    private String segundoApellido ;
    private String apellidoCasada ;
    private String primerNombre ;
    private String segundoNombre ;
    private String otrosNombres ;
    private String fechaNacimiento  ;
    private List<String> nacionalidades ;
    private LugarDTO nacimiento ;
    private Integer condicionMigratoria ;
    private String otraCondicionMigratoria  ;
    private String sexo  ;
    private String estadoCivil ;
    private String profesionOficio ;
    private String tipoDocumentoIdentificacion  ;
    private String numeroDocumentoIdentificacion  ;
    private String emisionPasaporte ;
    private String nit ;
    private List<BigDecimal> telefonos ;
    private String email ;
    private String direccionResidencia ;
    private LugarDTO residencia ;
    /**
     * validar compares pep and parienteAsociadoPep with S, ignoring case, to decide whether
     * datosPep and datosParienteAsociadoPep are checked.
     */
    private String pep ;
    private DatosPEPDTO datosPep ;
    private String parienteAsociadoPep ;
    private List<ParienteAsociadoPEPDTO> datosParienteAsociadoPep ;
    private String cpe ;

    /**
     * Written out because declaring the all-arguments constructor removes the no-argument
     * constructor Java would otherwise supply.
     */
    public DatosPersonalesDTO() {
    }

    /**
     * The last parameters run pEP, cPE, parienteAsociadoPEP, datosPEPDTO and then the relative
     * list, which is not the field order, so positional callers must follow this signature.
     */
    public DatosPersonalesDTO(String primerApellido, String segundoApellido, String apellidoCasada,
    String primerNombre, String segundoNombre, String otrosNombres, String fechaNacimiento, List<String> nacionalidades,
    LugarDTO nacimiento, Integer condicionMigratoria, String otraCondicionMigratoria, String sexo, String estadoCivil,
    String profesionOficio, String tipoDocumentoIdentificacion, String numeroDocumentoIdentificacion,
    String emisionPasaporte, String nit, List<BigDecimal> telefonos, String email, String direccionResidencia,
    LugarDTO residencia, String pEP, String cPE, String parienteAsociadoPEP, DatosPEPDTO datosPEPDTO,
    List<ParienteAsociadoPEPDTO> datosParienteAsociadoPep) {
        
        this.primerApellido = primerApellido;
        this.segundoApellido = segundoApellido;
        this.apellidoCasada = apellidoCasada;
        this.primerNombre = primerNombre;
        this.segundoNombre = segundoNombre;
        this.otrosNombres = otrosNombres;
        // Only this argument is converted, via DateUtils.getFormatDate with the patterns
        // dd/MM/yyyy and yyyyMMdd; every other argument, lists included, is assigned as the same
        // reference.
        this.fechaNacimiento = DateUtils.getFormatDate(fechaNacimiento, "dd/MM/yyyy", "yyyyMMdd");
        this.nacionalidades = nacionalidades;
        this.nacimiento = nacimiento;
        this.condicionMigratoria = condicionMigratoria;
        this.otraCondicionMigratoria = otraCondicionMigratoria;
        this.sexo = sexo;
        this.estadoCivil = estadoCivil;
        this.profesionOficio = profesionOficio;
        this.tipoDocumentoIdentificacion = tipoDocumentoIdentificacion;
        this.numeroDocumentoIdentificacion = numeroDocumentoIdentificacion;
        this.emisionPasaporte = emisionPasaporte;
        this.nit = nit;
        this.telefonos = telefonos;
        this.email = email;
        this.direccionResidencia = direccionResidencia;
        this.residencia = residencia;
        this.pep = pEP;
        this.cpe = cPE;
        this.parienteAsociadoPep = parienteAsociadoPEP;
        this.datosPep = datosPEPDTO;
        this.datosParienteAsociadoPep = datosParienteAsociadoPep;
    }

    /**
     * Problems are recorded by adding to errores, sometimes directly with add, so it must be a
     * non-null mutable list; paises, departamentos and municipios are only passed on to ErrorDTO
     * and LugarDTO checks.
     */
    public void validar( String seccion, List<ErrorDTO> errores, List<String> paises, List<String> departamentos, List<String> municipios){
        // Since primerApellido is already non-null, the test reduces to this: a blank
        // primerApellido, segundoApellido or primerNombre passes only when the next name field is
        // non-null, and segundoNombre may be null but not blank. Example: primerApellido "" with
        // segundoApellido null fails, while primerApellido "Lopez" with every other field null
        // passes.
        if(primerApellido != null && (primerApellido==null || !primerApellido.trim().isEmpty() || segundoApellido !=null) && 
        (segundoApellido==null || !segundoApellido.trim().isEmpty() || primerNombre !=null) && 
        (primerNombre==null || !primerNombre.trim().isEmpty() || segundoNombre !=null) && 
        (segundoNombre==null || !segundoNombre.trim().isEmpty())){
            // The name fields are checked in a fixed order, so their entries reach errores in that
            // order; apellidoCasada and otrosNombres pass the flag false, and the other four pass
            // true.
            new ErrorDTO(seccion,"\"primerApellido\"",primerApellido).validarString(errores,true, 15);
            new ErrorDTO(seccion,"\"segundoApellido\"",segundoApellido).validarString(errores,true, 15);
            new ErrorDTO(seccion, "\"apellidoCasada\"",apellidoCasada).validarString(errores,false, 15);
            new ErrorDTO(seccion, "\"primerNombre\"",primerNombre).validarString(errores,true, 15);
            new ErrorDTO(seccion,  "\"segundoNombre\"",segundoNombre).validarString(errores,true, 15);
            new ErrorDTO(seccion,  "\"otrosNombres\"",otrosNombres).validarString(errores,false, 30);
            new ErrorDTO(seccion,  "La llave \"fechaNacimiento\"",fechaNacimiento).validarFecha(errores,true);
            
            // A null list gets one check with an empty value and the flag false. A non-empty list
            // checks each element against paises, with ", en el arreglo" added to the section. An
            // empty list adds a direct error asking for at least one element.
            if(nacionalidades == null){
                new ErrorDTO(seccion,  "\"nacionalidades\"","").validarString(errores,false, 2, paises);
            }else if(nacionalidades.size()>0){
                for(String string : nacionalidades){
                    new ErrorDTO(seccion + ", en el arreglo", "nacionalidades",string).validarString(errores,false, 2, paises);
                }
            }else{
                errores.add(new ErrorDTO(seccion, "La llave \"nacionalidades\"", "Es un arreglo, debe poseer al menos un elemento Ej: \"nacionalidades\": [\"GT\"] (ver documentacion Diccionario datos personales)."));
            }
            
            // A null nacimiento adds two entries: the object check and an explicit message. A
            // nacimiento without pais adds one message. In both cases condicionMigratoria and
            // otraCondicionMigratoria are not checked.
            if(nacimiento == null){
                new ErrorDTO(seccion,  "La llave \"nacimiento\"","").validarObjetoRequerido(errores,nacimiento);
                errores.add(new ErrorDTO(seccion,  "Llave \"nacimiento\"", "Se esperaba \"nacimiento\": {Diccionario lugar} "));
            }else if(nacimiento.getPais() !=null){
                nacimiento.validar(seccion + ", en la llave \"nacimiento\"", errores,true,paises, departamentos, municipios);
                // The flag is true whenever the birth country is not GT, ignoring case; for
                // example, pais "gt" gives false and "MX" gives true.
                new ErrorDTO(seccion,  "Llave \"condicionMigratoria\"",condicionMigratoria).validarInt(errores,!nacimiento.getPais().equalsIgnoreCase("GT"),1,true,condicionMigratoria,8);
                // The null test comes before == 8, so a missing condicionMigratoria yields a false
                // flag rather than a NullPointerException from unboxing.
                new ErrorDTO(seccion,  "\"otraCondicionMigratoria\"", otraCondicionMigratoria).validarString(errores,condicionMigratoria != null && condicionMigratoria == 8,100);

            }else{
                errores.add(new ErrorDTO(seccion,  "La llave \"nacimiento\"", "Debe poseer un diccionario de tipo \"Lugar\" con llaves \"Pais\", (\"Departamento\" y \"Municipio\" son obligatorios si el pais es \"GT\")"));
            }
            
            new ErrorDTO(seccion, "\"sexo\"",sexo).validarString(errores,true, 1);
            new ErrorDTO(seccion, "\"estadoCivil\"",estadoCivil).validarString(errores,true, 1);
            new ErrorDTO(seccion, "\"profesionOficio\"",profesionOficio).validarString(errores,true, 100);
            new ErrorDTO(seccion, "\"tipoDocumentoIdentificacion\"",tipoDocumentoIdentificacion).validarString(errores,true, 1);
            new ErrorDTO(seccion, "\"numeroDocumentoIdentificacion\"",numeroDocumentoIdentificacion).validarString(errores,true, 20);
            // The flag is true only when tipoDocumentoIdentificacion is P in either case; a null
            // type gives false.
            new ErrorDTO(seccion, "\"emisionPasaporte\"",emisionPasaporte).validarString(errores,(tipoDocumentoIdentificacion!=null && tipoDocumentoIdentificacion.equalsIgnoreCase("P")),2, paises);

            new ErrorDTO(seccion, "\"nit\"",nit).validarString(errores,false,20);
            // A null list still runs both checks: one element check with an empty value and null,
            // then the list check on a new empty LinkedList. A non-null empty list skips the loop
            // and gets only the list check.
            if(telefonos == null){
                new ErrorDTO(seccion,  "La llave \"telefonos\"","").validarBigDecimal(errores,true,15, true, null);
                new ErrorDTO(seccion,  "El arreglo \"telefonos\"","").validarListaRequerida(errores, new LinkedList<BigDecimal>());
            }else {
                for(BigDecimal bigDecimal : telefonos){
                    new ErrorDTO(seccion,  "La llave \"telefonos\"",bigDecimal).validarBigDecimal(errores,true, 15, true, bigDecimal);
                }
                new ErrorDTO(seccion,  "El arreglo \"telefonos\"","").validarListaRequerida(errores, telefonos);
            }
            new ErrorDTO(seccion, "\"email\"",email).validarString(errores, false, 100);
            new ErrorDTO(seccion, "\"direccionResidencia\"",direccionResidencia).validarString(errores, true, 400);

            


            //Validar depende de pais de nacimiento
            if(nacimiento !=null && nacimiento.getPais() !=null){
                // Residence checks run only when nacimiento and its pais exist. A pais of GT adds
                // the object check on residencia, and a present residencia is validated with a
                // flag that is true only for GT.
                if(nacimiento.getPais().equalsIgnoreCase("GT")){
                    new ErrorDTO(seccion,  "La llave \"residencia\"","").validarObjetoRequerido(errores,residencia);
                }
                if(residencia != null){
                    residencia.validar(seccion + ", en la llave \"residencia\"", errores, nacimiento.getPais().equalsIgnoreCase("GT"), paises, departamentos, municipios);
                    
                }
            }
            
            new ErrorDTO(seccion, "\"PEP\"", pep).validarString(errores, true, 1);
            if(pep!=null && pep.equalsIgnoreCase("S")){
                // When pep is S, there are three outcomes. A null datosPep adds two entries. If
                // entidad, puestoDesempenia, paisEntidad and origenRiqueza are all null, one
                // summary error is added. Any other case delegates to datosPep.validar, and the
                // flag passed there is always true in this branch.
                if(datosPep == null){
                    new ErrorDTO(seccion,  "La llave \"datosPep\"","").validarObjetoRequerido(errores,datosPep);
                    errores.add(new ErrorDTO(seccion,  "La llave \"datosPep\"", "Se vuelve obligatoria cuando \"pep\": \"S\" (ver documentacion), La llave \"datosPep\":{Diccionario datos PEP}"));
                }else if(datosPep.getEntidad() == null && datosPep.getPuestoDesempenia() == null && datosPep.getPaisEntidad() == null && datosPep.getOrigenRiqueza() == null){
                    errores.add(new ErrorDTO(seccion,  "La llave \"datosPep\"", "Se requieren las llaves obligatorias: (entidad, puestoDesempenia, paisEntidad, origenRiqueza) (ver documentacion Diccionario datos PEP)"));
                }else{
                    datosPep.validar(seccion +", en el diccionario \"datosPeP\"", errores, pep.equalsIgnoreCase("S"));
                }
            }
            new ErrorDTO(seccion, "\"parienteAsociadoPEP\"", parienteAsociadoPep).validarString(errores, true, 1);
            if(parienteAsociadoPep != null && parienteAsociadoPep.equalsIgnoreCase("S")){
                // When parienteAsociadoPep is S, the list must exist and hold at least one
                // element. Each null element adds its own error and the loop goes on, so [null, x,
                // null] gives two errors plus the checks on x. The flag passed to each element is
                // always true here.
                if(datosParienteAsociadoPep != null){
                    if(datosParienteAsociadoPep.size()>0){
                        for(ParienteAsociadoPEPDTO pEPDTO : datosParienteAsociadoPep){
                            if(pEPDTO == null){
                                errores.add(new ErrorDTO(seccion,  "El arreglo \"datosParienteAsociadoPep\"", "No debe contener elementos nulos, cada elemento debe ser del tipo: Diccionario pariente/asociado PEP, (ver documentacion). "));
                            }else{
                                pEPDTO.validar(seccion +", en el diccionario \"datosParienteAsociadoPep\"", errores, parienteAsociadoPep.equalsIgnoreCase("S"));   
                            }
                        }
                    }else{
                        errores.add(new ErrorDTO(seccion,  "La llave \"datosParienteAsociadoPep\"", "Al colocar parienteAsociadoPEP: \"S\", El arreglo de \"datosParienteAsociadoPep\" debe poseer al menos un elemento del tipo: Diccionario pariente/asociado PEP, (ver documentacion). "));
                    }
                }else{
                    errores.add(new ErrorDTO(seccion,  "La llave \"datosParienteAsociadoPep\"", "Al colocar parienteAsociadoPEP: \"S\", debe existir arreglo de \"datosParienteAsociadoPep\":[{Diccionario pariente/asociado PEP}] (ver documentacion). "));
                }
            }
            new ErrorDTO(seccion,  "\"CPE\"",cpe).validarString(errores,true, 1);

        }else{
            // Reached when the name test fails; no other field or nested dictionary is checked, so
            // these two generic entries are all that validar adds.
            errores.add(new ErrorDTO(seccion,  "Diccionario datos personales", "LLaves obligatorias faltantes: (primerApellido, segundoApellido, primerNombre, etc)  ver documentacion para ver opciones (seccion Diccionario datos personales). "));
            errores.add(new ErrorDTO(seccion, "Diccionario datos personales", "El diccionario contienen, en caso no tiene información a sobre cliente enviar valor vacío. Ej: \"campo\": null (ver documentacion para ver opciones.)"));
        }
        
    }

    
}
