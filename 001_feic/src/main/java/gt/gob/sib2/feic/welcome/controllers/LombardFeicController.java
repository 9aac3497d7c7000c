/*
 * Turns a FEIC document, given as XML with an xfa:data block or as JSON, into the JSON layout of
 * the Lombard form DTOs, translating numeric codes into letters when the detected version requires
 * it. The constructor records the source kind and detects the version from text markers; every
 * later code translation reads that version, so each instance serves one document. For XML,
 * obtnerJSON cuts out the data block, walks it with the string helpers subXML, contarHijos,
 * excluir, toInt and toBD, and serialises the DTO tree with Jackson. For JSON,
 * numericoToAlfanumerico(String) and reformarEstructurav5 rewrite the records in place through
 * camposMinimos and transformEstructurav2.
 */
package gt.gob.sib2.feic.welcome.controllers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import gt.gob.sib2.feic.services.Lombard;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosBeneficiarioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosFirmanteDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosTitularDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.DatosPEPDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.DatosPersonalesDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.FormularioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.InformacionEconomicaInicialDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.InformacionNegocioPropioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.InformacionOtrosIngresosDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.InformacionRelacionDependenciaDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.IngresosDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.LugarDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.ParienteAsociadoPEPDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.PerfilEconomicoNegocioPropioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.PerfilEconomicoOtrosIngresosDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.PerfilEconomicoRelacionDependenciaDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.PerfilEconomicoTransaccionalDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.PerfilTransaccionalDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.ProductosServicioDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds the source kind and detected version of a single document; the version is fixed in the
 * constructor and read by every code translation, so a new instance is needed for each document.
 */
public class LombardFeicController implements Lombard {
    /**
     * Version code from Commons.VersionFeic chosen by setVersion; VERSION_1 and VERSION_2 switch
     * numericoToAlfanumerico to its numeric-to-letter tables, while any other value leaves most
     * codes unchanged.
     */
    private Integer version;
    /**
     * Either "pdf" or "json"; setVersion compares it to "pdf" to decide whether to search for XML
     * tags or to parse JSON.
     */
    private String feic;
    /**
     * Raw text passed to the constructor; obtnerJSON receives its input as a parameter and does
     * not read this field.
     */
    private String xml;

    /**
     * Constructor de la clase
     *
     * @param feic true si se captura desde la versión PDF format,
     *             false si es desde una versión web.
     * @param xml variable que contiene el XML de la FEIC.
     */
    public LombardFeicController(boolean feic, String xml) {
        // Must be assigned before setVersion runs, because setVersion branches on this field and
        // would call equalsIgnoreCase on a null feic otherwise.
        this.feic = feic ? "pdf" : "json";
        setVersion(xml);
        this.xml = xml;
    }

    /**
     * Returns the untouched constructor input, not the trimmed xfa:data text that obtnerJSON works
     * on.
     */
    public String getXML(){
        return xml;
    }

    /**
     * Método que obtiene la versión del back end de la variable XML.
     *
     * @param xml variable que contiene el XML de la FEIC.
     */
    private void setVersion(String xml) {
        // The XML checks run in order and the first match wins: any occurrence of otroIngresos
        // gives VERSION_3 even when a clienteActua of 1 or 2 is also present.
        if (feic.equalsIgnoreCase("pdf")) {
            if(xml.contains("otroIngresos")) {
                this.version = Commons.VersionFeic.VERSION_3;
            } else if(xml.contains("<clienteActua>?</clienteActua>".replace("?","1"))
                    || xml.contains("<clienteActua>?</clienteActua>".replace("?","2"))){
                // The two searched strings are the literal tags <clienteActua>1</clienteActua> and
                // <clienteActua>2</clienteActua>, built by replacing the ? placeholder; a value
                // with spaces or any other code falls through to VERSION_5.
                this.version = Commons.VersionFeic.VERSION_2;
            } else {
                this.version = Commons.VersionFeic.VERSION_5;
            }
        } else {
            // The key is searched together with its quotes, so a longer name such as otroIngresosX
            // does not match; this is a plain text search, done before any parsing.
            if (xml.contains("\"otroIngresos\"")){
                //Tiene Infoeconomica
                version = Commons.VersionFeic.VERSION_3;
            } else {
                // Reached only when the marker is absent; the text is parsed and the version is
                // taken from the first element of the titulares array alone, so later titulares
                // are not consulted.
                JSONObjectBean jsonObejct = new JSONObjectBean(xml);
                JSONArrayBean arrayBean = jsonObejct.getJSONArray("titulares");
                // The (Object) cast makes String.valueOf use its Object overload, so a numeric 1
                // and a string "1" compare alike below, and a null value becomes the text "null",
                // which selects VERSION_5.
                String tipo = String.valueOf((Object) arrayBean.getListJSONObject().get(0).getObject("tipoActuacion"));
                if(tipo.equalsIgnoreCase("1") || tipo.equalsIgnoreCase("2")){
                    version = Commons.VersionFeic.VERSION_2;
                } else {
                    version = Commons.VersionFeic.VERSION_5;
                }
            }
        }
    }


