/*
 * Feeds JasperReports with rows taken from the first HTML table in a string. init parses the HTML
 * with jsoup, turns each tr of that table into its list of td cells and prepares an iterator over
 * them. next advances through those rows, and getFieldValue reads a cell of the current row by
 * treating the field name as a zero-based column number. If the HTML has no table, the iterator
 * stays null, so next returns false at once.
 */
package gt.gob.sib2.scainetapiutil.report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlTableDataSource implements JRDataSource
{
	private List<Elements> 			rows;
	private Iterator<Elements> 		iterator;
	private Elements 				currentRow;
			
	public HtmlTableDataSource(String html)
	{
        init(html);
    }

    protected void init(String html)
    {
        rows = new ArrayList<Elements>();

        Document doc = Jsoup.parse(html);
        Elements tables = doc.select("table");

        if (tables != null && !tables.isEmpty()) 
        {
            Element table = tables.get(0);
            // select also matches tr elements of tables nested inside this one, and a row with
            // only th cells yields an empty cell list.
            Elements trs = table.select("tr");

            for (Element element : trs) 
            {
            	rows.add(element.select("td"));
            }

            iterator = rows.iterator();
        }
    }

    public Object getFieldValue(JRField field) throws JRException 
    {
        if (field == null || currentRow == null) 
        {
            return null;
        }

        try 
        {
            // A field named "2" returns the inner HTML of the third td of the current row; a
            // column beyond that row's cells returns null.
            int col = Integer.parseInt(field.getName());

            if (col >= currentRow.size()) 
            {
                return null;
            }

            return currentRow.get(col).html();
		}
        catch (NumberFormatException e) 
        {
			throw new JRException("Using the HTMLTableDataSource, the field name need to be numbers starting from 0");
		}
	}

    public boolean next() throws JRException 
    {
        if (iterator != null && iterator.hasNext()) 
        {
            currentRow = iterator.next();
            return true;
        }

        return false;
    }
}
