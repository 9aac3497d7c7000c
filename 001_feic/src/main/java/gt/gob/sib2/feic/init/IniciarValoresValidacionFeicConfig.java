/*
 * Backfills missing fields on every stored FEIC record at startup. Taking
 * IniciarPersonaObligadaConfig as a constructor parameter makes Spring build that seeder first, so
 * the persona-obligada rows exist before this runs. Each record gets factory defaults for a null
 * identifier, version, key and validator. Its four flags are turned from null into false, and then
 * it is saved back one by one.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IniciarValoresValidacionFeicConfig {

    @Autowired
    public IniciarValoresValidacionFeicConfig(IniciarPersonaObligadaConfig iniciarPersonaObligadaConfig, FeicDao feicDao) {
        List<FeicBean> list = feicDao.findAll();

        list.forEach(feicBean -> {
            feicBean.setIdentificador(feicBean.getIdentificador() != null ? feicBean.getIdentificador() : FeicBeanFactory.getIdentificador());
            feicBean.setVersion(feicBean.getVersion() != null ? feicBean.getVersion() : FeicBeanFactory.getVersion());
            feicBean.setKey(feicBean.getKey() != null ? feicBean.getKey() : FeicBeanFactory.getKey());
            // Unlike the other three factory values, the validator default is derived from the
            // record's own content.
            feicBean.setValidador(feicBean.getValidador() != null ? feicBean.getValidador() : FeicBeanFactory.getValidador(feicBean.getContent()));
            // A null flag becomes false, while true and false are kept as they were.
            feicBean.setConfirmado(feicBean.getConfirmado() != null && feicBean.getConfirmado());
            feicBean.setFinalizado(feicBean.getFinalizado() != null && feicBean.getFinalizado());
            feicBean.setTerminado(feicBean.getTerminado() != null && feicBean.getTerminado());
            feicBean.setVisible(feicBean.getVisible() != null && feicBean.getVisible());
            feicDao.save(feicBean);
        });
    }

}
