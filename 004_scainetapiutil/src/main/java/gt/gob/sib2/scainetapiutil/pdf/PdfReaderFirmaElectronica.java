package gt.gob.sib2.scainetapiutil.pdf;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;

/**
 * Reports whether a PDF has at least one signature field, using iText AcroFields.
 */
public class PdfReaderFirmaElectronica
{
	/**
	 * Determinar si el documento contiene firma electronica
	 * @param ubicacionArchivo
	 * @return
	 * @throws Exception
	 */
	public static boolean isContainsFirma(String ubicacionArchivo) throws Exception
	{
		// Unreadable files and parse errors propagate as exceptions to the caller.
		PdfReader reader = new PdfReader(ubicacionArchivo);
		try
		{
			AcroFields fields = reader.getAcroFields();
			
			// Only the presence of a named signature is checked, not whether it is valid.
			return !fields.getSignatureNames().isEmpty();
		}
		finally
		{
			reader.close();
		}
	}
	
	/**
	 * Determinar si el documento contiene firma electronica
	 * @param archivo
	 * @return
	 * @throws Exception
	 */
	public static boolean isContainsFirma(byte[] archivo) throws Exception
	{
		PdfReader reader = new PdfReader(archivo);
		AcroFields fields = reader.getAcroFields();
		return !fields.getSignatureNames().isEmpty();	
	}
	
	/**
	 * Determinar si el documento contiene firma electronica
	 * @param archivo
	 * @return
	 * @throws Exception
	 */
	public static boolean isContainsFirma(FileInputStream archivo) throws Exception
	{
		PdfReader reader = new PdfReader(archivo);
		try
		{
			AcroFields fields = reader.getAcroFields();
			return !fields.getSignatureNames().isEmpty();
		}
		finally
		{
			reader.close();
		}
	}
}
