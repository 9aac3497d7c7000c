/*
 * Builds the welcome screen column: a fixed logo, a markdown description, the current obligated
 * person's logo and name, a button to import a JSON profile file, and a location caption. At
 * construction the selection DAO gives the current person id, the person DAO loads that record,
 * and an active flag derived from it decides which controls show and is reported through
 * onVisibleSystem. An import is accepted only when the profile's encrypted "validador" decrypts
 * and names the same person and activity. A valid import saves the record and updates the caller's
 * label and the IShowWelcome host. The public setters later refresh name and logo from a stored
 * record.
 */
package gt.gob.sib2.feic.welcome.controllers;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.interfaces.general.IShowWelcome;
import gt.gob.sib2.feic.services.ActividadPOService;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.components.ContentImageViewPane;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.FileChooserCustom;
import gt.gob.sib2.scainetapijavafx.field.TextFieldCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.md.MarkdownSinScrollCustom;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.props.java.JavaUtils;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.Base64Utils;
import gt.gob.sib2.scainetapiutil.utils.BytesUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class WelcomeImageForm extends VBox {

	private IStage iStage;
	private PersonaObligadaDao personaObligadaDao;
	private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
	/**
	 * Callback told whether the profile is active: once during construction and again with true
	 * after a successful import.
	 */
	private WelcomeController.OnVisibleSystem onVisibleSystem;
	private EncryptCipher encryptCipher;
	private ActividadPOService actividadPOService;
	/**
	 * Label owned by the caller, kept in step with txtPersonaObligada so both read "name
	 * (activity)".
	 */
	private Label lblPersonaObligada;
	private TextFieldCustom txtPersonaObligada;
	/**
	 * Created in init, which the constructor runs, so the public setters can rely on it being
	 * present.
	 */
	private ContentImageViewPane logotipoPersona;
	private IShowWelcome showWelcome;

	public WelcomeImageForm(IStage iStage, PersonaObligadaDao personaObligadaDao,
			PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao,
			ActividadPOService actividadPOService,
			EncryptCipher encryptCipher,
			WelcomeController.OnVisibleSystem onVisibleSystem,
			Label lblPersonaObligada,
			IShowWelcome showWelcome) {
		super.setAlignment(Pos.CENTER);
		AnchorPaneUtils.setAll(this);
		this.iStage = iStage;
		this.personaObligadaDao = personaObligadaDao;
		this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
		this.actividadPOService = actividadPOService;
		this.encryptCipher = encryptCipher;
		this.onVisibleSystem = onVisibleSystem;
		this.lblPersonaObligada = lblPersonaObligada;
		this.showWelcome = showWelcome;
		init();
	}

	/**
	 * Children are added in display order, since the VBox lays them out top to bottom in insertion
	 * order.
	 */
	private void init() {
		// Logotipo
		ContentImageViewPane logotipoSib = new ContentImageViewPane("/images/logo-sib.png", 75D, 75D);
		// Created early because the lookup below may fill its text before it is added near the end
		// of init.
		txtPersonaObligada = new TextFieldCustom();

		super.getChildren().addAll(logotipoSib);
		VBox.setMargin(logotipoSib, new Insets(20D, 0D, 0D, 0D));

		// Descripcion
		MarkdownSinScrollCustom markdown = new MarkdownSinScrollCustom();
		AnchorPane pane = new AnchorPane();
		pane.getChildren().add(markdown);
		AnchorPaneUtils.setAll(markdown);
		VBox.setVgrow(pane, Priority.ALWAYS);
		markdown.setMarkdown("/versiones/1_Feic_Juridico_23_01_2022.md");
		super.getChildren().addAll(pane);
		VBox.setMargin(pane, new Insets(0D, 20D, 0D, 20D));

		// Logotipo Personal Obligada
		PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);
		PersonaObligadaBean personaObligada = personaObligadaDao.findById(seleccionadaBean.getPersonaObligada()).orElse(null);
		if (personaObligada != null) {
			personaObligada.getImagen();
			// Index 0 is used as the name and index 1 as the activity, e.g. {"X","Y"} gives "X
			// (Y)"; disabling makes the field read-only.
			String[] nombrePO = actividadPOService.getTituloPO();
			if (nombrePO != null) {
				txtPersonaObligada.setText(nombrePO[0] + " (" + nombrePO[1] + ")");
				txtPersonaObligada.setDisable(true);
			}
		}

		// Active only when the record exists and activo is TRUE; a null activo counts as inactive.
		boolean perfilActivo = personaObligada != null && personaObligada.getActivo() != null &&
				personaObligada.getActivo();

		// setea que la informacion debe estar visible o no
		onVisibleSystem.onVisible(perfilActivo);
		// Active profiles show name and logo, while inactive ones show the import button instead.
		txtPersonaObligada.setVisible(perfilActivo);

		// The bundled logo is the fallback, replaced by the stored image bytes when present.
		InputStream logotipo = FileUtils.getFilePath("/images/sib-logo.png");
		if (personaObligada != null && personaObligada.getImagen() != null) {
			logotipo = new ByteArrayInputStream(personaObligada.getImagen());
		}

		// Logotipo de la persona obligada
		logotipoPersona = new ContentImageViewPane(logotipo, 175D, 175D);
		logotipoPersona.setVisible(perfilActivo);
		super.getChildren().addAll(logotipoPersona);

		// Cargar Logotipo
		JFXButtonMenu btnCambiarFoto = new JFXButtonMenu(
				"Añadir perfil ScaiAPP",
				FontAwesomeIcon.ARROW_CIRCLE_ALT_UP,
				Color.GRAY,
				25,
				Pos.CENTER
		);
		btnCambiarFoto.setVisible(!perfilActivo);
		// Opens a JSON-filtered chooser in the user's home directory; the callback receives the
		// chosen file's name and bytes.
		btnCambiarFoto.addListener(() -> {
			FileChooserCustom fileChooserCustom = new FileChooserCustom("Seleccione el perfil ScaiAPP", JavaUtils.getUserHome());
			fileChooserCustom.setExtensionFilterJson();
			fileChooserCustom.showSelectSingleFile(iStage.getStage(), (nameFile, fileSelected) -> {
				// Se convierte el perfil seleccionado a texto
				String content = BytesUtils.fromBytes(fileSelected);
				JSONObjectBean perfilFeicJson = new JSONObjectBean(content);
				Boolean existePersonaObligada = perfilFeicJson.exist("personaObligada");
				Boolean existeActividad = perfilFeicJson.exist("actividad");
				Boolean existeValidador = perfilFeicJson.exist("validador");
				// All three keys must be present, otherwise the invalid-profile dialog shows;
				// every failure path logs the raw file content to a debug file from both dialog
				// callbacks.
				if (existePersonaObligada && existeValidador && existeActividad) {
					// desencriptar el validador
					String descripcionValidador = perfilFeicJson.getString("validador");
					// A null result from decrypt is treated as an invalid profile.
					String validadorDesencriptado = encryptCipher.decrypt(descripcionValidador);
					if (validadorDesencriptado != null) {
						JSONObjectBean infoValidador = new JSONObjectBean(validadorDesencriptado);
						String nombrePersonaObligada = perfilFeicJson.getString("personaObligada");
						String actividad = perfilFeicJson.getString("actividad");
						// el validador debe coincidir con la persona obligada y la actividad del perfil
						String infoPersonaObligadaValidador = infoValidador.getString("personaObligada");
						// Inside the validator, "actividad" is itself JSON text, so it is parsed
						// and its descripcionKey compared. For example, profile actividad "A"
						// passes with validator actividad {"descripcionKey":"A"}.
						String infoActividad = infoValidador.getString("actividad");
						JSONObjectBean actividadJson = new JSONObjectBean(infoActividad);
						if (infoPersonaObligadaValidador.equals(nombrePersonaObligada) && actividadJson != null) {
							String actividadName = actividadJson.getString("descripcionKey");
							if (actividadName != null && actividadName.equals(actividad)) {
								// nombre valido
								// crear el perfil de la persona obligada ahora
								// verificar imagen
								String detalleImagen = perfilFeicJson.getString("imagen");
								// The image is optional and Base64-encoded; when absent, the
								// record keeps its previous image and the logo is left as is.
								if (detalleImagen != null) {
									byte[] imagen = Base64Utils.getBytes(detalleImagen);
									personaObligada.setImagen(imagen);
									logotipoPersona.setVisible(true);
									logotipoPersona.setImagen(new ByteArrayInputStream(imagen));
								}
								personaObligada.setNombre(nombrePersonaObligada);
								personaObligada.setActividad(actividad);
								// validador encriptado del perfil
								personaObligada.setInfo(descripcionValidador);
								personaObligada.setActivo(true);
								// The record is persisted before the screen is switched to the
								// active state.
								personaObligadaDao.save(personaObligada);
								onVisibleSystem.onVisible(true);
								btnCambiarFoto.setVisible(false);
								txtPersonaObligada.setVisible(true);
								txtPersonaObligada.setText(personaObligada.getNombre() + " (" + actividad + ")");
								txtPersonaObligada.setDisable(true);
								// Both the caller's label and the local field show the same "name
								// (activity)" text.
								lblPersonaObligada.setText(personaObligada.getNombre() + " (" + actividad + ")");
								showWelcome.showBotonesPerfil(true, false);
							} else {
								// The activity did not match, so the same invalid-profile message
								// is shown as for every other rejection.
								DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
								dialogConfirmForm.showOk(
										"El Perfil ScaiAPP es inválido",
										() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content),
										() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content)
								);
							}
						}
						else {
							// The validator's person name differs from the profile's.
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showOk(
									"El Perfil ScaiAPP es inválido",
									() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content),
									() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content)
							);
						}
					} else {
						// Decryption failed.
						DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
						dialogConfirmForm.showOk(
								"El Perfil ScaiAPP es inválido",
								() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content),
								() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content)
						);
					}
				}
				else {
					// A required key is missing.
					DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
					dialogConfirmForm.showOk(
							"El Perfil ScaiAPP es inválido",
							() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content),
							() -> DebugUtils.infoFile("El Perfil ScaiAPP es inválido", content)
					);
				}
			});
		});
		super.getChildren().add(btnCambiarFoto);

		// Agregado el nombre inferior a la imagen logotipo
		VBox.setMargin(txtPersonaObligada, new Insets(0D, 50D, 0D, 50D));
		txtPersonaObligada.setAlignment(Pos.CENTER);
		super.getChildren().add(txtPersonaObligada);

		// Leyenda informativa
		Label label = new Label("Guatemala, C. A.");
		AnchorPaneUtils.setAll(label);
		label.setWrapText(true);
		label.setLineSpacing(1D);
		label.setPadding(new Insets(10D));
		label.setStyle("-fx-font-size: 18px; -fx-font-weight: bold;");
		super.getChildren().add(label);
	}

	/**
	 * Decrypts the stored info and reads "actividad" as a nested JSON object, then writes "name
	 * (activity)" to both the label and the field and refreshes the logo.
	 */
	public void setTextPersonaObligadaInfo(PersonaObligadaBean personaObligadaInfo) {
		String validadorDesencriptado = encryptCipher.decrypt(personaObligadaInfo.getInfo());
		JSONObjectBean personaObligadaJson = new JSONObjectBean(validadorDesencriptado);
		String personaObligada = personaObligadaJson.getString("personaObligada");
		JSONObjectBean actividadJson = personaObligadaJson.getJSONObject("actividad");
		// todo revisar que existan las validaciones
		String actividad = actividadJson.getString("descripcionKey");
		lblPersonaObligada.setText(personaObligada + " (" + actividad + ")");
		txtPersonaObligada.setText(personaObligada + " (" + actividad + ")");
		setLogotipoPersonaObligadaInfo(personaObligadaInfo);
	}

	/**
	 * Uses the record's image bytes when present, else the bundled logo, and replaces the image
	 * shown in logotipoPersona.
	 */
	public void setLogotipoPersonaObligadaInfo(PersonaObligadaBean personaObligadaInfo) {
		InputStream logotipo = FileUtils.getFilePath("/images/sib-logo.png");
		if (personaObligadaInfo.getImagen() != null) {
			logotipo = new ByteArrayInputStream(personaObligadaInfo.getImagen());
		}
		logotipoPersona.setImagen(logotipo);
	}

	/**
	 * Updates only the local text field; the caller's label is left unchanged.
	 */
	public void setTextPersonaObligada(String textPersonaObligada) {
		txtPersonaObligada.setText(textPersonaObligada);
	}
}
