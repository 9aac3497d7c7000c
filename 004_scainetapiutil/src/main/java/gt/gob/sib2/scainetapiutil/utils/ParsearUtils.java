/*
 * Turns a filled XFA PDF form into a validated FormularioDTO. parsearPDF opens the PDF with
 * PdfReader, serializes the form's XFA DOM to text and keeps only the part between the xfa:data
 * tags. It then walks that text with XMLUtils to build three things: holders (Titular), products
 * (Producto) with their signers and beneficiaries, and an economic profile (Perfil). Holders,
 * signers and beneficiaries all get their personal data from obtenerCamposMinimosFirmante or its
 * twin obtenerCamposMinimosOtrosFirmante, which map the first NaturalPerson to the client and any
 * later one to the representative. The class has no fields, so every call works only on the XML
 * strings passed down to it.
 */
package gt.gob.sib2.scainetapiutil.utils;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.XfaForm;

import gt.gob.sib2.scainetapiutil.data.ActividadDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosBeneficiarioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosFirmanteDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.CamposMinimosTitularDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.DatosPEPDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.DatosPersonalesDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.FormularioDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.FuenteIngresosDTO;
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

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Holder of static parsing methods. Only parsearPDF is public; each private helper takes the XML
 * text of one element and returns its DTO.
 */
public class ParsearUtils {

