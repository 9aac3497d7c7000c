/*
 * Fills a compiled Jasper report with records from a JSON stream and caller parameters, recolors
 * named report styles, and exports the result as PDF, XLS or XLSX into an in-memory buffer.
 * Callers build it from a report stream, or from a report name resolved under /REPORTS/. They then
 * register parameters and style colors, call execute, and read the document with getBytes.
 * Parameters and colors must be added before execute, because the fill and the style pass only
 * read them during that call.
 */
package gt.gob.sib2.scainetapiutil.report;

import gt.gob.sib2.scainetapiutil.color.ColorUtils;
import gt.gob.sib2.scainetapiutil.locale.LocaleLanguage;
import gt.gob.sib2.scainetapiutil.utils.LoggerUtils;
import gt.gob.sib2.scainetapiutil.utils.ServletUtils;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JsonDataSource;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRXlsAbstractExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

public class JasperReportJsonGenerate {

    /**
     * Output formats; execute picks the exporter by comparing against these constants.
     */
    public static enum TYPE_EXPORT {
        PDF(1), XLS(2), XLSX(3);

        private int tipo;

        TYPE_EXPORT(int tipo) {
            this.tipo = tipo;
        }
    }

    /**
     * Constructors without a typeExport argument leave the export as PDF.
     */
    private TYPE_EXPORT typeExport = TYPE_EXPORT.PDF;
    /**
     * Parameters handed to the fill; execute puts REPORT_LOCALE into this map, replacing any value
     * a caller stored under that key.
     */
    private Map<String, Object> fillParameters = new HashMap<>();
    /**
     * Style name to background color, applied to the filled print by setStyle.
     */
    private Map<String, Color> styleColorBackground = new HashMap<>();
    private Map<String, Color> styleColorForecolor = new HashMap<>();
    /**
     * Receives the exported document; getBytes reads from it, and nothing here resets it between
     * calls.
     */
    private ByteArrayOutputStream outputStream;
    private LoggerUtils log;
    private InputStream inputStreamReport;
    private InputStream inputStreamJson;
    /**
     * True only when a name-based constructor opened the report file itself, so execute closes it;
     * caller-supplied streams, and the JSON stream in every case, are left open.
     */
    private boolean closeReportStream;

    /**
     * @param inputStreamReport Archvio que contiene el reporte
     * @param inputStreamJson   Archvio que contiene el json
     */
    public JasperReportJsonGenerate(InputStream inputStreamReport, InputStream inputStreamJson) {
        this.inputStreamReport = inputStreamReport;
        this.inputStreamJson = inputStreamJson;
        outputStream = new ByteArrayOutputStream();
        log = new LoggerUtils(JasperReportJsonGenerate.class);
    }

    /**
     * @param inputReport Archvio que contiene la definicion del jasper
     * @param inputStreamJson   Archvio que contiene el json
     */
    public JasperReportJsonGenerate(String inputReport, InputStream inputStreamJson, HttpServletRequest httpServletRequest) throws FileNotFoundException {
        // The name is wrapped as "/REPORTS/" + name + ".jasper", e.g. "invoice" becomes
        // "/REPORTS/invoice.jasper", and resolved by ServletUtils against the request; a missing
        // file throws FileNotFoundException here.
        inputStreamReport   = new FileInputStream(new File(ServletUtils.getFilePath("/REPORTS/"+inputReport+".jasper", httpServletRequest)));
        closeReportStream = true;
        this.inputStreamJson = inputStreamJson;
        outputStream = new ByteArrayOutputStream();
        log = new LoggerUtils(JasperReportJsonGenerate.class);
    }

    /**
     * @param inputStreamReport Archvio que contiene el reporte
     * @param inputStreamJson Archvio que contiene el json
     * @param typeExport      Tipo de exportacion
     */
    public JasperReportJsonGenerate(InputStream inputStreamReport, InputStream inputStreamJson, TYPE_EXPORT typeExport) {
        this.inputStreamReport = inputStreamReport;
        this.inputStreamJson = inputStreamJson;
        this.typeExport = typeExport;
        outputStream = new ByteArrayOutputStream();
        log = new LoggerUtils(JasperReportJsonGenerate.class);
    }

    /**
     * @param inputReport Archvio que contiene la definicion del jasper
     * @param inputStreamJson Archvio que contiene el json
     * @param typeExport      Tipo de exportacion
     */
    public JasperReportJsonGenerate(String inputReport, InputStream inputStreamJson, TYPE_EXPORT typeExport, HttpServletRequest httpServletRequest) throws FileNotFoundException {
        inputStreamReport   = new FileInputStream(new File(ServletUtils.getFilePath("/REPORTS/"+inputReport+ ".jasper", httpServletRequest)));
        closeReportStream = true;
        this.inputStreamJson = inputStreamJson;
        this.typeExport = typeExport;
        outputStream = new ByteArrayOutputStream();
        log = new LoggerUtils(JasperReportJsonGenerate.class);
    }

