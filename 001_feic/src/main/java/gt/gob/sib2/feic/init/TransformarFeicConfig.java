package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.transform.initial.JsonFormularioIndividualTransform;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TransformarFeicConfig {

    @Autowired
    public TransformarFeicConfig(IniciarPersonaObligadaConfig iniciarPersonaObligadaConfig, FeicDao feicDao) {
        List<FeicBean> list = feicDao.findAll();

        list.forEach(feicBean -> {
            // A null type or any other type is skipped; equals is case-sensitive, so a lowercase i
            // is left untouched.
            if (feicBean.getTipo() != null && feicBean.getTipo().equals("I")) {
                JsonFormularioIndividualTransform transform = new JsonFormularioIndividualTransform();
                JSONObjectBean json = transform.getJson(feicBean.getContent());
                feicBean.setContent(json.toString());
                feicDao.save(feicBean);
            }
        });
    }

}