	/**
	 * Parses formularioPDF and returns a FormularioDTO. When isVDatos is true, the whole stream is
	 * first read into a byte array, so the same bytes both feed PdfReader and are stored on the
	 * result with setFeic; otherwise the stream goes straight to PdfReader and no copy is kept.
	 * The catalogue lists and actividadDTO are used only by validar at the end. Exceptions from
	 * reading, transforming or validating are thrown on to the caller.
	 */
	public static FormularioDTO parsearPDF(InputStream formularioPDF, boolean isVDatos, List<String>paises,List<String>departamentos,List<String>municipios, List<String>monedas, ActividadDTO actividadDTO) throws Exception
	{
		PdfReader reader;
		// Stays null on the direct-stream path; it is read again only under the same isVDatos
		// condition, so setFeic never gets this null.
		byte[] vDatos = null;
		
		if(!isVDatos)
		{
		    reader = new PdfReader(formularioPDF);
		}
		else
		{
			// Buffers the PDF so that one array serves both the reader and the later setFeic call.
			vDatos = FileUtils.getBytes(formularioPDF);
			reader = new PdfReader(new ByteArrayInputStream(vDatos));
		}

		// Only the XFA DOM of the form is used from here on; the AcroForm field values themselves
		// are never read.
		XfaForm xfa = reader.getAcroFields().getXfa();
		Document doc = xfa.getDomDocument();
		// The DOM is written out as a string so the rest of the parsing can run on plain text with
		// XMLUtils instead of walking DOM nodes.
		DOMSource domSource = new DOMSource(doc);
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		// The identity Transformer writes the DOM as UTF-8 with indentation, so the later string
		// searches see serialized markup, tag prefixes included.
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(domSource, result);

		writer.flush();
		String xml = writer.toString();
		// "<xfa:data>" is exactly 10 characters, so adding 10 starts the cut just after the
		// opening tag: with the tag at offset 120, the kept text begins at 130. If the tag is
		// absent, indexOf gives -1 and the cut starts at offset 9 instead.
		xml = xml.substring(xml.indexOf("<xfa:data>") + 10);
		// Cuts at the first closing tag, found in the already shortened string. If no closing tag
		// exists, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		xml = xml.substring(0, xml.indexOf("</xfa:data>"));
		/*LISTA DE TITULARES*/
		xml = XMLUtils.excluir(xml, "Resumen");
		// By this point xml has been replaced by the result of XMLUtils.excluir(xml, "Resumen"),
		// and every later count and search in this method uses that replaced text.
		LinkedList<CamposMinimosDTO> titulares = new LinkedList<CamposMinimosDTO>();
		LinkedList<ProductosServicioDTO> productos = new LinkedList<ProductosServicioDTO>();
		// Stays null when the data holds no Perfil element; FormularioDTO then receives null for
		// the economic profile.
		PerfilEconomicoTransaccionalDTO perfilEconomico = null;

		// Here, as in every loop in this class, contarHijos is called again on each check of the
		// loop condition, and indexes 0 to count minus 1 are fetched with subXML.
		for(int i = 0; i < XMLUtils.contarHijos(xml, "Titular"); i++) 
		{
			String xmlTitular = XMLUtils.subXML(xml, "Titular", i);
			// Each Titular becomes a CamposMinimosDTO with personal data plus initial economic
			// information; list order follows index order.
			titulares.add(obtenerCamposMinimos(xmlTitular));
		}
		/*LISTA DE PRODUCTOS*/
		
		String xmlProds = XMLUtils.excluir(xml,"PerfilEconomico");
		
		// Products are counted and read in xmlProds, the result of excluir with PerfilEconomico,
		// not in xml. The Perfil loop further down reads xml itself, where its Producto children
		// use a different field set (moneda, valor, Nacionalidad).
		for(int i = 0; i < XMLUtils.contarHijos(xmlProds, "Producto"); i++) 
		{
			String xmlProducto = XMLUtils.subXML(xmlProds, "Producto", i);
			// The product's place uses the index-free form of subXML, unlike the indexed calls
			// used for repeated children.
			String pais = XMLUtils.subXML(xmlProducto, "pais");
			String departamento = XMLUtils.subXML(xmlProducto, "departamento");
			String municipio = XMLUtils.subXML(xmlProducto, "municipio");
			
			// Country, department and municipality are kept as the raw strings from the form;
			// checking them against the catalogues happens only later, in validar.
			LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
			String fecha = XMLUtils.subXML(xmlProducto, "fechaProducto");
			String tipo = XMLUtils.subXML(xmlProducto, "tipoProducto");
			String nombre = XMLUtils.subXML(xmlProducto, "nombreProducto");
			String descripcion = XMLUtils.subXML(xmlProducto, "descripcionProducto");
			String identificador = XMLUtils.subXML(xmlProducto, "identificadorProducto");
			String nombreContrata = XMLUtils.subXML(xmlProducto, "nombreContrata");
			String moneda = XMLUtils.subXML(xmlProducto, "monedaProducto");
			// Only valorProducto is converted, to BigDecimal by XMLUtils.toBD; fecha and the other
			// fields stay raw strings, so no date parsing happens here.
			BigDecimal valor = XMLUtils.toBD(XMLUtils.subXML(xmlProducto, "valorProducto"));
			
			//Obtenemos firmantes y beneficiarios
			List<CamposMinimosFirmanteDTO> otrosFirmantes = new LinkedList<CamposMinimosFirmanteDTO>();
			// Signer and beneficiary lists are created fresh for each product, so entries never
			// carry over from one product to the next, and an empty list is passed when a product
			// has none.
			List<CamposMinimosBeneficiarioDTO> beneficiarios = new LinkedList<CamposMinimosBeneficiarioDTO>();
			

			// Each Firmante is parsed with obtenerCamposMinimosOtrosFirmante, giving personal data
			// without any InfoEconomica part.
			for(int j = 0; j < XMLUtils.contarHijos(xmlProducto, "Firmante"); j++)
			{
				String xmlFirmante = XMLUtils.subXML(xmlProducto, "Firmante", j);
				otrosFirmantes.add(obtenerCamposMinimosOtrosFirmante(xmlFirmante));
			}

			// Beneficiaries go through obtenerCamposMinimosBeneficiarios, which adds InfoEconomica
			// data on top of the personal fields.
			for(int j = 0; j < XMLUtils.contarHijos(xmlProducto, "Beneficiario"); j++)
			{
				String xmlBeneficiario = XMLUtils.subXML(xmlProducto, "Beneficiario", j);
				beneficiarios.add(obtenerCamposMinimosBeneficiarios(xmlBeneficiario));
			}
			
			
			ProductosServicioDTO productoServicio = new ProductosServicioDTO(lugar, fecha, tipo, nombre, descripcion, identificador, nombreContrata,moneda,valor,otrosFirmantes,beneficiarios);
			productos.add(productoServicio);
		}
		
		
		/*INICIO PERFIL ECONOMICO*/
		
		for(int i = 0; i < XMLUtils.contarHijos(xml, "Perfil"); i++)
		{	
			// Each Perfil pass builds its own lists and ends by assigning perfilEconomico,
			// replacing the previous value. With two Perfil elements, only the second reaches
			// FormularioDTO.
			String xmlPerfil = XMLUtils.subXML(xml, "Perfil", i);
			
			// The tipoPerfil text is passed as the actualizacion argument of the profile DTO.
			String actualizacion = XMLUtils.subXML(xmlPerfil, "tipoPerfil");
			String fecha = XMLUtils.subXML(xmlPerfil, "fechaPerfil");
						
			List<PerfilEconomicoNegocioPropioDTO> negocioPropio = new LinkedList<PerfilEconomicoNegocioPropioDTO>();
			List<PerfilEconomicoRelacionDependenciaDTO> relacionDependencia = new LinkedList<PerfilEconomicoRelacionDependenciaDTO>();
			List<PerfilEconomicoOtrosIngresosDTO> otrosIngresos = new LinkedList<PerfilEconomicoOtrosIngresosDTO>();
			List<PerfilTransaccionalDTO> perfilTransaccional = new LinkedList<PerfilTransaccionalDTO>();
			
			// Each Negocio yields one own-business entry. numero, folio and libro go through
			// toInt, while the place and the moneda/valor pair are grouped into LugarDTO and
			// IngresosDTO.
			for(int j = 0; j < XMLUtils.contarHijos(xmlPerfil, "Negocio"); j++)
			{	
				String xmlNegocio = XMLUtils.subXML(xmlPerfil, "Negocio", j);
				String nombreComercial = XMLUtils.subXML(xmlNegocio, "nombreComercial");
				String principalActividadEconomica = XMLUtils.subXML(xmlNegocio, "principalActividadEconomica");
				String fechaInscripcionNegocio = XMLUtils.subXML(xmlNegocio, "fechaInscripcion");
				Integer numeroRegistro = XMLUtils.toInt(XMLUtils.subXML(xmlNegocio, "numero"));
				Integer folio = XMLUtils.toInt(XMLUtils.subXML(xmlNegocio, "folio"));
				Integer libro = XMLUtils.toInt(XMLUtils.subXML(xmlNegocio, "libro"));
				String direccionNegocio = XMLUtils.subXML(xmlNegocio, "direccionNegocio");
				String pais = XMLUtils.subXML(xmlNegocio, "pais");
				String departamento = XMLUtils.subXML(xmlNegocio, "departamento");
				String municipio = XMLUtils.subXML(xmlNegocio, "municipio");
			
				// Inside a Negocio, the place and amount tags are read by bare name (pais, moneda,
				// valor), so they are looked up only within this Negocio's text.
				LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
				String tipoMoneda = XMLUtils.subXML(xmlNegocio, "moneda");
				BigDecimal montoAproximado = XMLUtils.toBD(XMLUtils.subXML(xmlNegocio, "valor"));
			
				IngresosDTO ingresos = new IngresosDTO(tipoMoneda, montoAproximado);
				
				PerfilEconomicoNegocioPropioDTO negocio = new PerfilEconomicoNegocioPropioDTO(nombreComercial,
						principalActividadEconomica,fechaInscripcionNegocio,numeroRegistro,folio,libro,direccionNegocio,lugar, ingresos);
				
				negocioPropio.add(negocio);
			}
			
			// Each Relacion yields one employment entry, built the same way: employer data, place,
			// and an IngresosDTO from moneda and valor.
			for(int j = 0; j < XMLUtils.contarHijos(xmlPerfil, "Relacion"); j++)
			{	
				String xmlRelacion = XMLUtils.subXML(xmlPerfil, "Relacion", j);
				
				String sector = XMLUtils.subXML(xmlRelacion, "sector");
				String nombreEmpleador = XMLUtils.subXML(xmlRelacion, "nombreEmpleador");
				String principalActividadEconomicaEmpleador = XMLUtils.subXML(xmlRelacion, "principalActividadEconomica");
				String puestoDesempeña = XMLUtils.subXML(xmlRelacion, "puesto");
				String direccionEmpleador = XMLUtils.subXML(xmlRelacion, "direccion");
				
				String pais = XMLUtils.subXML(xmlRelacion, "pais");
				String departamento = XMLUtils.subXML(xmlRelacion, "departamento");
				String municipio = XMLUtils.subXML(xmlRelacion, "municipio");
				
				LugarDTO lugar = new LugarDTO(pais, departamento, municipio);				
				
				String tipoMoneda = XMLUtils.subXML(xmlRelacion, "moneda");
				BigDecimal montoAproximado = XMLUtils.toBD(XMLUtils.subXML(xmlRelacion, "valor"));			
				IngresosDTO ingresos = new IngresosDTO(tipoMoneda, montoAproximado);
				
				PerfilEconomicoRelacionDependenciaDTO relacion = new PerfilEconomicoRelacionDependenciaDTO(sector,
											nombreEmpleador, principalActividadEconomicaEmpleador, puestoDesempeña, direccionEmpleador, lugar, ingresos);
				relacionDependencia.add(relacion);
			}
			
			// Each OtroIngreso yields one other-income entry; its tipoIngreso is converted to
			// Integer with toInt.
			for(int j = 0; j < XMLUtils.contarHijos(xmlPerfil, "OtroIngreso"); j++)
			{	
				String xmlOtroIngreso = XMLUtils.subXML(xmlPerfil, "OtroIngreso", j);
				Integer tipoOtrosIngresos = XMLUtils.toInt(XMLUtils.subXML(xmlOtroIngreso, "tipoIngreso"));
				// detalleIngreso is requested with index 1, not 0. Under the zero-based indexing
				// the loops use with subXML, that is the second detalleIngreso inside this
				// OtroIngreso.
				String detalleOtrosIngresos = XMLUtils.subXML(xmlOtroIngreso, "detalleIngreso",1);
				String tipoMoneda = XMLUtils.subXML(xmlOtroIngreso, "moneda");
				
				BigDecimal montoAproximado = XMLUtils.toBD(XMLUtils.subXML(xmlOtroIngreso, "valor"));
				
				IngresosDTO ingresos = new IngresosDTO(tipoMoneda, montoAproximado);
				
				PerfilEconomicoOtrosIngresosDTO otroIngreso = new PerfilEconomicoOtrosIngresosDTO(tipoOtrosIngresos, detalleOtrosIngresos, ingresos);
				otrosIngresos.add(otroIngreso);
			}
			
			// Profile products are transactional entries: date, name, currency, a monthly average
			// amount, and a list of places taken from each Nacionalidad child.
			for(int j = 0; j < XMLUtils.contarHijos(xmlPerfil, "Producto"); j++)
			{	
				String xmlProducto = XMLUtils.subXML(xmlPerfil, "Producto", j);
				String fechaProducto = XMLUtils.subXML(xmlProducto, "fechaProducto");
				String productoServicio = XMLUtils.subXML(xmlProducto, "nombreProducto");
				String tipoMoneda = XMLUtils.subXML(xmlProducto, "moneda");
				BigDecimal montoPromedioMensual = XMLUtils.toBD(XMLUtils.subXML(xmlProducto, "valor"));
				
				List<LugarDTO> principalesUbicacionesGeograficas =  new LinkedList<LugarDTO>();
				
				// Here each Nacionalidad child supplies a full LugarDTO, whereas in the personal
				// data the same tag contributes only its pais.
				for(int k = 0; k < XMLUtils.contarHijos(xmlProducto, "Nacionalidad"); k++)
				{	
					String xmlInterno = XMLUtils.subXML(xmlProducto, "Nacionalidad", k);
					
					String pais = XMLUtils.subXML(xmlInterno, "pais");
					String departamento = XMLUtils.subXML(xmlInterno, "departamento");
					String municipio = XMLUtils.subXML(xmlInterno, "municipio");
					
					LugarDTO ubicacionGeografica  = new LugarDTO(pais, departamento, municipio);
					
					principalesUbicacionesGeograficas.add(ubicacionGeografica);
				}
				
				PerfilTransaccionalDTO perfil = new PerfilTransaccionalDTO(fechaProducto, productoServicio, tipoMoneda,
						montoPromedioMensual, principalesUbicacionesGeograficas);
				
				perfilTransaccional.add(perfil);				
			}
			
			// The four lists built above for this Perfil are handed to the DTO together with the
			// type and date read at the start of the pass.
			perfilEconomico = new PerfilEconomicoTransaccionalDTO(actualizacion, fecha, negocioPropio, relacionDependencia, otrosIngresos, perfilTransaccional);
			
		}
		
		// Holders, products and the last profile are assembled first, because validar runs on the
		// finished form.
		FormularioDTO lombard = new FormularioDTO(titulares, productos, perfilEconomico);
		// If validar throws, the bytes are never attached and no result is returned.
		lombard.validar(paises, departamentos, municipios, monedas, actividadDTO);
		// Only the buffered path holds the bytes, so setFeic is skipped when the stream was read
		// directly.
		if(isVDatos)
		{
			lombard.setFeic(vDatos);
		}
		return lombard;
	}
	