    public void addParameter(String key, Object value) {
        fillParameters.put(key, value);
    }

    /**
     * The finally block closes a self-opened report stream even when the fill or export throws.
     */
    public void execute(Object... objetos) throws Exception {
        try {
            execute(inputStreamReport, outputStream);
        } finally {
            if (closeReportStream) {
                inputStreamReport.close();
            }
        }
    }

    /**
     * Order matters: fill first, then recolor styles on the resulting JasperPrint, then export it,
     * so the exporters see the changed styles.
     */
    private void execute(InputStream report, ByteArrayOutputStream outputStream) throws Exception {
        for (Object key : fillParameters.keySet()) {
            Object value = fillParameters.get(key);
        }
        // add locate castellano of guatemala
        fillParameters.put(JRParameter.REPORT_LOCALE, LocaleLanguage.GUATEMALA_ES);
        // Built without a select expression, over the JSON stream given to the constructor.
        JsonDataSource ds = new JsonDataSource(inputStreamJson);

        // Fill the jasperPrint with the report, the parameters and the dataSource
        JasperPrint jasperPrint = JasperFillManager.fillReport(report, fillParameters, ds);

        // set style
        setStyle(jasperPrint);
        // Export to PDF the jasperPrint
        if (typeExport.equals(TYPE_EXPORT.PDF)) {
            JRPdfExporter exporter = new JRPdfExporter();
            exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
            exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(outputStream));
            exporter.exportReport();
        } else if (typeExport.equals(TYPE_EXPORT.XLS) || typeExport.equals(TYPE_EXPORT.XLSX)) {
            // XLS goes through JRXlsExporter and XLSX through JRXlsxExporter.
            JRXlsAbstractExporter exporter = typeExport.equals(TYPE_EXPORT.XLSX) ? new JRXlsxExporter() : new JRXlsExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
            // Drops blank rows between content, keeps every page on one sheet, and does not force
            // a white cell background.
            exporter.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
            exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
            exporter.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.FALSE);
            exporter.exportReport();
        } else {
            // A null typeExport never gets here; it fails with NullPointerException at the first
            // equals call.
            throw new Exception("El tipo de exportación no existe");
        }
    }

    /**
     * Each style is removed and then re-added because JasperPrint.addStyle rejects a duplicate
     * style name. A name present in both maps is updated twice: the background pass stores it,
     * then the forecolor pass removes that updated style and adds it back with the foreground
     * color too, so both colors apply. Mode is set to OPAQUE so the background is painted.
     */
    private void setStyle(JasperPrint jasperPrint) {
        // background style
        styleColorBackground.forEach((key, color) -> {
            JRStyle jrStyle = jasperPrint.removeStyle(key);
            if (jrStyle != null) {
                jrStyle.setMode(ModeEnum.OPAQUE);
                jrStyle.setBackcolor(color);
                try {
                    jasperPrint.addStyle(jrStyle);
                } catch (JRException e) {
                    e.printStackTrace();
                }
            } else {
                // An unknown style name is only printed to standard output; the fill and export
                // continue.
                System.out.println("The style(" + key + ") not found");
            }
        });
        // forecolor style
        styleColorForecolor.forEach((key, color) -> {
            JRStyle jrStyle = jasperPrint.removeStyle(key);
            if (jrStyle != null) {
                jrStyle.setMode(ModeEnum.OPAQUE);
                jrStyle.setForecolor(color);
                try {
                    jasperPrint.addStyle(jrStyle);
                } catch (JRException e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("The style(" + key + ") not found");
            }
        });
    }

    /**
     * Copies whatever execute has written so far; before execute the array is empty.
     */
    public byte[] getBytes() {
        return outputStream.toByteArray();
    }

    /**
     * Unlike the constructors, this appends no ".jasper" extension to the given path.
     */
    public String getPath(String path, HttpServletRequest servletRequest) {
        return ServletUtils.getFilePath("/REPORTS/" + path, servletRequest);
    }

    /**
     * The hex text is converted right away by ColorUtils; adding the same name again replaces the
     * earlier color.
     */
    public void addStyleBackground(String name, String color) {
        styleColorBackground.put(name, ColorUtils.colorFromHex(color));
    }

    public void addStyleForecolor(String name, String color) {
        styleColorForecolor.put(name, ColorUtils.colorFromHex(color));
    }
}