    /**
     * Método que obtiene todos los datos de la FEIC en un objeto JSON
     *
     * @param xml variable que contiene el XML de la FEIC.
     * @return clase que contiene los datos de la FEIC.
     */
    @Override
    public JSONObjectBean obtnerJSON(String xml) {
        //quitar partes innecesarias
        xml = xml.substring(xml.indexOf("<xfa:data>") + 10);
        // The previous line skips past "<xfa:data>", which is 10 characters long; this one cuts at
        // "</xfa:data>", so the input must contain the closing marker or substring receives -1 and
        // throws. Only the parameter is reassigned.
        xml = xml.substring(0, xml.indexOf("</xfa:data>"));
        // Drops the first <Resumen>…</Resumen> block before any counting, so Titular, Producto or
        // Perfil tags inside it are not counted below.
        xml = excluir(xml, "Resumen");

        LinkedList<CamposMinimosDTO> titulares = new LinkedList<>();
        LinkedList<ProductosServicioDTO> productos = new LinkedList<>();

        // Stays null when the data holds no <Perfil> element; FormularioDTO then receives null for
        // the profile.
        PerfilEconomicoTransaccionalDTO perfilEconomico = null;


        // contarHijos counts every literal "<Titular>" in the whole data block, at any depth, and
        // is evaluated again on each pass; subXML with index i then returns the i-th one in
        // document order.
        for (int i = 0; i < contarHijos(xml, "Titular"); i++) {
            String xmlTitular = subXML(xml, "Titular", i);
            titulares.add(obtenerCamposMinimos(xmlTitular));
        }

        // The Perfil section below also reads <Producto> elements, so the first PerfilEconomico
        // block is cut out here before products are counted; otherwise any Producto inside it
        // would be parsed as an entry of the productos list.
        String xmlProds = excluir(xml, "PerfilEconomico");
        for (int i = 0; i < contarHijos(xmlProds, "Producto"); i++) {

            String xmlProducto = subXML(xmlProds, "Producto", i);

            // subXML without an index takes the first match inside the product text, so the
            // product's own pais, departamento and municipio must come before those of its nested
            // Firmante and Beneficiario blocks, which contain the same tags.
            String pais = subXML(xmlProducto, "pais");
            String departamento = subXML(xmlProducto, "departamento");
            String municipio = subXML(xmlProducto, "municipio");
            LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
            String fecha = subXML(xmlProducto, "fechaProducto");
            String tipo = subXML(xmlProducto, "tipoProducto");
            String nombre = subXML(xmlProducto, "nombreProducto");
            String descripcion = subXML(xmlProducto, "descripcionProducto");
            String identificador = subXML(xmlProducto, "identificadorProducto");
            String nombreContrata = subXML(xmlProducto, "nombreContrata");
            String moneda = subXML(xmlProducto, "monedaProducto");
            // toBD gives null for an empty value and keeps at most two decimals; see toBD for the
            // exact trimming.
            BigDecimal valor = toBD(subXML(xmlProducto, "valorProducto"));

            List<CamposMinimosFirmanteDTO> otrosFirmantes = new LinkedList<>();
            List<CamposMinimosBeneficiarioDTO> beneficiarios = new LinkedList<>();

            // Each <Firmante> becomes a signer record and each <Beneficiario> a beneficiary
            // record; the beneficiary parse also reads that person's InfoEconomica block.
            for (int j = 0; j < contarHijos(xmlProducto, "Firmante"); j++) {
                String xmlFirmante = subXML(xmlProducto, "Firmante", j);
                otrosFirmantes.add(obtenerCamposMinimosOtrosFirmante(xmlFirmante));
            }
            for (int j = 0; j < contarHijos(xmlProducto, "Beneficiario"); j++) {
                String xmlBeneficiario = subXML(xmlProducto, "Beneficiario", j);
                beneficiarios.add(obtenerCamposMinimosBeneficiarios(xmlBeneficiario));
            }


            // The constructor arguments are positional: place, date, type, name, description,
            // identifier, contracting name, currency, value, signers, beneficiaries; keep this
            // order when editing.
            ProductosServicioDTO productoServicio = new ProductosServicioDTO(lugar, fecha, tipo, nombre, descripcion, identificador, nombreContrata, moneda, valor, otrosFirmantes, beneficiarios);

            productos.add(productoServicio);
        }

        // Perfil econonimo transaccional
        for (int i = 0; i < contarHijos(xml, "Perfil"); i++) {
            // Each <Perfil> is cut from the full data block, not from the product text that had
            // PerfilEconomico removed, so its Negocio, Relacion, OtroIngreso and Producto children
            // are all reachable here.
            String xmlPerfil = subXML(xml, "Perfil", i);

            // tipoPerfil is translated with the actualizacion table: in VERSION_1 and VERSION_2,
            // "1" becomes "I" and any other value, empty included, becomes "A"; other versions
            // keep the raw text.
            String actualizacion = numericoToAlfanumerico(subXML(xmlPerfil, "tipoPerfil"),"actualizacion");
            String fecha = subXML(xmlPerfil, "fechaPerfil");

            List<PerfilEconomicoNegocioPropioDTO> negocioPropio = new LinkedList<>();
            List<PerfilEconomicoRelacionDependenciaDTO> relacionDependencia = new LinkedList<>();
            List<PerfilEconomicoOtrosIngresosDTO> otrosIngresos = new LinkedList<>();
            List<PerfilTransaccionalDTO> perfilTransaccional = new LinkedList<>();

            for (int j = 0; j < contarHijos(xmlPerfil, "Negocio"); j++) {
                String xmlNegocio = subXML(xmlPerfil, "Negocio", j);
                String nombreComercial = subXML(xmlNegocio, "nombreComercial");
                String principalActividadEconomica = subXML(xmlNegocio, "principalActividadEconomica");
                String fechaInscripcionNegocio = subXML(xmlNegocio, "fechaInscripcion");
                // numero, folio and libro go through toInt, so "15.0" becomes 15 and an empty tag
                // gives null; non-numeric text makes Integer.parseInt throw NumberFormatException,
                // which ends the whole parse.
                Integer numeroRegistro = toInt(subXML(xmlNegocio, "numero"));
                Integer folio = toInt(subXML(xmlNegocio, "folio"));
                Integer libro = toInt(subXML(xmlNegocio, "libro"));
                String direccionNegocio = subXML(xmlNegocio, "direccionNegocio");
                String pais = subXML(xmlNegocio, "pais");
                String departamento = subXML(xmlNegocio, "departamento");
                String municipio = subXML(xmlNegocio, "municipio");
                LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
                String tipoMoneda = subXML(xmlNegocio, "moneda");
                BigDecimal montoAproximado = toBD(subXML(xmlNegocio, "valor"));
                IngresosDTO ingresos = new IngresosDTO(tipoMoneda, montoAproximado);

                PerfilEconomicoNegocioPropioDTO negocio = new PerfilEconomicoNegocioPropioDTO(
                        nombreComercial,
                        principalActividadEconomica,
                        fechaInscripcionNegocio,
                        numeroRegistro,
                        folio,
                        libro,
                        direccionNegocio,
                        lugar,
                        ingresos
                );
                negocioPropio.add(negocio);
            }
            for (int j = 0; j < contarHijos(xmlPerfil, "Relacion"); j++) {
                String xmlRelacion = subXML(xmlPerfil, "Relacion", j);
                // sector is translated in every version: "1" gives "PU"; in VERSION_1 or VERSION_2
                // anything else gives "PR", while in other versions only "2" gives "PR" and other
                // text passes through.
                String sector = numericoToAlfanumerico(subXML(xmlRelacion, "sector"),"sector");
                String nombreEmpleador = subXML(xmlRelacion, "nombreEmpleador");
                String principalActividadEconomicaEmpleador = subXML(xmlRelacion, "principalActividadEconomica");
                String puestoDesempeña = subXML(xmlRelacion, "puesto");
                String direccionEmpleador = subXML(xmlRelacion, "direccion");
                String pais = subXML(xmlRelacion, "pais");
                String departamento = subXML(xmlRelacion, "departamento");
                String municipio = subXML(xmlRelacion, "municipio");
                LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
                String tipoMoneda = subXML(xmlRelacion, "moneda");
                BigDecimal montoAproximado = toBD(subXML(xmlRelacion, "valor"));
                IngresosDTO ingresos = new IngresosDTO(tipoMoneda, montoAproximado);

                PerfilEconomicoRelacionDependenciaDTO relacion = new PerfilEconomicoRelacionDependenciaDTO(
                        sector,
                        nombreEmpleador,
                        principalActividadEconomicaEmpleador,
                        puestoDesempeña,
                        direccionEmpleador,
                        lugar,
                        ingresos
                );

                relacionDependencia.add(relacion);
            }
            for (int j = 0; j < contarHijos(xmlPerfil, "OtroIngreso"); j++) {
                String xmlOtroIngreso = subXML(xmlPerfil, "OtroIngreso", j);
                Integer tipoOtrosIngresos = toInt(subXML(xmlOtroIngreso, "tipoIngreso"));
                // Reads the second <detalleIngreso> (index 1) inside the entry rather than the
                // first; an entry with fewer than two gives an empty string.
                String detalleOtrosIngresos = subXML(xmlOtroIngreso, "detalleIngreso", 1);
                String tipoMoneda = subXML(xmlOtroIngreso, "moneda");
                BigDecimal montoAproximado = toBD(subXML(xmlOtroIngreso, "valor"));
                IngresosDTO ingresos = new IngresosDTO(tipoMoneda, montoAproximado);
                PerfilEconomicoOtrosIngresosDTO otroIngreso = new PerfilEconomicoOtrosIngresosDTO(
                        tipoOtrosIngresos,
                        detalleOtrosIngresos,
                        ingresos
                );
                otrosIngresos.add(otroIngreso);
            }
            // These <Producto> elements belong to the profile and carry only date, name, currency,
            // monthly average and places; they are separate from the productos list built above.
            for (int j = 0; j < contarHijos(xmlPerfil, "Producto"); j++) {
                String xmlProducto = subXML(xmlPerfil, "Producto", j);
                String fechaProducto = subXML(xmlProducto, "fechaProducto");
                String productoServicio = subXML(xmlProducto, "nombreProducto");
                String tipoMoneda = subXML(xmlProducto, "moneda");
                BigDecimal montoPromedioMensual = toBD(subXML(xmlProducto, "valor"));

                List<LugarDTO> principalesUbicacionesGeograficas = new LinkedList<>();
                // Each <Nacionalidad> block inside a profile product adds one place built from its
                // first pais, departamento and municipio.
                for(int k=0; k < contarHijos(xmlProducto,"Nacionalidad");k++){
                    String xmlInterno = subXML(xmlProducto, "Nacionalidad", k);
                    String pais = subXML(xmlInterno, "pais");
                    String departamento = subXML(xmlInterno, "departamento");
                    String municipio = subXML(xmlInterno, "municipio");
                    LugarDTO ubicacionGeografica = new LugarDTO(pais, departamento, municipio);
                    principalesUbicacionesGeograficas.add(ubicacionGeografica);
                }
                PerfilTransaccionalDTO perfil = new PerfilTransaccionalDTO(
                        fechaProducto,
                        productoServicio,
                        tipoMoneda,
                        montoPromedioMensual,
                        principalesUbicacionesGeograficas
                );
                perfilTransaccional.add(perfil);


            }
            // Assigned on every pass, so with several <Perfil> elements the result carries only
            // the last one.
            perfilEconomico = new PerfilEconomicoTransaccionalDTO(
                    actualizacion,
                    fecha,
                    negocioPropio,
                    relacionDependencia,
                    otrosIngresos,
                    perfilTransaccional
            );

        }
        // Titulares, products and profile are assembled into one FormularioDTO, which Jackson
        // turns into text and JSONObjectBean parses back, giving callers the same bean type used
        // on the JSON path.
        FormularioDTO lombard = new FormularioDTO(titulares, productos, perfilEconomico);
        JSONObjectBean objectBean = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            String jsonAsString = objectMapper.writeValueAsString(lombard);
            objectBean = new JSONObjectBean(jsonAsString);
        } catch (JsonProcessingException e) {
            // On a serialisation failure the stack trace is printed and the method returns null
            // instead of throwing, so callers must allow a null result.
            e.printStackTrace();
        }