	/**
	 * Builds a holder. The personal fields come from obtenerCamposMinimosFirmante; the first
	 * InfoEconomica element then adds the income amount, the income sources and the business
	 * purpose. The intermediate CamposMinimosTitularDTO is unpacked getter by getter into a
	 * CamposMinimosDTO.
	 */
	private static CamposMinimosDTO obtenerCamposMinimos(String xmlTitular)	{
		CamposMinimosTitularDTO camposTemp = obtenerCamposMinimosFirmante(xmlTitular);
		String xmlInfoEconomica = XMLUtils.subXML(xmlTitular, "InfoEconomica", 0);
		
		BigDecimal montoIngresos = XMLUtils.toBD(XMLUtils.subXML(xmlInfoEconomica, "montoIngreso"));
		
		List<FuenteIngresosDTO> fuentesIngresos = new LinkedList<FuenteIngresosDTO>();
		
		// Income sources are read from the Telefono children of InfoEconomica; each child carries
		// fuenteIngreso and detalleFuenteIngreso.
		for(int k = 0; k < XMLUtils.contarHijos(xmlInfoEconomica, "Telefono"); k++)
		{	
			String xmlInterno = XMLUtils.subXML(xmlInfoEconomica, "Telefono", k);
			String fuente = XMLUtils.subXML(xmlInterno, "fuenteIngreso");
			String detalleIngreso = XMLUtils.subXML(xmlInterno, "detalleFuenteIngreso");
			// The source letter picks the detail type, ignoring case: N gives
			// InformacionNegocioPropioDTO, R gives InformacionRelacionDependenciaDTO, O gives
			// InformacionOtrosIngresosDTO. A null source or any other letter adds nothing, so
			// three children marked N, x and r yield two entries.
			if(fuente != null){
				if(fuente.equalsIgnoreCase("N"))
				{
					InformacionNegocioPropioDTO informacion = new InformacionNegocioPropioDTO(detalleIngreso);
					fuentesIngresos.add(new FuenteIngresosDTO(fuente, informacion));
				}else if(fuente.equalsIgnoreCase("R"))
				{
					InformacionRelacionDependenciaDTO informacion = new InformacionRelacionDependenciaDTO(detalleIngreso);
					fuentesIngresos.add(new FuenteIngresosDTO(fuente, informacion));
				}else if(fuente.equalsIgnoreCase("O"))
				{
					InformacionOtrosIngresosDTO informacion = new InformacionOtrosIngresosDTO(detalleIngreso);
					fuentesIngresos.add(new FuenteIngresosDTO(fuente, informacion));
				}
			}
		}
		// The purpose is read from the same InfoEconomica text as the amount, not from the whole
		// holder.
		String propositoRC = XMLUtils.subXML(xmlInfoEconomica, "propositoRelacionNegocio");
		InformacionEconomicaInicialDTO infoEconomica =  new InformacionEconomicaInicialDTO(montoIngresos, fuentesIngresos,propositoRC);
		
		return new CamposMinimosDTO(camposTemp.getTipoActuacion(), camposTemp.getCalidadActua(), camposTemp.getLugar(), camposTemp.getFecha(), camposTemp.getCliente(), camposTemp.getRepresentante(), infoEconomica);
	}
	
