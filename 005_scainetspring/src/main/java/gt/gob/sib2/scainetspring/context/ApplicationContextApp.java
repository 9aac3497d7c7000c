package gt.gob.sib2.scainetspring.context;

import gt.gob.sib2.scainetapiutil.schemas.IContext;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Base of the application's Spring configuration: keeps the context Spring hands it and looks
 * beans up in it. A lookup that finds nothing gives null.
 */
public class ApplicationContextApp implements ApplicationContextAware, IContext {

	private ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	@Override
	public <T> T getBean(Class<T> clase) {
		try {
			return applicationContext.getBean(clase);
		} catch (BeansException e) {
			return null;
		}
	}

	@Override
	public <T> T getBean(String name, Class<T> clase) {
		try {
			return applicationContext.getBean(name, clase);
		} catch (BeansException e) {
			return null;
		}
	}

	@Override
	public <T> Map<String, T> getBeans(Class<T> clase) {
		return applicationContext.getBeansOfType(clase);
	}
}
