/*
 * Declares form data operations keyed by an int form id, with bind parameters passed as BindDTO
 * lists and form and column metadata returned as FormularioModelo and ColumnaModelo. Apart from
 * those model types, its signatures match IFormularioServiceProxy.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.modelo.ColumnaModelo;
import gt.gob.sib2.scainetapiutil.formularios.modelo.FormularioModelo;

import java.util.List;

public interface IFormularioServiceBindDto
{    
     public List<LovObjectDTO> getLovDTOSql(int idFormulario, String nombre,List<BindDTO> parametros) throws Exception;
     /**
      * Unlike every other method here and its counterparts in the other service interfaces, this
      * declares no checked exception.
      */
     public FormularioModelo getFormulario(int idFormulario) ;
     public List<ColumnaModelo> getColumnas(int idFormulario) throws Exception;
     /**
      * setGuardar returns nothing, while setGuardarFunction takes the same arguments and returns a
      * Long.
      */
     public void setGuardar(int idFormulario, String nombre,List<Object> valores,List<BindDTO> parametros) throws Exception;
     public Long setGuardarFunction(int idFormulario, String nombre,List<Object> valores,List<BindDTO> parametros) throws Exception;
     public void setDelete(int idFormulario, String nombre,List<BindDTO> parametros) throws Exception;
     public Object[] getData(int idFormulario, String sql, String orden, List<BindDTO> parametros) throws Exception;
     public Object[] getDataForJson(int idFormulario, String sql, String orden, List<BindDTO> parametros) throws Exception;
     public List<RowDTO> getConsulta(int idFormulario, String sql, List<BindDTO> parametros) throws Exception;
     public List<DataDTO> getConsultaData(int idFormulario, String sql, List<BindDTO> parametros) throws Exception;
     public RowDTO getKeysAliasConsulta(int idFormulario, String sql, List<BindDTO> parametros) throws Exception;
     public List<FormularioModelo> getFormularios() throws Exception;
}
