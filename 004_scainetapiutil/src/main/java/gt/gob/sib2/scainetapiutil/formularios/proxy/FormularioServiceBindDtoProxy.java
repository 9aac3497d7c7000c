/*
 * Adapts an IFormularioServiceBindDto to the IFormularioServiceProxy interface, which the two
 * LovDto proxies also implement, so callers can use any of the three service shapes through one
 * type. This service already takes BindDTO lists, so every query, save and delete call forwards
 * its arguments and returns the service's result unchanged. Only the form and column lookups
 * change anything: they wrap FormularioModelo and ColumnaModelo objects in FormularioProxy and
 * ColumnaProxy.
 */
package gt.gob.sib2.scainetapiutil.formularios.proxy;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import gt.gob.sib2.scainetapiutil.data.DataDTO;
import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;
import gt.gob.sib2.scainetapiutil.data.RowDTO;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceBindDto;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceProxy;
import gt.gob.sib2.scainetapiutil.formularios.modelo.ColumnaModelo;
import gt.gob.sib2.scainetapiutil.formularios.modelo.FormularioModelo;

import java.util.List;
import java.util.stream.Collectors;

public class FormularioServiceBindDtoProxy implements IFormularioServiceProxy {

    /**
     * The one delegate every method calls; it is assigned only in the constructor, so a proxy
     * stays bound to the same service for its whole life.
     */
    private IFormularioServiceBindDto service;

    public FormularioServiceBindDtoProxy(IFormularioServiceBindDto service) {
        this.service = service;
    }

    @Override
    public List<LovObjectDTO> getLovDTOSql(int idFormulario, String sql, List<BindDTO> bindVariables) throws Exception {
        // The binds are already BindDTO here, so the list reaches the service without the
        // String.valueOf conversion that the LovDto proxies apply.
        return service.getLovDTOSql(idFormulario, sql, bindVariables);
    }

    @Override
    public FormularioProxy getFormulario(int idFormulario ) {
        FormularioModelo formularioModelo = service.getFormulario(idFormulario);
        // When the service returns null, meaning no form was found, the result stays null rather
        // than being wrapped, so callers must check for it.
        return formularioModelo != null ? new FormularioProxy(formularioModelo) : null;
    }

    @Override
    public List<ColumnaProxy> getColumnas(int idFormulario) throws Exception {
        List<ColumnaModelo> columnas = service.getColumnas(idFormulario);
        // Expects a non-null list from the service; each ColumnaModelo becomes one ColumnaProxy in
        // the same order, and an empty list gives an empty result.
        return columnas.stream().map(columnaModelo -> new ColumnaProxy(columnaModelo)).collect(Collectors.toList());
    }

    @Override
    public void setGuardar(int idFormulario, String codigoForm, List<Object> values, List<BindDTO> binds)
        throws Exception {
        // The caller's values and binds list objects are passed straight through, not copied.
        service.setGuardar(idFormulario, codigoForm, values, binds);
    }

    @Override
    public Long setGuardarFunction(int idFormulario, String sql, List<Object> valores, List<BindDTO> binds)
        throws Exception {
        return service.setGuardarFunction(idFormulario, sql, valores, binds);
    }

    @Override
    public void setDelete(int idFormulario, String codigoForm, List<BindDTO> binds) throws Exception {
        service.setDelete(idFormulario, codigoForm, binds);
    }

    @Override
    public Object[] getData(int idFormulario, String codigoForm, String codigo, List<BindDTO> binds)
        throws Exception {
        return service.getData(idFormulario, codigoForm, codigo, binds);
    }

    @Override
    public Object[] getDataForJson(int idFormulario, String codigoForm, String codigo, List<BindDTO> binds)
        throws Exception {
        return service.getDataForJson(idFormulario, codigoForm, codigo, binds);
    }

    @Override
    public List<RowDTO> getConsulta(int idFormulario, String sqlQuery, List<BindDTO> bindValues) throws Exception {
        return service.getConsulta(idFormulario, sqlQuery, bindValues);
    }

    @Override
    public List<DataDTO> getConsultaData(int idFormulario, String sqlQuery, List<BindDTO> bindValues)
        throws Exception {
        return service.getConsultaData(idFormulario, sqlQuery, bindValues);
    }

    @Override
    public RowDTO getKeysAliasConsulta(int idFormulario, String sqlQuery, List<BindDTO> bindValues) throws Exception {
        return service.getKeysAliasConsulta(idFormulario, sqlQuery, bindValues);
    }

    @Override
    public List<FormularioProxy> getFormularios() throws Exception {
        List<FormularioModelo> formularioModelos = service.getFormularios();
        // Like getColumnas, this expects a non-null list and keeps the service's order, with one
        // FormularioProxy for each FormularioModelo.
        return formularioModelos.stream().map(formularioModelo -> new FormularioProxy(formularioModelo)).collect(Collectors.toList());
    }
}