	/**
	 * Same steps as obtenerCamposMinimos, but the result is a CamposMinimosBeneficiarioDTO. A
	 * change to the income-source rules has to be made in both methods to keep holders and
	 * beneficiaries alike.
	 */
	private static CamposMinimosBeneficiarioDTO obtenerCamposMinimosBeneficiarios(String xmlTitular)	{
		CamposMinimosTitularDTO camposTemp = obtenerCamposMinimosFirmante(xmlTitular);
		String xmlInfoEconomica = XMLUtils.subXML(xmlTitular, "InfoEconomica", 0);
		
		BigDecimal montoIngresos = XMLUtils.toBD(XMLUtils.subXML(xmlInfoEconomica, "montoIngreso"));
		
		List<FuenteIngresosDTO> fuentesIngresos = new LinkedList<FuenteIngresosDTO>();
		
		for(int k = 0; k < XMLUtils.contarHijos(xmlInfoEconomica, "Telefono"); k++)
		{	
			String xmlInterno = XMLUtils.subXML(xmlInfoEconomica, "Telefono", k);
			
			String fuente = XMLUtils.subXML(xmlInterno, "fuenteIngreso");
			String detalleIngreso = XMLUtils.subXML(xmlInterno, "detalleFuenteIngreso");
			if(fuente != null){
				if(fuente.equalsIgnoreCase("N"))
				{
					InformacionNegocioPropioDTO informacion = new InformacionNegocioPropioDTO(detalleIngreso);
					fuentesIngresos.add(new FuenteIngresosDTO(fuente, informacion));
				}
				else if(fuente.equalsIgnoreCase("R"))
				{
					InformacionRelacionDependenciaDTO informacion = new InformacionRelacionDependenciaDTO(detalleIngreso);
					fuentesIngresos.add(new FuenteIngresosDTO(fuente, informacion));
				}else if(fuente.equalsIgnoreCase("O"))
				{
					InformacionOtrosIngresosDTO informacion = new InformacionOtrosIngresosDTO(detalleIngreso);
					fuentesIngresos.add(new FuenteIngresosDTO(fuente, informacion));
				}
			}
		}
		String propositoRC = XMLUtils.subXML(xmlInfoEconomica, "propositoRelacionNegocio");
		InformacionEconomicaInicialDTO infoEconomica =  new InformacionEconomicaInicialDTO(montoIngresos, fuentesIngresos,propositoRC);
		
		return new CamposMinimosBeneficiarioDTO(camposTemp.getTipoActuacion(), camposTemp.getCalidadActua(), camposTemp.getLugar(), camposTemp.getFecha(), camposTemp.getCliente(), camposTemp.getRepresentante(), infoEconomica);
	}
	
