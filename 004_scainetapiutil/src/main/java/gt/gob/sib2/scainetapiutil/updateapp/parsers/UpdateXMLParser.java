/*
 * Holds the instructions service passed to its constructor and offers no methods that read it.
 */
package gt.gob.sib2.scainetapiutil.updateapp.parsers;

import gt.gob.sib2.scainetapiutil.updateapp.beans.IInstruccionesService;

public class UpdateXMLParser {
	private IInstruccionesService instruccionesService;
	
	public UpdateXMLParser (IInstruccionesService instruccionesService) {
		this.instruccionesService = instruccionesService;
	}
}
