/*
 * Callback that receives an int count and one line of text per call.
 */
package gt.gob.sib2.scainetapiutil.listeners.file;

public interface OnReadFile
{
	public void leer(int lineas, String linea);
}
