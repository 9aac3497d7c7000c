/*
 * Renders every page of a PDF, read from a file path or a byte array, into in-memory images and
 * hands them back as PNG bytes by page index. A constructor opens the input stream; convertir then
 * loads it with PDFBox, stores one BufferedImage per page keyed from 0 in page order, and closes
 * both the document and the stream. getPage and size only read that map, so they return null and 0
 * until convertir has run. Errors are logged rather than thrown.
 */
package gt.gob.sib2.scainetapiutil.pdf;

import gt.gob.sib2.scainetapiutil.images.ImageUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class ConvertirPdfImagen
{
	private InputStream documento;
	private Map<Integer, BufferedImage> paginas;

	/**
	 * The file is opened right away, so a missing path throws FileNotFoundException here rather
	 * than in convertir.
	 */
	public ConvertirPdfImagen(String documento) throws FileNotFoundException
	{
		this.documento = new FileInputStream(new File(documento));
		paginas = new LinkedHashMap<Integer, BufferedImage>();
	}

	public ConvertirPdfImagen(byte[] documento)
	{
		this.documento = new ByteArrayInputStream(documento);
		paginas = new LinkedHashMap<Integer, BufferedImage>();
	}

	public void convertir()
	{
		try
		{
			if (documento != null)
			{
				UUID.randomUUID().toString().replace("-", "");
				PDDocument document = PDDocument.load(documento);
				try
				{
					@SuppressWarnings("unchecked")
					List<PDPage> allPages = document.getDocumentCatalog().getAllPages();
					int i = 0;
					for (PDPage page : allPages)
					{
						// Keys start at 0, so a three-page PDF fills keys 0, 1 and 2 and the first
						// page is getPage(0).
						paginas.put(i, page.convertToImage());
						i++;
					}
				}
				finally
				{
					document.close();
				}
			}
		}
		catch (Exception e)
		{
			DebugUtils.infoFile("Error al convertir PDF a imagen", e, true);
		}
		finally
		{
			// The input stream is closed here whether conversion succeeded or failed.
			if (documento != null)
			{
				try
				{
					documento.close();
				}
				catch (IOException e)
				{
					DebugUtils.infoFile("Error al cerrar documento", e, true);
				}
			}
		}
	}

	/**
	 * 
	 * @param pagina
	 * @return imagen de la pagina en formato png, o null si no existe
	 */
	public byte[] getPage(Integer pagina)
	{
		try
		{
			// A null index or one outside 0 to size()-1 is not a key, so the method returns null.
			if (!paginas.containsKey(pagina))
				return null;

			BufferedImage image = paginas.get(pagina);
			byte[] bytes = ImageUtils.toByteArray(image, "png");
			return bytes;
		}
		catch (Exception e)
		{
			DebugUtils.infoFile("Error al obtener pagina", e, true);
			return null;
		}
	}

	public int size()
	{
		return paginas != null ? paginas.size() : 0;
	}
}
