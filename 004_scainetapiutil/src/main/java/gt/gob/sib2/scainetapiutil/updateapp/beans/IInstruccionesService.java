package gt.gob.sib2.scainetapiutil.updateapp.beans;

import gt.gob.sib2.scainetapiutil.listeners.general.IService;

public interface IInstruccionesService extends IService {
	
}
