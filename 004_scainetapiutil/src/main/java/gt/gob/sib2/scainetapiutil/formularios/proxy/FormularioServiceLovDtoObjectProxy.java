/*
 * Adapts an IFormularioServiceLovDtoObject, whose methods take LovDTO pairs and return Formulario
 * and Columna models, to the shared IFormularioServiceProxy interface. Before forwarding, each
 * call that carries binds rebuilds them as a new LovDTO list: the id is kept and the value is
 * turned into text with String.valueOf. The LOV lookup also converts the LovDTO results back into
 * LovObjectDTO. The form and column lookups wrap the models in FormularioProxy and ColumnaProxy,
 * and every other result is returned unchanged.
 */
package gt.gob.sib2.scainetapiutil.formularios.proxy;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceLovDtoObject;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceProxy;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Columna;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Formulario;

import java.util.List;
import java.util.stream.Collectors;

public class FormularioServiceLovDtoObjectProxy implements IFormularioServiceProxy {

    /**
     * The single delegate behind every call; it is set once in the constructor.
     */
    private IFormularioServiceLovDtoObject service;

    public FormularioServiceLovDtoObjectProxy(IFormularioServiceLovDtoObject service) {
        this.service = service;
    }

    @Override
    public List<LovObjectDTO> getLovDTOSql(int idFormulario, String sql, List<BindDTO> bindVariables) throws Exception {
        // The bind list must be non-null. It is copied into a fresh LovDTO list, and the caller's
        // list is left as it was. Values become text: a bind whose valor is the Integer 42 is sent
        // as the string "42", and String.valueOf turns a null reference into the text "null"
        // rather than a null.
        List<LovDTO> lovDTOs = service.getLovDTOSql(idFormulario, sql, bindVariables.stream()
                .map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                .collect(Collectors.toList()));
        // Rewraps each returned pair with its id and value, so callers get the same LovObjectDTO
        // type that the BindDto proxy returns; the count and order follow the service's list.
        return lovDTOs.stream().map(lovDTO -> new LovObjectDTO(lovDTO.getId(), lovDTO.getValor()))
                .collect(Collectors.toList());
    }

    @Override
    public FormularioProxy getFormulario(int idFormulario) throws Exception {
        Formulario formulario = service.getFormulario(idFormulario);
        // A null form from the service is returned as null rather than wrapped.
        return formulario != null? new FormularioProxy(formulario): null;
    }

    @Override
    public List<ColumnaProxy> getColumnas(int idFormulario) throws Exception {
        List<Columna> columnas = service.getColumnas(idFormulario);
        // Assumes a non-null list; each Columna becomes one ColumnaProxy in order.
        return columnas.stream().map(columna -> new ColumnaProxy(columna)).collect(Collectors.toList());
    }

    @Override
    public void setGuardar(int idFormulario, String codigoForm, List<Object> values, List<BindDTO> binds) throws Exception {
        // Only the binds are converted; the values list goes to the service exactly as the caller
        // gave it, and its elements keep their own types.
        service.setGuardar(idFormulario, codigoForm, values,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public Long setGuardarFunction(int idFormulario, String sql, List<Object> valores, List<BindDTO> binds) throws Exception {
        // Same bind conversion as setGuardar; the Long from the service is returned as is.
        return service.setGuardarFunction(idFormulario, sql, valores,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public void setDelete(int idFormulario, String codigoForm, List<BindDTO> binds) throws Exception {
        // A delete receives its key binds as text too, so the service sees, for example, "7" and
        // not the number 7.
        service.setDelete(idFormulario, codigoForm,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public Object[] getData(int idFormulario, String codigoForm, String codigo, List<BindDTO> binds) throws Exception {
        // Bind values reach the service only as their String.valueOf text, the same as in every
        // other call that takes binds.
        return service.getData(idFormulario, codigoForm, codigo,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public Object[] getDataForJson(int idFormulario, String codigoForm, String codigo, List<BindDTO> binds) throws Exception {
        return service.getDataForJson(idFormulario, codigoForm, codigo,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public List<RowDTO> getConsulta(int idFormulario, String sqlQuery, List<BindDTO> bindValues) throws Exception {
        // The SQL text is forwarded untouched; only the bind values are stringified before the
        // query runs in the service.
        return service.getConsulta(idFormulario, sqlQuery,
                bindValues.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public List<DataDTO> getConsultaData(int idFormulario, String sqlQuery, List<BindDTO> bindValues) throws Exception {
        return service.getConsultaData(idFormulario, sqlQuery,
                bindValues.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public RowDTO getKeysAliasConsulta(int idFormulario, String sqlQuery, List<BindDTO> bindValues) throws Exception {
        return service.getKeysAliasConsulta(idFormulario, sqlQuery,
                bindValues.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public List<FormularioProxy> getFormularios() throws Exception {
        List<Formulario> formulario = service.getFormularios();
        // One FormularioProxy per Formulario, in the service's order; a null list from the service
        // is not handled here.
        return formulario.stream()
                .map(f -> new FormularioProxy(f))
                .collect(Collectors.toList());
    }

}
