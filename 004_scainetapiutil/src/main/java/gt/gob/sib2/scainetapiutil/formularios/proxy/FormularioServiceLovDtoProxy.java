/*
 * Adapts an IFormularioServiceLovDto to the shared IFormularioServiceProxy interface, with the
 * same conversions as the LovDtoObject proxy beside it. Every call that takes binds first copies
 * them into a new LovDTO list, keeping each id and replacing each value with its String.valueOf
 * text. The LOV lookup maps the returned LovDTO pairs back to LovObjectDTO. Formulario and Columna
 * results are wrapped in FormularioProxy and ColumnaProxy, and every other result is passed back
 * unchanged.
 */
package gt.gob.sib2.scainetapiutil.formularios.proxy;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceLovDto;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceProxy;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Columna;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Formulario;

import java.util.List;
import java.util.stream.Collectors;

public class FormularioServiceLovDtoProxy implements IFormularioServiceProxy {

    /**
     * The delegate every method forwards to; it is fixed when the proxy is built.
     */
    private IFormularioServiceLovDto service;

    public FormularioServiceLovDtoProxy(IFormularioServiceLovDto service) {
        this.service = service;
    }

    @Override
    public List<LovObjectDTO> getLovDTOSql(int idFormulario, String sql, List<BindDTO> bindVariables) throws Exception {
        // Requires a non-null bind list, which is copied and not modified. The value is turned
        // into text: a bind with valor Long 15 arrives as "15", and a null reference arrives as
        // the text "null".
        List<LovDTO> lovDTOs = service.getLovDTOSql(idFormulario, sql, bindVariables.stream()
                .map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                .collect(Collectors.toList()));
        // Turns each LovDTO back into a LovObjectDTO with the same id and value, so this proxy
        // returns the type the interface promises; the service's order is kept.
        return lovDTOs.stream().map(lovDTO -> new LovObjectDTO(lovDTO.getId(), lovDTO.getValor()))
                .collect(Collectors.toList());
    }

    @Override
    public FormularioProxy getFormulario(int idFormulario) throws Exception {
        Formulario formulario = service.getFormulario(idFormulario);
        // No form found, meaning null from the service, gives null here instead of a wrapper.
        return formulario != null? new FormularioProxy(formulario): null;
    }

    @Override
    public List<ColumnaProxy> getColumnas(int idFormulario) throws Exception {
        List<Columna> columnas = service.getColumnas(idFormulario);
        // The service's list must be non-null; each Columna maps to one ColumnaProxy, and an empty
        // list stays empty.
        return columnas.stream().map(columna -> new ColumnaProxy(columna)).collect(Collectors.toList());
    }

    @Override
    public void setGuardar(int idFormulario, String codigoForm, List<Object> values, List<BindDTO> binds) throws Exception {
        // The values list is forwarded as is, with its elements keeping their types; only the
        // binds go through the text conversion.
        service.setGuardar(idFormulario, codigoForm, values,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public Long setGuardarFunction(int idFormulario, String sql, List<Object> valores, List<BindDTO> binds) throws Exception {
        // The binds are converted as in setGuardar, and the service's Long result is returned
        // unchanged.
        return service.setGuardarFunction(idFormulario, sql, valores,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public void setDelete(int idFormulario, String codigoForm, List<BindDTO> binds) throws Exception {
        // Delete keys are also sent as text, so a numeric key 7 reaches the service as "7".
        service.setDelete(idFormulario, codigoForm,
                binds.stream().map(bindDTO -> new LovDTO(bindDTO.getId(), String.valueOf(bindDTO.getValor())))
                        .collect(Collectors.toList()));
    }

    @Override
    public Object[] getData(int idFormulario, String codigoForm, String codigo, List<BindDTO> binds) throws Exception {
        // Both getData and getDataForJson send the same stringified binds; they differ only in
        // which service method runs.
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
        // The query string passes through untouched; the rebuilt LovDTO list is the only change
        // before the service call.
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
        // Wraps each Formulario in a FormularioProxy, keeping the service's order; the list the
        // service returns must not be null.
        return formulario.stream()
                .map(f -> new FormularioProxy(f))
                .collect(Collectors.toList());
    }

}
