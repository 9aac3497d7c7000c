/*
 * Fills a compiled JasperReports template using a database connection and caller-set parameters,
 * then exports the result as PDF, XLS or XLSX into an in-memory buffer. Callers build it with an
 * IConexion and a file name, optionally with a servlet request and an export type, add parameters
 * with addParameter, call execute and then read the bytes with getBytes. With a request, the name
 * is resolved as /REPORTS/<name>.jasper under the web application; without one, the name is used
 * as the path itself. The parameter map and output buffer belong to the instance, so a second
 * execute appends another export to the same bytes.
 */
package gt.gob.sib2.scainetapiutil.report;

import gt.gob.sib2.scainetapiutil.db.IConexion;
import gt.gob.sib2.scainetapiutil.locale.LocaleLanguage;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.LoggerUtils;
import gt.gob.sib2.scainetapiutil.utils.ServletUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRXlsAbstractExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

public class JasperReportGenerate
{
	/**
	 * The chosen format decides which exporter the private execute uses.
	 */
	public enum TYPE_EXPORT
	{
		PDF(1),
		XLS(2),
		XLSX(3);
		
		private int tipo;
		private TYPE_EXPORT(int tipo)
		{
			this.tipo = tipo;
		}
	}
	
	/**
	 * Stays PDF for the two constructors that take no export type.
	 */
	private TYPE_EXPORT			typeExport					= TYPE_EXPORT.PDF;
	/**
	 * Passed whole to JasperFillManager as report parameters; REPORT_LOCALE is overwritten on
	 * every fill.
	 */
	private HashMap 			fillParameters				= new HashMap();
	private IConexion 			conexion;
	/**
	 * Created once per instance and never reset, so it accumulates the output of every execute
	 * call.
	 */
	private ByteArrayOutputStream outputStream;
	private LoggerUtils 		log;
	private String 				fileName;
	/**
	 * Null for the constructors without a request, which makes execute treat fileName as a direct
	 * path.
	 */
	private HttpServletRequest 	httpServletRequest;
	
	public JasperReportGenerate(IConexion conexion, String fileName, HttpServletRequest httpServletRequest)
	{
		this.fileName = fileName;
		this.httpServletRequest = httpServletRequest;
		this.conexion = conexion;
		
		outputStream = new ByteArrayOutputStream();
		log = new LoggerUtils(JasperReportGenerate.class);
	}
	
	public JasperReportGenerate(IConexion conexion, String fileName)
	{
		this.fileName = fileName;
		this.conexion = conexion;
		outputStream = new ByteArrayOutputStream();
		log = new LoggerUtils(JasperReportGenerate.class);
	}
	
	public JasperReportGenerate(IConexion conexion, String fileName, TYPE_EXPORT typeExport, HttpServletRequest httpServletRequest)
	{
		this.fileName = fileName;
		this.httpServletRequest = httpServletRequest;
		this.conexion = conexion;
		this.typeExport = typeExport;
		outputStream = new ByteArrayOutputStream();
		log = new LoggerUtils(JasperReportGenerate.class);
	}
	
	public JasperReportGenerate(IConexion conexion, String fileName, TYPE_EXPORT typeExport)
	{
		this.fileName = fileName;
		this.conexion = conexion;
		this.typeExport = typeExport;
		outputStream = new ByteArrayOutputStream();
		log = new LoggerUtils(JasperReportGenerate.class);
	}
	
	/**
	 * A repeated key replaces the earlier value, and a REPORT_LOCALE set here is replaced at fill
	 * time.
	 */
	public void addParameter(String key, Object value)
	{
		fillParameters.put(key, value);
	}
	
	/**
	 * 
	 * @param objetos
	 * @throws Exception
	 */
	public void execute(Object... objetos) throws Exception
	{
		File reporte = null;
		
		// Example: fileName "ventas" with a request resolves the servlet path of
		// /REPORTS/ventas.jasper; without a request, fileName must already be a full path
		// including the extension.
		if (httpServletRequest!=null)
			reporte = new File(ServletUtils.getFilePath("/REPORTS/" + fileName + ".jasper", httpServletRequest));
		else
			reporte = new File(fileName);
		
		// A missing template is only printed and logged, so execute returns normally, no
		// connection is requested, and getBytes stays empty or keeps earlier output.
		if (reporte.exists())
			execute(reporte.getAbsolutePath(), conexion.getConnection(), outputStream);
		else
		{
			System.out.println(	"El reporte no existe");
			DebugUtils.debug(	"El reporte no existe");
		}
	}
	
	/**
	 * 
	 * @param filePath
	 * @param conn
	 * @param outputStream
	 * @throws Exception
	 */
	private void execute(String filePath, Connection conn, ByteArrayOutputStream outputStream) throws Exception
	{
		// -- Llevamos al objeto File la ruta donde se encuentra ubicado el template JasperReport
		File templateFile = new File(filePath);
		JasperPrint jasperPrint = null;
		// -- Recorremos los parametros del reporte
		for(Object key : fillParameters.keySet())
		{
			fillParameters.get(key);
		}
		
		// Forces Spanish (Guatemala) formatting in the report, overriding any caller value for the
		// same key.
		fillParameters.put("REPORT_LOCALE", LocaleLanguage.GUATEMALA_ES);
		// The template's own query runs against the given JDBC connection during the fill.
		jasperPrint = JasperFillManager.fillReport(templateFile.getAbsolutePath(), fillParameters, conn);

		if (typeExport.equals(TYPE_EXPORT.PDF))
		{
			JRPdfExporter exporter = new JRPdfExporter();
			exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(outputStream));
			exporter.exportReport();
		}
		else if (typeExport.equals(TYPE_EXPORT.XLS) || typeExport.equals(TYPE_EXPORT.XLSX))
		{
			// XLS goes through JRXlsExporter and XLSX through JRXlsxExporter.
			JRXlsAbstractExporter exporter = typeExport.equals(TYPE_EXPORT.XLSX) ? new JRXlsxExporter() : new JRXlsExporter();
			// The XLS and XLSX exporters are configured through setParameter instead of the input
			// and output objects used for PDF; both write to the same shared buffer.
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
			
			// Drops empty space between rows, keeps all pages on one sheet, and leaves cell
			// backgrounds unfilled rather than white.
			exporter.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,Boolean.TRUE);
			exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,Boolean.FALSE);
			exporter.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND,Boolean.FALSE);
			
			exporter.exportReport();
		}
		else
		{
			// No current enum value reaches this branch; a null typeExport fails earlier with a
			// NullPointerException at the first equals call.
			throw new Exception("El tipo de exportación no existe");
		}		
	}
	
	public String getFileName()
	{
		return fileName;
	}
	
	/**
	 * Returns a copy of everything written so far, which is empty before any successful execute.
	 */
	public byte[] getBytes()
	{
		return outputStream.toByteArray();
	}
	
	/**
	 * Resolves a path under /REPORTS/ through the given request without using this instance's
	 * state.
	 */
	public String getPath(String path, HttpServletRequest servletRequest)
	{
		return ServletUtils.getFilePath("/REPORTS/" + path, servletRequest);
	}
}