	/**
	 * Extracts the action type, capacity, signing place and date, and the personal data of up to
	 * two people; place and date come from dotted tag names under Lugar_fecha_1. Each
	 * NaturalPerson is parsed in full: the first becomes cliente, any later one becomes
	 * representante. With three NaturalPerson elements the third overwrites the second; with none,
	 * both stay null.
	 */
	private static CamposMinimosTitularDTO obtenerCamposMinimosFirmante(String xmlTitular) {
		String tipoActuacion = XMLUtils.subXML(xmlTitular, "clienteActua", 0);
		String calidadActua = XMLUtils.subXML(xmlTitular, "calidadActua");
		String pais = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.pais");
		String departamento = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.departamento");
		String municipio = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.municipio");
		LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
		String fecha = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.fecha");
		DatosPersonalesDTO cliente = null;
		DatosPersonalesDTO representante = null;
		for(int j = 0; j < XMLUtils.contarHijos(xmlTitular, "NaturalPerson"); j++)
		{
			String xmlNatural = XMLUtils.subXML(xmlTitular, "NaturalPerson", j);
			String primerApellido = XMLUtils.subXML(xmlNatural, "primerApellido");
			String segundoApellido = XMLUtils.subXML(xmlNatural, "segundoApellido");
			String apellidoCasada = XMLUtils.subXML(xmlNatural, "apellidoCasada");
			String primerNombre = XMLUtils.subXML(xmlNatural, "primerNombre");
			String segundoNombre = XMLUtils.subXML(xmlNatural, "segundoNombre");
			String otrosNombres = XMLUtils.subXML(xmlNatural, "otrosNombres");
			String fechaNacimiento = XMLUtils.subXML(xmlNatural, "fechaNacimiento");
			// pais, departamento and municipio are reused. Before the loop they held the signing
			// place, already stored in lugar. Here occurrence 0 of each gives the birthplace, and
			// below they are overwritten again for the residence. The pais tag occurs several
			// times inside NaturalPerson, so the index decides which one is read.
			pais = XMLUtils.subXML(xmlNatural, "pais", 0);//pais sale cuatro veces
			departamento = XMLUtils.subXML(xmlNatural, "departamento", 0);
			municipio = XMLUtils.subXML(xmlNatural, "municipio", 0);
			LugarDTO nacimiento = new LugarDTO(pais, departamento, municipio);
			Integer condicionMigratoria = XMLUtils.toInt(XMLUtils.subXML(xmlNatural, "condicionMigratoria"));
			String otraCondicionMigratoria = XMLUtils.subXML(xmlNatural, "detalleCondicionMigratoria");
			String sexo = XMLUtils.subXML(xmlNatural, "sexo");
			String estadoCivil = XMLUtils.subXML(xmlNatural, "estadoCivil");
			String profesionOficio = XMLUtils.subXML(xmlNatural, "profesion");
			String tipoDocumentoIdentificacion = XMLUtils.subXML(xmlNatural, "tipoDocumento");
			String numeroDocumentoIdentificacion = XMLUtils.subXML(xmlNatural, "idDocumento");
			// Occurrence 1 of pais is stored as the passport's issuing country.
			String emisionPasaporte = XMLUtils.subXML(xmlNatural, "pais", 1);
			String nit = XMLUtils.subXML(xmlNatural, "nit");
			String email = XMLUtils.subXML(xmlNatural, "email");
			String direccionResidencia = XMLUtils.subXML(xmlNatural, "direccion");
			// Residence rule: when the birth country (pais 0) is not GT but pais 2 is GT, the
			// residence comes from the second Row10 element (index 1). Otherwise it is pais 2 with
			// departamento and municipio at index 1. For example, birth MX with pais 2 equal to GT
			// takes the Row10 branch, while birth GT always takes the else branch.
			if(!pais.equalsIgnoreCase("GT") && XMLUtils.subXML(xmlNatural, "pais", 2).equalsIgnoreCase("GT"))
			{
				String xmlInterno = XMLUtils.subXML(xmlNatural, "Row10", 1);
				pais = XMLUtils.subXML(xmlInterno, "pais");
				departamento = XMLUtils.subXML(xmlInterno, "departamento");
				municipio = XMLUtils.subXML(xmlInterno, "municipio");
			}
			else {
				pais = XMLUtils.subXML(xmlNatural, "pais", 2);//pais sale 3
				departamento = XMLUtils.subXML(xmlNatural, "departamento", 1);
				municipio = XMLUtils.subXML(xmlNatural, "municipio", 1);
			}
			LugarDTO residencia = new LugarDTO(pais, departamento, municipio);
			// The pep, parienteAsociadoPEP and cpe flags are kept as raw strings. The PEP details
			// below are read whatever these flags hold, so datosPEPDTO is built for every person.
			String pEP = XMLUtils.subXML(xmlNatural, "pep");
			String parienteAsociadoPEP = XMLUtils.subXML(xmlNatural, "parienteAsociadoPEP");
			String cPE = XMLUtils.subXML(xmlNatural, "cpe");
			List<String> nacionalidades = new LinkedList<String>();
			String entidad = XMLUtils.subXML(xmlNatural, "nombreInstPEP", 0); 
			String puestoDesempenia = XMLUtils.subXML(xmlNatural, "puestoDesemPEP", 0);
			String paisEntidad = XMLUtils.subXML(xmlNatural, "paisPEP", 0);
			// The person's own PEP data uses occurrence 0 of each tag; origenRiquezaPEP is
			// converted to Integer with toInt.
			Integer origenRiqueza = XMLUtils.toInt(XMLUtils.subXML(xmlNatural, "origenRiquezaPEP", 0));
			String otroOrigenRiqueza = XMLUtils.subXML(xmlNatural, "otroOrigenRiquezaPEP", 0);
			
			DatosPEPDTO datosPEPDTO = new DatosPEPDTO(entidad, puestoDesempenia, paisEntidad, origenRiqueza, otroOrigenRiqueza);
			
			List<ParienteAsociadoPEPDTO> datosparienteAsociadoPEP = new LinkedList<ParienteAsociadoPEPDTO>();
			
			// Each InformacionAsociadoPEP becomes one ParienteAsociadoPEPDTO. The constructor
			// takes the name fields before sexo and condicion, an order that differs from the read
			// order above.
			for(int k = 0; k < XMLUtils.contarHijos(xmlNatural, "InformacionAsociadoPEP"); k++)
			{
				String xmlInterno = XMLUtils.subXML(xmlNatural, "InformacionAsociadoPEP", k);
				String parentesco = XMLUtils.subXML(xmlInterno, "parentescoPEP");
				String otroparentesco = XMLUtils.subXML(xmlInterno, "otroParentescoPEP");
				String motivoAsociacion = XMLUtils.subXML(xmlInterno, "motivoAsociacionPEP");
				String otroMotivoAsociacion = XMLUtils.subXML(xmlInterno, "otroMotivoAsoPEP");
				String sexoPEP = XMLUtils.subXML(xmlInterno, "sexoAsoPEP");
				String condicionPEP = XMLUtils.subXML(xmlInterno, "condicionAsoPEP");
				String primerApelidoPEP = XMLUtils.subXML(xmlInterno, "primerApellidoAsoPEP");
				String segundoApelldioPEP = XMLUtils.subXML(xmlInterno, "segundoApellidoAsoPEP");
				String apellidoCasadaPEP = XMLUtils.subXML(xmlInterno, "apellidoCasadaAsoPEP");
				String primerNombrePEP = XMLUtils.subXML(xmlInterno, "primerNombreAsoPEP");
				String segundoNombrePEP = XMLUtils.subXML(xmlInterno, "segundoNombreAsoPEP");
				String otrosNombresPEP = XMLUtils.subXML(xmlInterno, "otrosNombresAsoPEP");
				String entidadPEP = XMLUtils.subXML(xmlInterno, "nombreInstAsoPEP");
				String puestoDesempeniaAsoPEP = XMLUtils.subXML(xmlInterno, "puestoDesemAsoPEP");
				String paisEntidadAsoPEP = XMLUtils.subXML(xmlInterno, "paisAsoPEP");
				datosparienteAsociadoPEP.add(new ParienteAsociadoPEPDTO(parentesco, otroparentesco, 
						motivoAsociacion, otroMotivoAsociacion, primerApelidoPEP,
						segundoApelldioPEP, apellidoCasadaPEP, primerNombrePEP,
						segundoNombrePEP, otrosNombresPEP, sexoPEP, condicionPEP,
						entidadPEP, puestoDesempeniaAsoPEP, paisEntidadAsoPEP));
			}

			// Only the pais of each Nacionalidad child is kept, giving a list of country strings.
			for(int k = 0; k < XMLUtils.contarHijos(xmlNatural, "Nacionalidad"); k++)
			{
				String xmlInterno = XMLUtils.subXML(xmlNatural, "Nacionalidad", k);
				nacionalidades.add(XMLUtils.subXML(xmlInterno, "pais"));
			}
			
			
			// Phone numbers are stored as BigDecimal values produced by toBD, not as strings.
			List<BigDecimal> telefonos = new LinkedList<BigDecimal>();
			for(int k = 0; k < XMLUtils.contarHijos(xmlNatural, "Telefono"); k++)
			{
				String xmlInterno = XMLUtils.subXML(xmlNatural, "Telefono", k);
				telefonos.add(XMLUtils.toBD(XMLUtils.subXML(xmlInterno, "telefono")));
			}
			// Position j alone decides the role: index 0 is the client, every other index the
			// representative.
			if(j == 0)
			{
				cliente = new DatosPersonalesDTO(primerApellido, segundoApellido, apellidoCasada,
						primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades,
						nacimiento, condicionMigratoria, otraCondicionMigratoria,
						sexo, estadoCivil, profesionOficio, tipoDocumentoIdentificacion,
						numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos,
						email, direccionResidencia, residencia, pEP, cPE, parienteAsociadoPEP, datosPEPDTO, datosparienteAsociadoPEP);
			}
			else
			{
				representante = new DatosPersonalesDTO(primerApellido, segundoApellido, apellidoCasada,
						primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades,
						nacimiento, condicionMigratoria, otraCondicionMigratoria,
						sexo, estadoCivil, profesionOficio, tipoDocumentoIdentificacion,
						numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos,
						email, direccionResidencia, residencia, pEP, cPE, parienteAsociadoPEP, datosPEPDTO, datosparienteAsociadoPEP);
			}
		}
		// lugar and fecha were built before the loop reused pais, departamento and municipio, so
		// the loop's reassignments do not change the signing place.
		return new CamposMinimosTitularDTO(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
	}
	
		/**
		 * Same steps as obtenerCamposMinimosFirmante, but the result is a
		 * CamposMinimosFirmanteDTO; parsearPDF uses it for the Firmante entries of products. Any
		 * change to the NaturalPerson mapping, such as the residence rule or the
		 * client/representative split, must be repeated here to keep signers consistent with
		 * holders and beneficiaries.
		 */
		private static CamposMinimosFirmanteDTO obtenerCamposMinimosOtrosFirmante(String xmlTitular) {
			String tipoActuacion = XMLUtils.subXML(xmlTitular, "clienteActua", 0);
			String calidadActua = XMLUtils.subXML(xmlTitular, "calidadActua");
			String pais = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.pais");
			String departamento = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.departamento");
			String municipio = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.municipio");
			LugarDTO lugar = new LugarDTO(pais, departamento, municipio);
			String fecha = XMLUtils.subXML(xmlTitular, "Lugar_fecha_1.fecha");
			DatosPersonalesDTO cliente = null;
			DatosPersonalesDTO representante = null;
			for(int j = 0; j < XMLUtils.contarHijos(xmlTitular, "NaturalPerson"); j++)
			{
				String xmlNatural = XMLUtils.subXML(xmlTitular, "NaturalPerson", j);
				String primerApellido = XMLUtils.subXML(xmlNatural, "primerApellido");
				String segundoApellido = XMLUtils.subXML(xmlNatural, "segundoApellido");
				String apellidoCasada = XMLUtils.subXML(xmlNatural, "apellidoCasada");
				String primerNombre = XMLUtils.subXML(xmlNatural, "primerNombre");
				String segundoNombre = XMLUtils.subXML(xmlNatural, "segundoNombre");
				String otrosNombres = XMLUtils.subXML(xmlNatural, "otrosNombres");
				String fechaNacimiento = XMLUtils.subXML(xmlNatural, "fechaNacimiento");
				pais = XMLUtils.subXML(xmlNatural, "pais", 0);//pais sale cuatro veces
				departamento = XMLUtils.subXML(xmlNatural, "departamento", 0);
				municipio = XMLUtils.subXML(xmlNatural, "municipio", 0);
				LugarDTO nacimiento = new LugarDTO(pais, departamento, municipio);
				Integer condicionMigratoria = XMLUtils.toInt(XMLUtils.subXML(xmlNatural, "condicionMigratoria"));
				String otraCondicionMigratoria = XMLUtils.subXML(xmlNatural, "detalleCondicionMigratoria");
				String sexo = XMLUtils.subXML(xmlNatural, "sexo");
				String estadoCivil = XMLUtils.subXML(xmlNatural, "estadoCivil");
				String profesionOficio = XMLUtils.subXML(xmlNatural, "profesion");
				String tipoDocumentoIdentificacion = XMLUtils.subXML(xmlNatural, "tipoDocumento");
				String numeroDocumentoIdentificacion = XMLUtils.subXML(xmlNatural, "idDocumento");
				String emisionPasaporte = XMLUtils.subXML(xmlNatural, "pais", 1);
				String nit = XMLUtils.subXML(xmlNatural, "nit");
				String email = XMLUtils.subXML(xmlNatural, "email");
				String direccionResidencia = XMLUtils.subXML(xmlNatural, "direccion");
				// Same residence rule as for holders: a non-GT birth country with GT at pais 2
				// reads the second Row10; otherwise pais 2 with departamento and municipio at
				// index 1.
				if(!pais.equalsIgnoreCase("GT") && XMLUtils.subXML(xmlNatural, "pais", 2).equalsIgnoreCase("GT"))
				{
					String xmlInterno = XMLUtils.subXML(xmlNatural, "Row10", 1);
					pais = XMLUtils.subXML(xmlInterno, "pais");
					departamento = XMLUtils.subXML(xmlInterno, "departamento");
					municipio = XMLUtils.subXML(xmlInterno, "municipio");
				}
				else {
					pais = XMLUtils.subXML(xmlNatural, "pais", 2);//pais sale 3
					departamento = XMLUtils.subXML(xmlNatural, "departamento", 1);
					municipio = XMLUtils.subXML(xmlNatural, "municipio", 1);
				}
				LugarDTO residencia = new LugarDTO(pais, departamento, municipio);
				String pEP = XMLUtils.subXML(xmlNatural, "pep");
				String parienteAsociadoPEP = XMLUtils.subXML(xmlNatural, "parienteAsociadoPEP");
				String cPE = XMLUtils.subXML(xmlNatural, "cpe");
				List<String> nacionalidades = new LinkedList<String>();
				String entidad = XMLUtils.subXML(xmlNatural, "nombreInstPEP", 0); 
				String puestoDesempenia = XMLUtils.subXML(xmlNatural, "puestoDesemPEP", 0);
				String paisEntidad = XMLUtils.subXML(xmlNatural, "paisPEP", 0);
				Integer origenRiqueza = XMLUtils.toInt(XMLUtils.subXML(xmlNatural, "origenRiquezaPEP", 0));
				String otroOrigenRiqueza = XMLUtils.subXML(xmlNatural, "otroOrigenRiquezaPEP", 0);
				DatosPEPDTO datosPEPDTO = new DatosPEPDTO(entidad, puestoDesempenia, paisEntidad, origenRiqueza, otroOrigenRiqueza);
				
				List<ParienteAsociadoPEPDTO> datosparienteAsociadoPEP = new LinkedList<ParienteAsociadoPEPDTO>();
				
				for(int k = 0; k < XMLUtils.contarHijos(xmlNatural, "InformacionAsociadoPEP"); k++)
				{
					String xmlInterno = XMLUtils.subXML(xmlNatural, "InformacionAsociadoPEP", k);
					String parentesco = XMLUtils.subXML(xmlInterno, "parentescoPEP");
					String otroparentesco = XMLUtils.subXML(xmlInterno, "otroParentescoPEP");
					String motivoAsociacion = XMLUtils.subXML(xmlInterno, "motivoAsociacionPEP");
					String otroMotivoAsociacion = XMLUtils.subXML(xmlInterno, "otroMotivoAsoPEP");
					String sexoPEP = XMLUtils.subXML(xmlInterno, "sexoAsoPEP");
					String condicionPEP = XMLUtils.subXML(xmlInterno, "condicionAsoPEP");
					String primerApelidoPEP = XMLUtils.subXML(xmlInterno, "primerApellidoAsoPEP");
					String segundoApelldioPEP = XMLUtils.subXML(xmlInterno, "segundoApellidoAsoPEP");
					String apellidoCasadaPEP = XMLUtils.subXML(xmlInterno, "apellidoCasadaAsoPEP");
					String primerNombrePEP = XMLUtils.subXML(xmlInterno, "primerNombreAsoPEP");
					String segundoNombrePEP = XMLUtils.subXML(xmlInterno, "segundoNombreAsoPEP");
					String otrosNombresPEP = XMLUtils.subXML(xmlInterno, "otrosNombresAsoPEP");
					String entidadPEP = XMLUtils.subXML(xmlInterno, "nombreInstAsoPEP");
					String puestoDesempeniaAsoPEP = XMLUtils.subXML(xmlInterno, "puestoDesemAsoPEP");
					String paisEntidadAsoPEP = XMLUtils.subXML(xmlInterno, "paisAsoPEP");
					// Same argument order as in the holder version: names come before sexoPEP and
					// condicionPEP.
					datosparienteAsociadoPEP.add(new ParienteAsociadoPEPDTO(parentesco, otroparentesco, 
							motivoAsociacion, otroMotivoAsociacion, primerApelidoPEP,
							segundoApelldioPEP, apellidoCasadaPEP, primerNombrePEP,
							segundoNombrePEP, otrosNombresPEP, sexoPEP, condicionPEP,
							entidadPEP, puestoDesempeniaAsoPEP, paisEntidadAsoPEP));
				}

				for(int k = 0; k < XMLUtils.contarHijos(xmlNatural, "Nacionalidad"); k++)
				{
					String xmlInterno = XMLUtils.subXML(xmlNatural, "Nacionalidad", k);
					nacionalidades.add(XMLUtils.subXML(xmlInterno, "pais"));
				}
				
				List<BigDecimal> telefonos = new LinkedList<BigDecimal>();
				// As for holders, each Telefono child adds one BigDecimal, in index order.
				for(int k = 0; k < XMLUtils.contarHijos(xmlNatural, "Telefono"); k++)
				{
					String xmlInterno = XMLUtils.subXML(xmlNatural, "Telefono", k);
					telefonos.add(XMLUtils.toBD(XMLUtils.subXML(xmlInterno, "telefono")));
				}
				// The first NaturalPerson fills cliente; any later one overwrites representante.
				if(j == 0)
				{
					cliente = new DatosPersonalesDTO(primerApellido, segundoApellido, apellidoCasada,
							primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades,
							nacimiento, condicionMigratoria, otraCondicionMigratoria,
							sexo, estadoCivil, profesionOficio, tipoDocumentoIdentificacion,
							numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos,
							email, direccionResidencia, residencia, pEP, cPE, parienteAsociadoPEP, datosPEPDTO, datosparienteAsociadoPEP);
				}
				else
				{
					representante = new DatosPersonalesDTO(primerApellido, segundoApellido, apellidoCasada,
							primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades,
							nacimiento, condicionMigratoria, otraCondicionMigratoria,
							sexo, estadoCivil, profesionOficio, tipoDocumentoIdentificacion,
							numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos,
							email, direccionResidencia, residencia, pEP, cPE, parienteAsociadoPEP, datosPEPDTO, datosparienteAsociadoPEP);
				}
			}
			// lugar and fecha were captured before the loop reassigned the place variables, so the
			// signing place is unaffected.
			return new CamposMinimosFirmanteDTO(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
		}
}
