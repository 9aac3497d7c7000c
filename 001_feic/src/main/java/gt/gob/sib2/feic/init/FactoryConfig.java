/*
 * Runs the startup wiring that init performs in a fixed order. It gets the cipher, initializes the
 * DTO factory, and registers service instances in the ServiceFactory singleton, each keyed by its
 * concrete class. It then pushes production flags, REST credentials, app version and executable
 * type, all read from ivesib.* properties, into static utility holders.
 */
package gt.gob.sib2.feic.init;

import gt.gob.sib2.feic.config.clientrest.ClientRestActualizaciones;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.updateapp.services.FilesService;
import gt.gob.sib2.feic.updateapp.services.InstruccionesService;
import gt.gob.sib2.feic.updateapp.services.ReleaseService;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapicommons.feic.factory.init.FactoryDTOConfig;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IFilesService;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInfoService;
import gt.gob.sib2.scainetapiutil.updateapp.beans.IInstruccionesService;
import gt.gob.sib2.scainetapiutil.updateapp.utils.ExecutableUtils;
import gt.gob.sib2.scainetapiutil.utils.Base64Utils;
import gt.gob.sib2.scainetapiutil.utils.ClientRestUtils;
import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;
import gt.gob.sib2.scainetapiutil.version.Version;
import gt.gob.sib2.scainetapiutil.version.VersionUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Configuracion de factories
 */
@Component
public class FactoryConfig {

	/**
	 * Each field is injected from the matching ivesib property.
	 */
	@Value("${ivesib.produccion}")
	private String produccion;

	@Value("${ivesib.version}")
	private String version;

	@Value("${ivesib.key}")
	private String key;

	@Value("${ivesib.usr}")
	private String usr;

	@Value("${ivesib.pass}")
	private String pass;

	@Value("${ivesib.url}")
	private String url;

	@Value("${ivesib.app.version}")
	private String versionApp;

	@Value("${ivesib.app.release}")
	private String releaseApp;

	@Value("${ivesib.type.executable}")
	private String typeExecutable;

	@Autowired
	private FeicDao feicDao;

	@Autowired
	private PersonaObligadaDao personaObligadaDao;

	@Autowired
	private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;

	@Autowired
	private IniciarCertConfig iniciarCertConfig;

	public void init() {
		// Encriptacion
		EncryptCipher encryptCipher = PasswordConfig.encryptCipher();

		// Beans
		FactoryDTOConfig config = new FactoryDTOConfig();
		config.init();

		// Servicios
		ServiceFactory serviceFactory = ServiceFactory.getInstance();

		IFilesService filesService = new FilesService();
		serviceFactory.add(FilesService.class, filesService);

		IInstruccionesService instruccionesService = new InstruccionesService();
		serviceFactory.add(InstruccionesService.class, instruccionesService);

		IInfoService infoService = new ReleaseService();
		// Registered under ReleaseService.class even though the variable is typed as IInfoService,
		// so lookups must use the concrete class.
		serviceFactory.add(ReleaseService.class, infoService);

		ClientRestActualizaciones clientRestActualizaciones = new ClientRestActualizaciones(url);
		serviceFactory.add(ClientRestActualizaciones.class, clientRestActualizaciones);

		// Built with the same cipher and DAOs used elsewhere at startup.
		TipoPersonaObligadaUtil tipoPersonaObligadaUtil = new TipoPersonaObligadaUtil(encryptCipher, personaObligadaDao, personaObligadaSeleccionadaDao);
		serviceFactory.add(TipoPersonaObligadaUtil.class, tipoPersonaObligadaUtil);

		// Utilerias - Produccion
		ProduccionUtils.setProduccion(produccion.equalsIgnoreCase("true"));
		ProduccionUtils.setVersion(version);
		ProduccionUtils.setKey(key);

		// Runs after the production settings above are set.
		iniciarCertConfig.init();

		// Client rest
		// Usuario y pass rest
		ClientRestUtils.setUsr(usr);
		ClientRestUtils.setPass(pass);
		// Token
		String auth = Base64Utils.encode(usr + ":" + pass);
		ClientRestUtils.setAuth(auth);

		// Release
		Version version = new Version();
		version.setVersion(versionApp);
		version.setRelease(releaseApp);
		VersionUtils.setVersion(version);

		// Actualizacion
		ExecutableUtils.setType(typeExecutable);

	}
}
