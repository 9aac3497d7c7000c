/*
 * Declares the form operations in the type that IConfigFormulario hands out, so callers see one
 * service whichever variant was configured. Parameters are BindDTO lists, lookups return
 * LovObjectDTO rows, and metadata comes as FormularioProxy and ColumnaProxy.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.proxy.ColumnaProxy;
import gt.gob.sib2.scainetapiutil.formularios.proxy.FormularioProxy;

import java.util.List;

public interface IFormularioServiceProxy
{    
     public List<LovObjectDTO> getLovDTOSql(int idFormulario, String nombre,List<BindDTO> parametros) throws Exception;
     
     /**
      * Declares Exception, while the BindDTO variant's getFormulario declares none; callers here
      * must still handle it.
      */
     public FormularioProxy getFormulario(int idFormulario) throws Exception;
     
     public List<ColumnaProxy> getColumnas(int idFormulario) throws Exception;
     
     public void setGuardar(int idFormulario, String nombre,List<Object> valores,List<BindDTO> parametros) throws Exception;
     
     public Long setGuardarFunction(int idFormulario, String nombre,List<Object> valores,List<BindDTO> parametros) throws Exception;
     
     public void setDelete(int idFormulario, String nombre,List<BindDTO> parametros) throws Exception;
     
     /**
      * The orden argument appears only in getData and getDataForJson; the other query methods take
      * just sql and parameters.
      */
     public Object[] getData(int idFormulario, String sql, String orden, List<BindDTO> parametros) throws Exception;
     
     public Object[] getDataForJson(int idFormulario, String sql, String orden, List<BindDTO> parametros) throws Exception;
     
     public List<RowDTO> getConsulta(int idFormulario, String sql, List<BindDTO> parametros) throws Exception;
     
     public List<DataDTO> getConsultaData(int idFormulario, String sql, List<BindDTO> parametros) throws Exception;
     
     /**
      * Returns one RowDTO, whereas getConsulta returns a list.
      */
     public RowDTO getKeysAliasConsulta(int idFormulario, String sql, List<BindDTO> parametros) throws Exception;
     
     public List<FormularioProxy> getFormularios() throws Exception;
}
