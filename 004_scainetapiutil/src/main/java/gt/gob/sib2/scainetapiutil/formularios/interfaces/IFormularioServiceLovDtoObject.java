/*
 * Declares the same LovDTO form operations as IFormularioServiceLovDto, with Formulario and
 * Columna metadata, in a different order, plus setObject. Here the lookup method's second argument
 * is named sql rather than nombre.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Columna;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Formulario;

import java.util.List;

/**
 * IConfigFormulario accepts this interface in one of its setFormularioService overloads.
 */
public interface IFormularioServiceLovDtoObject
{    
    /**
     * Takes an arbitrary object; no other method here receives it, so any effect on later calls
     * rests with the implementation.
     */
    public void setObject(Object object);
    
    public List<LovDTO> getLovDTOSql(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
    
    /**
     * setGuardar and setGuardarFunction take the same values and parameters; only the second
     * returns a Long.
     */
    public void setGuardar(int idFormulario, String nombre,List<Object> valores,List<LovDTO> parametros) throws Exception;
    
    public Long setGuardarFunction(int idFormulario, String nombre,List<Object> valores,List<LovDTO> parametros) throws Exception;
    
    public void setDelete(int idFormulario, String nombre,List<LovDTO> parametros) throws Exception;
    
    public Object[] getData(int idFormulario, String sql, String orden, List<LovDTO> parametros) throws Exception;
    
    public Object[] getDataForJson(int idFormulario, String sql, String orden, List<LovDTO> parametros) throws Exception;

    public List<RowDTO> getConsulta(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
    
    public List<DataDTO> getConsultaData(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
    
    public RowDTO getKeysAliasConsulta(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
    
    public List<Formulario> getFormularios() throws Exception;
    
    public Formulario getFormulario(int idFormulario) throws Exception;
    
    public List<Columna> getColumnas(int idFormulario) throws Exception;
}
