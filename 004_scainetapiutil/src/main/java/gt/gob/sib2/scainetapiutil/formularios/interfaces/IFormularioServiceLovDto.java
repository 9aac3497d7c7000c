/*
 * Declares the same form operations as the BindDTO variant, but parameters travel as LovDTO lists,
 * the lookup method returns LovDTO rather than LovObjectDTO, and metadata comes as Formulario and
 * Columna.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Columna;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Formulario;

import java.util.List;

public interface IFormularioServiceLovDto
{    
     /**
      * The parameter list uses the same LovDTO type as the returned rows.
      */
     public List<LovDTO> getLovDTOSql(int idFormulario, String nombre,List<LovDTO> parametros) throws Exception;
     public Formulario getFormulario(int idFormulario) throws Exception;
     public List<Columna> getColumnas(int idFormulario) throws Exception;
     public void setGuardar(int idFormulario, String nombre,List<Object> valores,List<LovDTO> parametros) throws Exception;
     public Long setGuardarFunction(int idFormulario, String nombre,List<Object> valores,List<LovDTO> parametros) throws Exception;
     public void setDelete(int idFormulario, String nombre,List<LovDTO> parametros) throws Exception;
     /**
      * getData and getDataForJson share one signature, taking a sql string, an orden string and
      * the parameters, and return an untyped Object array.
      */
     public Object[] getData(int idFormulario, String sql, String orden, List<LovDTO> parametros) throws Exception;
     public Object[] getDataForJson(int idFormulario, String sql, String orden, List<LovDTO> parametros) throws Exception;
     public List<RowDTO> getConsulta(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
     public List<DataDTO> getConsultaData(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
     /**
      * Returns a single RowDTO, unlike getConsulta, which returns a list.
      */
     public RowDTO getKeysAliasConsulta(int idFormulario, String sql, List<LovDTO> parametros) throws Exception;
     public List<Formulario> getFormularios() throws Exception;
}