        return objectBean;
    }

    /**
     * Método que obtiene los campos mínimos de un titular de la FEIC
     *
     * @param xmlTitular variable que contiene el XML del titular.
     * @return clase que contiene los campos mínimos del titular.
     */
    @Override
    public CamposMinimosTitularDTO obtenerCamposMinimosFirmante(String xmlTitular) {
        // Reads the first <clienteActua> of the titular and maps it with the tipoActuacion table:
        // in VERSION_1 and VERSION_2, "1" becomes "C" and anything else "R".
        String tipoActuacion = numericoToAlfanumerico(subXML(xmlTitular, "clienteActua", 0),"tipoActuacion");
        String calidadActua = subXML(xmlTitular, "calidadActua");
        // The dotted path makes subXML descend: first <Lugar_fecha_1>, then the first <pais>
        // inside it.
        String pais = subXML(xmlTitular, "Lugar_fecha_1.pais");
        String departamento = subXML(xmlTitular, "Lugar_fecha_1.departamento");
        String municipio = subXML(xmlTitular, "Lugar_fecha_1.municipio");
        LugarDTO lugar = new LugarDTO(pais, departamento, municipio);

        String fecha = subXML(xmlTitular, "Lugar_fecha_1.fecha");
        DatosPersonalesDTO cliente = null;
        DatosPersonalesDTO representante = null;

        // Each <NaturalPerson> is parsed in full; index 0 becomes the client and every later one
        // overwrites representante, so with three persons the third is kept as representative.
        for (int j = 0; j < contarHijos(xmlTitular, "NaturalPerson"); j++) {
            String xmlNatural = subXML(xmlTitular, "NaturalPerson", j);
            String primerApellido = subXML(xmlNatural, "primerApellido");
            String segundoApellido = subXML(xmlNatural, "segundoApellido");
            String apellidoCasada = subXML(xmlNatural, "apellidoCasada");
            String primerNombre = subXML(xmlNatural, "primerNombre");
            String segundoNombre = subXML(xmlNatural, "segundoNombre");
            String otrosNombres = subXML(xmlNatural, "otrosNombres");
            String fechaNacimiento = subXML(xmlNatural, "fechaNacimiento");
            // Reusing pais, departamento and municipio here does not change lugar, which already
            // holds the earlier strings. Index 0 of each tag is taken as the birth place.
            pais = subXML(xmlNatural, "pais", 0);
            departamento = subXML(xmlNatural, "departamento", 0);
            municipio = subXML(xmlNatural, "municipio", 0);
            LugarDTO nacimiento = new LugarDTO(pais, departamento, municipio);
            Integer condicionMigratoria = toInt(subXML(xmlNatural, "condicionMigratoria"));
            String otraCondicionMigratoria = subXML(xmlNatural, "detalleCondicionMigratoria");
            String sexo = numericoToAlfanumerico(subXML(xmlNatural, "sexo"),"sexo");
            String estadoCivil = numericoToAlfanumerico(subXML(xmlNatural, "estadoCivil"),"estadoCivil");
            String profesionOficio = subXML(xmlNatural, "profesion");
            String tipoDocumentoIdentificacion = numericoToAlfanumerico(subXML(xmlNatural, "tipoDocumento"),"tipoDocumentoIdentificacion");
            String numeroDocumentoIdentificacion = subXML(xmlNatural, "idDocumento");
            // The second <pais> in the person block (index 1) is taken as the passport's issuing
            // country, so the order of pais tags fixes their meaning: 0 birth, 1 passport, 2
            // residence.
            String emisionPasaporte = subXML(xmlNatural, "pais", 1);
            String nit = subXML(xmlNatural, "nit");
            String email = subXML(xmlNatural, "email");
            String direccionResidencia = subXML(xmlNatural, "direccion");

            // Residence: when the birth country is not GT but pais index 2 is GT, the place comes
            // from the second <Row10> block (index 1); otherwise from pais index 2 with
            // departamento and municipio index 1. Example: birth "MX" with pais 2 "GT" takes the
            // Row10 path.
            if (!pais.equalsIgnoreCase("GT") && subXML(xmlNatural, "pais", 2).equalsIgnoreCase("GT")) {
                String xmlInterno = subXML(xmlNatural, "Row10", 1);
                pais = subXML(xmlInterno, "pais");
                departamento = subXML(xmlInterno, "departamento");
                municipio = subXML(xmlInterno, "municipio");
            } else {
                pais = subXML(xmlNatural, "pais", 2);
                departamento = subXML(xmlNatural, "departamento", 1);
                municipio = subXML(xmlNatural, "municipio", 1);
            }

            LugarDTO residencia = new LugarDTO(pais, departamento, municipio);
            // pep and cpe use the yes/no table: in VERSION_1 and VERSION_2, "1" becomes "S" and
            // anything else "N". parienteAsociadoPEP is kept as raw text in every version.
            String PEP = numericoToAlfanumerico(subXML(xmlNatural, "pep"),"pep");
            String parienteAsociadoPEP = subXML(xmlNatural, "parienteAsociadoPEP");
            String CPE = numericoToAlfanumerico(subXML(xmlNatural, "cpe"),"cpe");

            List<String> nacionalidades = new LinkedList<>();
            String entidad = subXML(xmlNatural, "nombreInstPEP", 0);
            String puestoDesempenia = subXML(xmlNatural, "puestoDesemPEP", 0);
            String paisEntidad = subXML(xmlNatural, "paisPEP", 0);
            // origenRiquezaPEP goes through toInt, so an empty tag gives null and a decimal text
            // such as "3.0" gives 3.
            Integer origenRiqueza = toInt(subXML(xmlNatural, "origenRiquezaPEP", 0));
            String otroOrigenRiqueza = subXML(xmlNatural, "otroOrigenRiquezaPEP", 0);

            DatosPEPDTO datosPEPDTO = new DatosPEPDTO(entidad,puestoDesempenia,paisEntidad,origenRiqueza,otroOrigenRiqueza);

            List<ParienteAsociadoPEPDTO> datosparienteAsociadoPEP = new LinkedList<>();
            // Each <InformacionAsociadoPEP> block yields one related-person record with all values
            // kept as raw text; none of them goes through the code translation.
            for (int k = 0; k < contarHijos(xmlNatural, "InformacionAsociadoPEP"); k++) {
                String xmlInterno = subXML(xmlNatural, "InformacionAsociadoPEP", k);

                String parentesco = subXML(xmlInterno, "parentescoPEP");
                String otroparentesco = subXML(xmlInterno, "otroParentescoPEP");
                String motivoAsociacion = subXML(xmlInterno, "motivoAsociacionPEP");
                String otroMotivoAsociacion = subXML(xmlInterno, "otroMotivoAsoPEP");
                String sexoPEP = subXML(xmlInterno, "sexoAsoPEP");
                String condicionPEP = subXML(xmlInterno, "condicionAsoPEP");
                String primerApelidoPEP = subXML(xmlInterno, "primerApellidoAsoPEP");
                String segundoApelldioPEP = subXML(xmlInterno, "segundoApellidoAsoPEP");
                String apellidoCasadaPEP = subXML(xmlInterno, "apellidoCasadaAsoPEP");
                String primerNombrePEP = subXML(xmlInterno, "primerNombreAsoPEP");
                String segundoNombrePEP = subXML(xmlInterno, "segundoNombreAsoPEP");
                String otrosNombresPEP = subXML(xmlInterno, "otrosNombresAsoPEP");
                String entidadPEP = subXML(xmlInterno, "nombreInstAsoPEP");
                String puestoDesempeniaAsoPEP = subXML(xmlInterno, "puestoDesemAsoPEP");
                String paisEntidadAsoPEP = subXML(xmlInterno, "paisAsoPEP");

                datosparienteAsociadoPEP.add(
                        new ParienteAsociadoPEPDTO(
                                parentesco,
                                otroparentesco,
                                motivoAsociacion,
                                otroMotivoAsociacion,
                                primerApelidoPEP,
                                segundoApelldioPEP,
                                apellidoCasadaPEP,
                                primerNombrePEP,
                                segundoNombrePEP,
                                otrosNombresPEP,
                                sexoPEP,
                                condicionPEP,
                                entidadPEP,
                                puestoDesempeniaAsoPEP,
                                paisEntidadAsoPEP
                        )
                );

            }
            // Collects the first pais of each <Nacionalidad> block, in document order.
            for (int k = 0; k < contarHijos(xmlNatural, "Nacionalidad"); k++) {
                String xmlInterno = subXML(xmlNatural, "Nacionalidad", k);
                nacionalidades.add(subXML(xmlInterno, "pais"));
            }
            List<BigDecimal> telefonos = new LinkedList<>();
            // Phone numbers are stored as BigDecimal via toBD, so an empty <telefono> adds a null
            // entry and a value with letters or symbols makes the BigDecimal constructor throw
            // NumberFormatException.
            for (int k = 0; k < contarHijos(xmlNatural, "Telefono"); k++) {
                String xmlInterno = subXML(xmlNatural, "Telefono", k);
                telefonos.add(toBD(subXML(xmlInterno, "telefono")));
            }

            // The same fields build either record and only the target differs, so a change to one
            // constructor call must be repeated in the other.
            if (j == 0) {
                cliente = new DatosPersonalesDTO(
                        primerApellido,
                        segundoApellido,
                        apellidoCasada,
                        primerNombre,
                        segundoNombre,
                        otrosNombres,
                        fechaNacimiento,
                        nacionalidades,
                        nacimiento,
                        condicionMigratoria,
                        otraCondicionMigratoria,
                        sexo,
                        estadoCivil,
                        profesionOficio,
                        tipoDocumentoIdentificacion,
                        numeroDocumentoIdentificacion,
                        emisionPasaporte,
                        nit,
                        telefonos,
                        email,
                        direccionResidencia,
                        residencia,
                        PEP,
                        CPE,
                        parienteAsociadoPEP,
                        datosPEPDTO,
                        datosparienteAsociadoPEP
                );
            } else {
                representante = new DatosPersonalesDTO(
                        primerApellido,
                        segundoApellido,
                        apellidoCasada,
                        primerNombre,
                        segundoNombre,
                        otrosNombres,
                        fechaNacimiento,
                        nacionalidades,
                        nacimiento,
                        condicionMigratoria,
                        otraCondicionMigratoria,
                        sexo,
                        estadoCivil,
                        profesionOficio,
                        tipoDocumentoIdentificacion,
                        numeroDocumentoIdentificacion,
                        emisionPasaporte,
                        nit,
                        telefonos,
                        email,
                        direccionResidencia,
                        residencia,
                        PEP,
                        CPE,
                        parienteAsociadoPEP,
                        datosPEPDTO,
                        datosparienteAsociadoPEP
                );
            }

        }
        // cliente or representante is still null when the titular has no <NaturalPerson> block, or
        // only one.
        return new CamposMinimosTitularDTO(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
    }

    /**
     * Parses a signer entry with the same steps as obtenerCamposMinimosFirmante and differs only
     * in returning CamposMinimosFirmanteDTO; the two bodies are copies, so any change to the tag
     * paths must be made in both.
     */
    @Override
    public CamposMinimosFirmanteDTO obtenerCamposMinimosOtrosFirmante(String xmlTitular) {
        String tipoActuacion = numericoToAlfanumerico(subXML(xmlTitular, "clienteActua", 0),"tipoActuacion");
        String calidadActua = subXML(xmlTitular, "calidadActua");
        String pais = subXML(xmlTitular, "Lugar_fecha_1.pais");
        String departamento = subXML(xmlTitular, "Lugar_fecha_1.departamento");
        String municipio = subXML(xmlTitular, "Lugar_fecha_1.municipio");
        LugarDTO lugar = new LugarDTO(pais, departamento, municipio);

        String fecha = subXML(xmlTitular, "Lugar_fecha_1.fecha");
        DatosPersonalesDTO cliente = null;
        DatosPersonalesDTO representante = null;

        // Index 0 is the signer and later persons overwrite representante, as in the titular
        // parse.
        for (int j = 0; j < contarHijos(xmlTitular, "NaturalPerson"); j++) {
            String xmlNatural = subXML(xmlTitular, "NaturalPerson", j);
            String primerApellido = subXML(xmlNatural, "primerApellido");
            String segundoApellido = subXML(xmlNatural, "segundoApellido");
            String apellidoCasada = subXML(xmlNatural, "apellidoCasada");
            String primerNombre = subXML(xmlNatural, "primerNombre");
            String segundoNombre = subXML(xmlNatural, "segundoNombre");
            String otrosNombres = subXML(xmlNatural, "otrosNombres");
            String fechaNacimiento = subXML(xmlNatural, "fechaNacimiento");
            pais = subXML(xmlNatural, "pais", 0);
            departamento = subXML(xmlNatural, "departamento", 0);
            municipio = subXML(xmlNatural, "municipio", 0);
            LugarDTO nacimiento = new LugarDTO(pais, departamento, municipio);
            Integer condicionMigratoria = toInt(subXML(xmlNatural, "condicionMigratoria"));
            String otraCondicionMigratoria = subXML(xmlNatural, "detalleCondicionMigratoria");
            String sexo = numericoToAlfanumerico(subXML(xmlNatural, "sexo"),"sexo");
            String estadoCivil = numericoToAlfanumerico(subXML(xmlNatural, "estadoCivil"),"estadoCivil");
            String profesionOficio = subXML(xmlNatural, "profesion");
            String tipoDocumentoIdentificacion = numericoToAlfanumerico(subXML(xmlNatural, "tipoDocumento"),"tipoDocumentoIdentificacion");
            String numeroDocumentoIdentificacion = subXML(xmlNatural, "idDocumento");
            String emisionPasaporte = subXML(xmlNatural, "pais", 1);
            String nit = subXML(xmlNatural, "nit");
            String email = subXML(xmlNatural, "email");
            String direccionResidencia = subXML(xmlNatural, "direccion");

            // Same residence rule as the titular parse: the Row10 block is used only when the
            // birth country is not GT and pais index 2 is GT.
            if (!pais.equalsIgnoreCase("GT") && subXML(xmlNatural, "pais", 2).equalsIgnoreCase("GT")) {
                String xmlInterno = subXML(xmlNatural, "Row10", 1);
                pais = subXML(xmlInterno, "pais");
                departamento = subXML(xmlInterno, "departamento");
                municipio = subXML(xmlInterno, "municipio");
            } else {
                pais = subXML(xmlNatural, "pais", 2);
                departamento = subXML(xmlNatural, "departamento", 1);
                municipio = subXML(xmlNatural, "municipio", 1);
            }

            LugarDTO residencia = new LugarDTO(pais, departamento, municipio);
            String PEP = numericoToAlfanumerico(subXML(xmlNatural, "pep"),"pep");
            String parienteAsociadoPEP = subXML(xmlNatural, "parienteAsociadoPEP");
            String CPE = numericoToAlfanumerico(subXML(xmlNatural, "cpe"),"cpe");

            List<String> nacionalidades = new LinkedList<>();
            String entidad = subXML(xmlNatural, "nombreInstPEP", 0);
            String puestoDesempenia = subXML(xmlNatural, "puestoDesemPEP", 0);
            String paisEntidad = subXML(xmlNatural, "paisPEP", 0);
            Integer origenRiqueza = toInt(subXML(xmlNatural, "origenRiquezaPEP", 0));
            String otroOrigenRiqueza = subXML(xmlNatural, "otroOrigenRiquezaPEP", 0);

            DatosPEPDTO datosPEPDTO = new DatosPEPDTO(entidad,puestoDesempenia,paisEntidad,origenRiqueza,otroOrigenRiqueza);

            List<ParienteAsociadoPEPDTO> datosparienteAsociadoPEP = new LinkedList<>();
            for (int k = 0; k < contarHijos(xmlNatural, "InformacionAsociadoPEP"); k++) {
                String xmlInterno = subXML(xmlNatural, "InformacionAsociadoPEP", k);

                String parentesco = subXML(xmlInterno, "parentescoPEP");
                String otroparentesco = subXML(xmlInterno, "otroParentescoPEP");
                String motivoAsociacion = subXML(xmlInterno, "motivoAsociacionPEP");
                String otroMotivoAsociacion = subXML(xmlInterno, "otroMotivoAsoPEP");
                String sexoPEP = subXML(xmlInterno, "sexoAsoPEP");
                String condicionPEP = subXML(xmlInterno, "condicionAsoPEP");
                String primerApelidoPEP = subXML(xmlInterno, "primerApellidoAsoPEP");
                String segundoApelldioPEP = subXML(xmlInterno, "segundoApellidoAsoPEP");
                String apellidoCasadaPEP = subXML(xmlInterno, "apellidoCasadaAsoPEP");
                String primerNombrePEP = subXML(xmlInterno, "primerNombreAsoPEP");
                String segundoNombrePEP = subXML(xmlInterno, "segundoNombreAsoPEP");
                String otrosNombresPEP = subXML(xmlInterno, "otrosNombresAsoPEP");
                String entidadPEP = subXML(xmlInterno, "nombreInstAsoPEP");
                String puestoDesempeniaAsoPEP = subXML(xmlInterno, "puestoDesemAsoPEP");
                String paisEntidadAsoPEP = subXML(xmlInterno, "paisAsoPEP");

                datosparienteAsociadoPEP.add(
                        new ParienteAsociadoPEPDTO(
                                parentesco,
                                otroparentesco,
                                motivoAsociacion,
                                otroMotivoAsociacion,
                                primerApelidoPEP,
                                segundoApelldioPEP,
                                apellidoCasadaPEP,
                                primerNombrePEP,
                                segundoNombrePEP,
                                otrosNombresPEP,
                                sexoPEP,
                                condicionPEP,
                                entidadPEP,
                                puestoDesempeniaAsoPEP,
                                paisEntidadAsoPEP
                        )
                );

            }
            for (int k = 0; k < contarHijos(xmlNatural, "Nacionalidad"); k++) {
                String xmlInterno = subXML(xmlNatural, "Nacionalidad", k);
                nacionalidades.add(subXML(xmlInterno, "pais"));
            }
            List<BigDecimal> telefonos = new LinkedList<>();
            for (int k = 0; k < contarHijos(xmlNatural, "Telefono"); k++) {
                String xmlInterno = subXML(xmlNatural, "Telefono", k);
                telefonos.add(toBD(subXML(xmlInterno, "telefono")));
            }

            if (j == 0) {
                cliente = new DatosPersonalesDTO(
                        primerApellido,
                        segundoApellido,
                        apellidoCasada,
                        primerNombre,
                        segundoNombre,
                        otrosNombres,
                        fechaNacimiento,
                        nacionalidades,
                        nacimiento,
                        condicionMigratoria,
                        otraCondicionMigratoria,
                        sexo,
                        estadoCivil,
                        profesionOficio,
                        tipoDocumentoIdentificacion,
                        numeroDocumentoIdentificacion,
                        emisionPasaporte,
                        nit,
                        telefonos,
                        email,
                        direccionResidencia,
                        residencia,
                        PEP,
                        CPE,
                        parienteAsociadoPEP,
                        datosPEPDTO,
                        datosparienteAsociadoPEP
                );
            } else {
                representante = new DatosPersonalesDTO(
                        primerApellido,
                        segundoApellido,
                        apellidoCasada,
                        primerNombre,
                        segundoNombre,
                        otrosNombres,
                        fechaNacimiento,
                        nacionalidades,
                        nacimiento,
                        condicionMigratoria,
                        otraCondicionMigratoria,
                        sexo,
                        estadoCivil,
                        profesionOficio,
                        tipoDocumentoIdentificacion,
                        numeroDocumentoIdentificacion,
                        emisionPasaporte,
                        nit,
                        telefonos,
                        email,
                        direccionResidencia,
                        residencia,
                        PEP,
                        CPE,
                        parienteAsociadoPEP,
                        datosPEPDTO,
                        datosparienteAsociadoPEP
                );
            }

        }
        // Unlike the titular and beneficiary parses, no InfoEconomica block is read for signers.
        return new CamposMinimosFirmanteDTO(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
    }

    /**
     * Builds a titular with economic data: personal fields come from obtenerCamposMinimosFirmante,
     * then the first <InfoEconomica> block adds income amount, income sources and purpose.
     */
    @Override
    public CamposMinimosDTO obtenerCamposMinimos(String xmlTitular) {
        CamposMinimosTitularDTO camposTemp = obtenerCamposMinimosFirmante(xmlTitular);
        // When the titular has no InfoEconomica, subXML returns an empty string, so the amount is
        // null and all three source lists stay empty.
        String xmlInfoEconomica = subXML(xmlTitular, "InfoEconomica", 0);
        BigDecimal montoIngresos = toBD(subXML(xmlInfoEconomica, "montoIngreso"));

        List<InformacionNegocioPropioDTO> negocioPropioDTOS = new LinkedList<>();
        List<InformacionRelacionDependenciaDTO> relacionDependenciaDTOS = new LinkedList<>();
        List<InformacionOtrosIngresosDTO> otrosIngresosDTOS = new LinkedList<>();

        // Each income source sits in a <Telefono> element inside InfoEconomica; its fuenteIngreso
        // decides which of the three lists receives its detalleFuenteIngreso text.
        for (int k = 0; k < contarHijos(xmlInfoEconomica, "Telefono"); k++) {
            String xmlInterno = subXML(xmlInfoEconomica, "Telefono", k);
            // In VERSION_1 and VERSION_2 "1" maps to "N", "2" to "R" and any other value to "O";
            // in other versions the raw value must already be N, R or O, and any other value is
            // not added to any list.
            String fuente = numericoToAlfanumerico(subXML(xmlInterno, "fuenteIngreso"),"fuenteIngreso");
            String detalleIngreso = subXML(xmlInterno, "detalleFuenteIngreso");
            if (fuente != null) {
                if (fuente.equalsIgnoreCase("N")) {
                    InformacionNegocioPropioDTO informacion = new InformacionNegocioPropioDTO(detalleIngreso);
                    negocioPropioDTOS.add(informacion);
                } else if (fuente.equalsIgnoreCase("R")) {
                    InformacionRelacionDependenciaDTO informacion = new InformacionRelacionDependenciaDTO(detalleIngreso);
                    relacionDependenciaDTOS.add(informacion);
                } else if (fuente.equalsIgnoreCase("O")) {
                    InformacionOtrosIngresosDTO informacion = new InformacionOtrosIngresosDTO(detalleIngreso);
                    otrosIngresosDTOS.add(informacion);
                }
            }

        }

        String propositoRC = subXML(xmlInfoEconomica, "propositoRelacionNegocio");

        // The constructor takes the other-income list before the employment list, unlike the order
        // in which the lists were declared above.
        InformacionEconomicaInicialDTO infoEconomica = new InformacionEconomicaInicialDTO(
                montoIngresos,
                negocioPropioDTOS,
                otrosIngresosDTOS,
                relacionDependenciaDTOS,
                propositoRC
        );

        // The date is read again from Lugar_fecha_1.fecha, the same path
        // obtenerCamposMinimosFirmante used, so it equals the date in camposTemp.
        return new CamposMinimosDTO(
                camposTemp.getTipoActuacion(),
                camposTemp.getCalidadActua(),
                camposTemp.getLugar(),
                subXML(xmlTitular, "Lugar_fecha_1.fecha"),
                camposTemp.getCliente(),
                camposTemp.getRepresentante(),
                infoEconomica
        );
    }

    /**
     * Same steps as obtenerCamposMinimos, returning CamposMinimosBeneficiarioDTO instead; both
     * bodies must be changed together.
     */
    @Override
    public CamposMinimosBeneficiarioDTO obtenerCamposMinimosBeneficiarios(String xmlTitular) {
        CamposMinimosTitularDTO camposTemp = obtenerCamposMinimosFirmante(xmlTitular);
        String xmlInfoEconomica = subXML(xmlTitular, "InfoEconomica", 0);
        BigDecimal montoIngresos = toBD(subXML(xmlInfoEconomica, "montoIngreso"));

        List<InformacionNegocioPropioDTO> negocioPropioDTOS = new LinkedList<>();
        List<InformacionRelacionDependenciaDTO> relacionDependenciaDTOS = new LinkedList<>();
        List<InformacionOtrosIngresosDTO> otrosIngresosDTOS = new LinkedList<>();

        // Income sources are sorted by the same N, R, O rule as for titulares.
        for (int k = 0; k < contarHijos(xmlInfoEconomica, "Telefono"); k++) {
            String xmlInterno = subXML(xmlInfoEconomica, "Telefono", k);
            String fuente = numericoToAlfanumerico(subXML(xmlInterno, "fuenteIngreso"),"fuenteIngreso");
            String detalleIngreso = subXML(xmlInterno, "detalleFuenteIngreso");
            if (fuente != null) {
                if (fuente.equalsIgnoreCase("N")) {
                    InformacionNegocioPropioDTO informacion = new InformacionNegocioPropioDTO(detalleIngreso);
                    negocioPropioDTOS.add(informacion);
                } else if (fuente.equalsIgnoreCase("R")) {
                    InformacionRelacionDependenciaDTO informacion = new InformacionRelacionDependenciaDTO(detalleIngreso);
                    relacionDependenciaDTOS.add(informacion);
                } else if (fuente.equalsIgnoreCase("O")) {
                    InformacionOtrosIngresosDTO informacion = new InformacionOtrosIngresosDTO(detalleIngreso);
                    otrosIngresosDTOS.add(informacion);
                }
            }
        }

        String propositoRC = subXML(xmlInfoEconomica, "propositoRelacionNegocio");

        InformacionEconomicaInicialDTO infoEconomica = new InformacionEconomicaInicialDTO(
                montoIngresos,
                negocioPropioDTOS,
                otrosIngresosDTOS,
                relacionDependenciaDTOS,
                propositoRC
        );

        return new CamposMinimosBeneficiarioDTO(
                camposTemp.getTipoActuacion(),
                camposTemp.getCalidadActua(),
                camposTemp.getLugar(),
                subXML(xmlTitular, "Lugar_fecha_1.fecha"),
                camposTemp.getCliente(),
                camposTemp.getRepresentante(),
                infoEconomica
        );
    }

    /**
     * Método que excluye del XML un TAG en especifico
     *
     * @param xml exclusión
     * @param tag exclusión
     * @return XML modificada con el TAG eTag excluido
     */
    protected String excluir(String xml, String tag) {
        // Removes only the first <tag>…</tag> block, both tags included; when the opening tag is
        // absent the text comes back unchanged.
        if (xml.indexOf("<" + tag + ">") == -1) {
            return xml;
        }
        // tag.length() + 3 is the length of the closing tag: "</R>" for R is 1 + 3 = 4 characters,
        // so "a<R>x</R>b" becomes "ab".
        return xml.substring(0, xml.indexOf("<" + tag + ">")
        ) + xml.substring(xml.indexOf("</" + tag + ">") + tag.length() + 3);
    }

    /**
     * Método que convierte un String en un Integer
     *
     * @param contenido contenido String en Integer
     * @return valor entero, o null si el contenido está vacío
     */
    protected Integer toInt(String contenido) {
        // An empty string gives null rather than zero, so absent numbers stay absent in the JSON;
        // the argument must not be null.
        if (contenido.isEmpty()) {
            return null;
        }
        // Everything from the first dot on is dropped, truncating rather than rounding: "7.9"
        // gives 7.
        if (contenido.contains(".")) {
            contenido = contenido.substring(0, contenido.indexOf("."));
        }
        // Text that is not an optionally signed whole number, including one with spaces, makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(contenido);
    }

    /**
     * Método que convierte un String en un big decimals
     *
     * @param contenido contenido String en bigDecimals
     * @return valor decimal, o null si el contenido está vacío
     */
    protected BigDecimal toBD(String contenido) {
        // Empty text gives null; the argument must not be null.
        if (contenido.isEmpty()) {
            return null;
        }
        // Keeps at most two digits after the dot by truncation: "12.345" has the dot at 2 and
        // length 6 > 5, so it becomes "12.34".
        if (contenido.contains(".") && contenido.length() > (contenido.indexOf(".") + 3)) {
            contenido = contenido.substring(0, contenido.indexOf(".") + 3);
        }
        // Text containing ".00" loses its fraction: "12.00" and "12.001" (already cut to "12.00")
        // both become "12", giving a BigDecimal with scale 0, while "12.50" keeps scale 2.
        if (contenido.contains(".00")) {
            contenido = contenido.substring(0, contenido.indexOf("."));
        }
        // new BigDecimal throws NumberFormatException for text such as "1,000" or values with
        // spaces.
        return new BigDecimal(contenido);
    }

    /**
     * Método XML
     *
     * @param xml extracción
     * @param tag extracción
     * @return String con el texto en <tag></tag>
     */
    protected String subXML(String xml, String tag) {
        // Follows a dot-separated path one level at a time, taking the first match at each level:
        // "Lugar_fecha_1.fecha" finds the first <Lugar_fecha_1>, then the first <fecha> inside it.
        // An empty result at any level stays empty to the end.
        String xmlInterno = xml;
        for (String tagInterno : tag.split("\\.")) {
            xmlInterno = subXML(xmlInterno, tagInterno, 0);
        }
        return xmlInterno;
    }

    /**
     * Método XML
     *
     * @param xml extracción
     * @param tag extracción
     * @param n   que se repite el TAG
     * @return String con el texto en <tag></tag>
     */
    protected String subXML(String xml, String tag, int n) {
        // Returns the text of the n-th <tag> element, counting from 0. The loop moves the search
        // start just past each of the first n closing or self-closing tags, so "<a>x</a><a>y</a>" with n = 1 gives
        // "y". The result is "" when no further <tag> exists, when a self-closing <tag/> comes
        // before it, or when its closing tag is missing. Content ends at the first following
        // </tag>, so an element holding another of the same name ends at the inner closing tag.
        int inicio = 0;
        for (int i = 0; i < n; i++) {
            int cierre = xml.indexOf("</" + tag + ">", inicio);
            // A self-closing <tag/> also counts as one occurrence when it comes before the next
            // closing tag, so empty fields keep their place in the numbering.
            int inicio2=xml.indexOf("<" + tag + "/>", inicio);
            if(inicio2!=-1) {
                if (cierre == -1 || inicio2 < cierre) {//saltar campos vacios
                    cierre = inicio2;
                }
            }
            if (cierre == -1) {
                return "";
            }
            inicio = cierre + 1;
        }
        // Only the bare form "<tag>" is found; an opening tag with attributes does not match.
        int indexInicio=xml.indexOf("<" + tag + ">", inicio);
        if(indexInicio==-1) {
            return "";
        }
        // Skips the opening tag itself: "<pais>" is the tag length 4 plus 2 for the angle
        // brackets.
        indexInicio+=tag.length() + 2;
        int indexInicio2=xml.indexOf("<" + tag + "/>", inicio);
        if(indexInicio2!=-1) {
            if (indexInicio2 < indexInicio) {//saltar campos vacios
                return "";
            }
        }
        // The content runs to the first closing tag after the opening one; entities are not
        // unescaped, so text such as &amp; comes back as written.
        xml = xml.substring(indexInicio);
        int indexFin=xml.indexOf("</" + tag + ">");
        if (indexFin!=-1) {
            xml = xml.substring(0, indexFin);
        } else {
            xml="";
        }
        return xml;
    }

    /**
     * Método XML
     *
     * @param xml Cantidad de Tag
     * @param tag Cantidad de Tag
     * @return int
     */
    protected int contarHijos(String xml, String tag) {
        // Splits on the literal opening tag with limit -1 so a tag at the very end still leaves an
        // empty trailing piece; the count is pieces minus one, e.g. "<a>1</a><a>2</a>" splits into
        // three pieces and gives 2. Self-closing <tag/> forms are not counted.
        return xml.split("<" + tag + ">", -1).length - 1;
    }

    /**
     * Turns a JSON infoEconomica with a fuentesIngresos array into the
     * InformacionEconomicaInicialDTO layout: each source is sorted by its translated fuente code,
     * one name field per kind is kept, and montoIngresos and propositoRC are copied across.
     */
    @Override
    public JSONObjectBean transformEstructurav2(JSONObjectBean infoEconomicas) {
        List<InformacionNegocioPropioDTO> negocioPropioDTOS = new LinkedList<>();
        List<InformacionRelacionDependenciaDTO> relacionDependenciaDTOS = new LinkedList<>();
        List<InformacionOtrosIngresosDTO> otrosIngresosDTOS = new LinkedList<>();
        for(JSONObjectBean infoEconomica : infoEconomicas.getJSONArray("fuentesIngresos").getListJSONObject()) {
            // The fuente code is translated again in each branch test; in VERSION_1 and VERSION_2
            // "1" gives N, "2" gives R and anything else, the text "null" of a missing value
            // included, gives O.
            if(numericoToAlfanumerico(String.valueOf((Object) infoEconomica.getObject("fuente")),"fuenteIngreso")
                    .equalsIgnoreCase("N")) {
                // N keeps negocioPropio.nombreComercial, R keeps
                // relacionDependencia.nombreEmpleador and O keeps
                // otrosIngresos.otrasFuentesIngreso; no other field of a source is carried over.
                InformacionNegocioPropioDTO informacion = new InformacionNegocioPropioDTO(infoEconomica.getJSONObject("negocioPropio")
                        .getString("nombreComercial"));
                negocioPropioDTOS.add(informacion);
            } else if(numericoToAlfanumerico(String.valueOf((Object) infoEconomica.getObject("fuente")),"fuenteIngreso")
                    .equalsIgnoreCase("R")) {
                InformacionRelacionDependenciaDTO informacion = new InformacionRelacionDependenciaDTO(infoEconomica.getJSONObject("relacionDependencia")
                        .getString("nombreEmpleador"));
                relacionDependenciaDTOS.add(informacion);
            } else if(numericoToAlfanumerico(String.valueOf((Object) infoEconomica.getObject("fuente")),"fuenteIngreso")
                    .equalsIgnoreCase("O")) {
                InformacionOtrosIngresosDTO informacion = new InformacionOtrosIngresosDTO(infoEconomica.getJSONObject("otrosIngresos")
                        .getString("otrasFuentesIngreso"));
                otrosIngresosDTOS.add(informacion);
            }
        }
        BigDecimal montoIngreso = infoEconomicas.getBigDecimal("montoIngresos");
        String proposito = infoEconomicas.getString("propositoRC");
        InformacionEconomicaInicialDTO informacionEconomicaInicial = new InformacionEconomicaInicialDTO(montoIngreso,
                negocioPropioDTOS, otrosIngresosDTOS, relacionDependenciaDTOS, proposito);
        // Starts as "{}" so a serialisation failure still yields an empty object rather than null,
        // unlike obtnerJSON.
        String jsonAsString = "{}";
        try {
            ObjectMapper objectMapper =  new ObjectMapper();
            jsonAsString = objectMapper.writeValueAsString(informacionEconomicaInicial);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The text is parsed back into a bean so callers can place it under infoEconomica.
        return new JSONObjectBean(jsonAsString);
    }

    /**
     * Maps one coded answer to its letter form using the version fixed in the constructor.
     * VERSION_1 and VERSION_2 use two-way tables where "1" picks the first letter and every other
     * value the second, e.g. sexo "1" gives "F", "2" or "" gives "M". valor must not be null
     * wherever equalsIgnoreCase is called on it.
     */
    @Override
    public String numericoToAlfanumerico(String valor,String llave){
        String resultado = null;

        if(version.equals(Commons.VersionFeic.VERSION_2) || version.equals(Commons.VersionFeic.VERSION_1)){
            switch (llave){
                case "tipoActuacion": resultado = valor.equalsIgnoreCase("1")?"C":"R";break;
                case "sexo": resultado = valor.equalsIgnoreCase("1")?"F":"M";break;
                case "estadoCivil": resultado = valor.equalsIgnoreCase("1")?"S":"C";break;
                case "tipoDocumentoIdentificacion" : resultado = valor.equalsIgnoreCase("1")?"D":"P";break;
                case "pep":
                case "cpe": resultado = valor.equalsIgnoreCase("1")?"S":"N";break;
                case "actualizacion": resultado = valor.equalsIgnoreCase("1") ? "I" : "A";break;
                case "sector":  resultado = valor.equalsIgnoreCase("1") ? "PU" : "PR";break;
                case "fuenteIngreso":resultado = valor.equalsIgnoreCase("1")?"N":valor.equalsIgnoreCase("2")?"R":"O";break;
                // Keys without a table return the value unchanged.
                default: resultado = valor;break;
            }
        } else {
            // Outside VERSION_1 and VERSION_2, sector still maps "1" to "PU" and "2" to "PR"; any
            // other value passes through, so an already converted "PU" stays "PU".
            if ("sector".equals(llave)) {
                resultado = valor.equalsIgnoreCase("1")?"PU":valor.equalsIgnoreCase("2")?"PR":valor;
            } else {
                resultado = valor;
            }
        }
        return resultado;
    }

    /**
     * Rewrites in place the coded fields of one titular, signer or beneficiary JSON object:
     * tipoActuacion, then sexo, estadoCivil, tipoDocumentoIdentificacion, pep and cpe of the
     * person under "firmante" when isFirmante is true, or "cliente" otherwise.
     */
    @Override
    public void camposMinimos(JSONObjectBean objectBeanTitulares, boolean isFirmante){
        // Each value goes through String.valueOf((Object) …) so numbers and strings are handled
        // alike before translation; the result is written back as a string.
        objectBeanTitulares.setString("tipoActuacion",
                numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getObject("tipoActuacion")),"tipoActuacion"));
        objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                .setString("sexo",
                        numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                                .getObject("sexo")),"sexo"));
        objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                .setString("estadoCivil",
                        numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                                .getObject("estadoCivil")),"estadoCivil"));
        objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                .setString("tipoDocumentoIdentificacion",
                        numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                                .getObject("tipoDocumentoIdentificacion")),"tipoDocumentoIdentificacion"));
        objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                .setString("pep",
                        numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                                .getObject("pep")),"pep"));
        objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                .setString("cpe",
                        numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject(!isFirmante?"cliente":"firmante")
                                .getObject("cpe")),"cpe"));
        // Reads tipoActuacion after it was translated above, so the order matters: in VERSION_1
        // and VERSION_2 "1" became "C" and skips the representative, while "2" became "R" and
        // converts it. In other versions any value other than a literal "C" converts
        // "representante".
        if(!objectBeanTitulares.getString("tipoActuacion").equalsIgnoreCase("C")) {
            objectBeanTitulares.getJSONObject("representante")
                    .setString("sexo",
                            numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject("representante")
                                    .getObject("sexo")),"sexo"));
            objectBeanTitulares.getJSONObject("representante")
                    .setString("estadoCivil",
                            numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject("representante")
                                    .getObject("estadoCivil")),"estadoCivil"));
            objectBeanTitulares.getJSONObject("representante")
                    .setString("tipoDocumentoIdentificacion",
                            numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject("representante")
                                    .getObject("tipoDocumentoIdentificacion")),"tipoDocumentoIdentificacion"));
            objectBeanTitulares.getJSONObject("representante")
                    .setString("pep",
                            numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject("representante")
                                    .getObject("pep")),"pep"));
            objectBeanTitulares.getJSONObject("representante")
                    .setString("cpe",
                            numericoToAlfanumerico(String.valueOf((Object) objectBeanTitulares.getJSONObject("representante")
                                    .getObject("cpe")),"cpe"));
        }
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Builds an empty economic-data object, with null amount and purpose and three empty lists,
     * used as the replacement when a record's infoEconomica cannot be converted.
     */
    private JSONObjectBean getInformacionEconomicaInicial() throws JsonProcessingException{
        ObjectMapper objectMapper = new ObjectMapper();
        return new JSONObjectBean(objectMapper.writeValueAsString(new InformacionEconomicaInicialDTO(null,
                        new LinkedList<InformacionNegocioPropioDTO>(), new LinkedList<InformacionOtrosIngresosDTO>(),
                        new LinkedList<InformacionRelacionDependenciaDTO>(), null)));
    }

    /**
     * Método JSON
     *
     * @param json variable tipo cadena de caracteres con estructura JSON
     * @return String con el texto JSON modificado
     */
    @Override
    public String numericoToAlfanumerico(String json) {
        // Converts a JSON FEIC in one pass: every titular, every product's signers and
        // beneficiaries, then the economic profile, all modified inside the parsed bean before it
        // is turned back into text.
        JSONObjectBean objectBean = new JSONObjectBean(json);
        for(JSONObjectBean objectBeanTitulares : objectBean.getJSONArray("titulares").getListJSONObject()) {
            // A JSONException from camposMinimos or transformEstructurav2 is caught per titular;
            // fields already translated stay translated and infoEconomica is replaced, so one
            // failing titular does not stop the rest.
            try {
                camposMinimos(objectBeanTitulares, false);
                objectBeanTitulares.setJSONObject("infoEconomica", this.transformEstructurav2((objectBeanTitulares.getJSONObject("infoEconomica"))));
            } catch (JSONException e) {
                // Falls back to the empty economic data; if even that cannot be serialised, only
                // the stack trace is printed and the old infoEconomica stays.
                try {
                    objectBeanTitulares.setJSONObject("infoEconomica", getInformacionEconomicaInicial());
                } catch (JsonProcessingException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Signers get no infoEconomica handling and no exception handler, so an exception from a
        // signer's conversion propagates out of this method.
        for(JSONObjectBean productos : objectBean.getJSONArray("productos").getListJSONObject()){
            for(JSONObjectBean firmantes : productos.getJSONArray("otrosFirmantes").getListJSONObject()){
                camposMinimos(firmantes, true);
            }
            // Beneficiaries are handled like titulares, with the same fallback to the empty
            // economic data.
            for(JSONObjectBean beneficiario : productos.getJSONArray("beneficiarios").getListJSONObject()) {
                try {
                    camposMinimos(beneficiario, false);
                    beneficiario.setJSONObject("infoEconomica", this.transformEstructurav2((beneficiario.getJSONObject("infoEconomica"))));
                } catch (JSONException e) {
                    try {
                        beneficiario.setJSONObject("infoEconomica", getInformacionEconomicaInicial());
                    } catch (JsonProcessingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // The profile is converted only when the file holds a non-empty one. Only
        // actualizacion and each relacionDependencia sector are translated.
        if(!objectBean.getJSONObject("perfilEconomico").isEmpty()){
            objectBean.getJSONObject("perfilEconomico")
                    .setString("actualizacion",
                            numericoToAlfanumerico(String.valueOf((Object) objectBean.getJSONObject("perfilEconomico")
                                    .getObject("actualizacion")),"actualizacion"));
            for(JSONObjectBean relacionDependencia : objectBean.getJSONObject("perfilEconomico")
                    .getJSONArray("relacionDependencia").getListJSONObject()){
                // sector follows the same version rule here, so outside VERSION_1 and VERSION_2
                // only "1" and "2" change.
                relacionDependencia.setString("sector",
                        numericoToAlfanumerico(String.valueOf((Object) relacionDependencia
                                .getObject("sector")),"sector"));
            }
        }
        // The bean's string form is returned as the converted JSON text.
        json = String.valueOf(objectBean);
        return json;
    }

    /**
     * Returns its input unchanged; being protected, it can be replaced in a subclass.
     */
    protected String convertJSONToVersion5(String feicContenido){
        return feicContenido;
    }

    /**
     * Rebuilds only the economic data of titulares and beneficiaries; signers, person codes and
     * the profile are left as they are, since no camposMinimos call happens here.
     */
    public String reformarEstructurav5(String json){
        JSONObjectBean objectBean = new JSONObjectBean(json);
        for(JSONObjectBean objectBeanTitulares : objectBean.getJSONArray("titulares").getListJSONObject()) {
            revisionfuenteIngresos(objectBeanTitulares);
        }
        for(JSONObjectBean productos : objectBean.getJSONArray("productos").getListJSONObject()){
            for(JSONObjectBean beneficiario : productos.getJSONArray("beneficiarios").getListJSONObject()) {
                revisionfuenteIngresos(beneficiario);
            }
        }
        json = String.valueOf(objectBean);
        return json;
    }

    /**
     * Converts infoEconomica only when its fuentesIngresos array has entries; an empty array
     * leaves the object untouched.
     */
    private void revisionfuenteIngresos(JSONObjectBean objectBeanTitulares) {
        try {
            // Any JSONException raised while reading or converting is handled below by resetting
            // infoEconomica.
            if(!objectBeanTitulares.getJSONObject("infoEconomica").getJSONArray("fuentesIngresos").getListJSONObject().isEmpty()) {
                objectBeanTitulares.setJSONObject("infoEconomica", this.transformEstructurav2((objectBeanTitulares.getJSONObject("infoEconomica"))));
            }
        } catch (JSONException e) {
            // The empty default replaces infoEconomica, then the original exception's stack trace
            // is printed; nothing is rethrown to the caller.
            try {
                objectBeanTitulares.setJSONObject("infoEconomica", getInformacionEconomicaInicial());
            } catch (JsonProcessingException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
