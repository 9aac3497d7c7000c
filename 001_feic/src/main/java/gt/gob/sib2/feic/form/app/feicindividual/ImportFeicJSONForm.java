/*
 * Builds a JavaFX import panel that turns chosen JSON files into FEIC beans and saves the ones the
 * user ticks. The constructor only stores collaborators, so init must run before the panel shows
 * anything: it creates both buttons and the selection list and adds them to this VBox. The first
 * button's handler reads each file and converts it to version 5. It then checks it by mapping onto
 * FormularioDTO, transforms it, wraps the resulting FeicBean in a FeicSelect inside listado, and
 * finally copies listado into the list view. The second button saves whatever is selected in that
 * list through feicDao.
 */
package gt.gob.sib2.feic.form.app.feicindividual;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.beans.FeicSelect;
import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.utils.ExceptionJsonUtils;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapicommons.feic.transform.importar.JsonFormularioIndividualTransform;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.FileChooserCustom;
import gt.gob.sib2.scainetapijavafx.components.VBoxCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapiutil.data.lombard.FormularioDTO;
import gt.gob.sib2.scainetapiutil.files.ReadFileSecuencial;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.SplitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

/**
 * Importar FEIC desde archivo JSON
 *
 */
public class ImportFeicJSONForm extends VBoxCustom
{

	/**
	 * Supplies the stage that is passed to the file chooser.
	 */
	private IStage iStage;
	private EncryptCipher encryptCipher;

	/**
	 * Persistence used only by the save button; each selected FeicBean is handed to its save
	 * method.
	 */
	private FeicDao feicDao;
	/**
	 * Working batch filled by the file-selection handler; the list view gets a copy made with new
	 * ArrayList, so later changes here do not reach it.
	 */
	private List<FeicSelect> listado;
	
	

	/**
	 * Inicializar Formulario
	 * @param iStage
	 * @param feicDao
	 * @param encryptCipher
	 */
	public ImportFeicJSONForm(IStage iStage, FeicDao feicDao, EncryptCipher encryptCipher )
	{

		this.iStage = iStage;
		this.feicDao = feicDao;
		this.encryptCipher = encryptCipher;
		listado = new LinkedList<>();
	}


	/**
	 * Inicializar
	 * @param personaObligada
	 */
	public void init(Integer personaObligada )
	{

		JFXButtonMenu btnImportarInformacion = new JFXButtonMenu ( "Seleccionar archivo JSON" , FontAwesomeIcon.FILE_ZIP_ALT, Color.DARKBLUE, 25, Pos.CENTER );
		JFXButtonMenu btnSeleccionarUbicacion = new JFXButtonMenu ( "Importar y guardar información seleccionada", FontAwesomeIcon.SAVE, Color.DARKBLUE, 25, Pos.CENTER );

		// Lista Generada para Seleccionar
		ListSelectedFiecIndividualController listSelected = new ListSelectedFiecIndividualController();
		// The list starts empty; rows arrive only through setData after a file selection.
		listSelected.init(new ArrayList(), true, true, false, true );



		// Seleccionar archivos JSON a importar

		btnImportarInformacion.addListener(() ->
		{

			// Seleccionar Ruta de Archivo JSON
			FileChooserCustom fileChooserCustom = new FileChooserCustom( "Seleccione el archivo a importar",  IniciarCarpetaFeicConfig.DIRECTORY_FEIC_GENERAL );
			// Restricts the chooser to JSON files; several files can be picked in one go.
			fileChooserCustom.setExtensionFilterJson();

			// Al seleccionar
			fileChooserCustom.showSelectMultipleFile ( iStage.getStage(), filesSelected ->
			{

				// Each new selection starts an empty batch; its entries are added below those of
				// earlier selections.
				listado.clear();

				// Each entry pairs a file name (key) with its raw bytes (value); the catches sit
				// inside this loop, so a failing file shows its own dialog and the remaining files
				// are still processed.
				filesSelected.forEach( file ->
				{
					
	
					byte[] fileSelected = file.getValue();
					String nameFile = file.getKey();

					// Obtener el contenido del archivo
					List<String> valuesContenido = new ArrayList<>();

					// Collects the file's lines in read order; the line index given to the
					// callback is ignored.
					ReadFileSecuencial readFile = new ReadFileSecuencial( fileSelected );
					readFile.leer( (index, linea) -> {
								valuesContenido.add( linea );
							}
					);

					// A file that yields no lines is skipped silently: no dialog and no entry.
					if ( !valuesContenido.isEmpty() ) {

						// Transformar carga util
						String valueContenido = SplitUtils.join( valuesContenido );

						// The catch clauses run from most to least specific:
						// UnrecognizedPropertyException extends MismatchedInputException, which
						// extends JsonMappingException, which is an IOException, so placing a
						// broader clause above a narrower one makes the narrower unreachable and
						// fails compilation.
						try{
							
							// Generar Estructura
							JSONObjectBean contenidoJson = new JSONObjectBean(valueContenido);

							// An object with no keys, such as {}, is reported as having nothing to
							// import instead of reaching the mapping step.
							if ( contenidoJson != null && !contenidoJson.isEmpty() )
							{
	
	
								// Obtener version
								String feicContenido = String.valueOf( contenidoJson );
								// The false flag goes with JSON text, while the PDF import passes
								// XML with true; here the controller is used only for its version
								// conversion.
								XMLtoJSONController convertidor = new XMLtoJSONController(feicContenido, false);
								// The content is converted to version 5 before mapping. This
								// converted text, not the file as read, is what gets validated;
								// its importar transform is hashed into the validator and stored.
								feicContenido = convertidor.convertJSONToVersion5(feicContenido);
								
								// Crear maper de objeto
								ObjectMapper mapper = new ObjectMapper();
								// Lets string values hold raw control characters such as tabs or
								// line breaks, which strict JSON would reject.
								mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);

								// The mapping below is the step that raises the Jackson exceptions
								// handled further down; when it fails, the file adds no entry.
								FormularioDTO lombard = null;

								// Try catch de mapeo de entidades
								lombard  = mapper.readValue(feicContenido, FormularioDTO.class);
								// The stored content is this transform output; the validator is
								// computed from the same string, so any change to the content must
								// happen before the factory call.
								feicContenido = String.valueOf(new JsonFormularioIndividualTransform().getJson(feicContenido));
	
								// Crear FEIC BEAN
								String nameFileF = nameFile.replace( ".json", "").replace( ".JSON", "");
								// Every .json or .JSON occurrence is removed, e.g. datos.json
								// becomes datos, while a mixed-case suffix such as .Json is kept
								// in the name.
								FeicBean feicBean = FeicBeanFactory.getCreateFeicBean(

									personaObligada,
									"I",
									FeicBeanFactory.getIdentificador(),
									new Date(),
									nameFileF,
									feicContenido,
									FeicBeanFactory.getValidador( feicContenido ),
									false,
									false, false, true, true,
									FeicBeanFactory.getVersion(), FeicBeanFactory.getKey());
	
	
								// Importar FEIC
								listado.add( new FeicSelect( feicBean, true, false));
	
	
							}else{
								DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
								dialogConfirmForm.showOk("No se encontró información que importar", () -> {},
								() -> {});
	
							}

						}catch (UnrecognizedPropertyException e){

							String mensaje = "";
							mensaje += "Conflicto de estructura "
										+" Ubicado en Línea: " + e.getLocation().getLineNr() + ", columna: " + e.getLocation().getColumnNr();
							mensaje += "\n"+" Llave desconocida: "+ ExceptionJsonUtils.wordsUnRecognized( e.getOriginalMessage() );
							mensaje += " Estructura en conflicto "
										+" Revisar la escritura de las llaves (sensibles a mayusculas y minusculas) ";
							mensaje += ExceptionJsonUtils.wordsProperties( e.getLocalizedMessage() );
							
										
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje, () -> {}, () -> {});

						}catch (MismatchedInputException e){

							String mensaje = "";
							mensaje += "Conflicto de estructura "
										+" Ubicado en "
										+" Línea: " + e.getLocation().getLineNr() + ", columna: " + e.getLocation().getColumnNr();
										
							// The expected type comes from its simple class name: PersonaDTO gives
							// " Diccionario Persona ", ArrayList gives " Arreglo ", and any other
							// name such as Integer is shown as is.
							mensaje += " Conflicto se debe a un tipo de dato "
										+" Tipo de dato que se espera es "
										+ (e.getTargetType().getSimpleName().contains("DTO") ? " Diccionario " + e.getTargetType().getSimpleName().replace("DTO", " ")  :
										(e.getTargetType().getSimpleName().contains("ArrayList") ? " Arreglo " :  e.getTargetType().getSimpleName())
										);
							// Unlike the contains tests above, this compares the whole simple name
							// ignoring case, so errroDTO's detail is added for ArrayList or a type
							// named exactly DTO, not for PersonaDTO.
							if(e.getTargetType().getSimpleName().equalsIgnoreCase("ArrayList") || e.getTargetType().getSimpleName().equalsIgnoreCase("DTO") ){
								mensaje += ExceptionJsonUtils.errroDTO(e);
							}

							mensaje += " Estructuras "
										+" Tipo de datos "
										+" Revisar los tipos [diccionario, arreglo, numérico, alfanumérico] de las llaves ";
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje,() -> {}, () -> {});
	
						}catch (JsonMappingException e){
							
							// Other mapping failures name the offending value that numberInvalid
							// extracts from Jackson's original message.
							String mensaje = "";
							mensaje += "Conflicto de estructura "
										+" Ubicado en Línea: " + e.getLocation().getLineNr() + ", columna: " + e.getLocation().getColumnNr();
							mensaje += " Conflicto con valor "
							+ ExceptionJsonUtils.numberInvalid( e.getOriginalMessage() )
							+" Revisar documentación en caso de que el valor esperado sea alfanúmerico ";
										
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje,() -> {}, () -> {});
	
						}catch (NullPointerException e){

							String mensaje = "";
							mensaje += "Conflicto de estructura "
										+" Ubicado en "
										+ e.getLocalizedMessage();
	
							mensaje += " Conflicto con valor "
										+ e.getMessage();
	
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje,() -> {}, () -> {});
	
						}catch (StringIndexOutOfBoundsException e){

							String mensaje = "";
							mensaje += "Conflicto de estructura "
										+" Ubicado en "
										+ e.getLocalizedMessage();
	
							mensaje += " Conflicto con valor "
										+ e.getMessage();
							mensaje += " Estructura "
										+" Tipo "
										+" Se recibio un String cuando se esperaba otro tipo de estructura.";
	
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje,() -> {}, () -> {});
							
						}catch (IOException e) {
							
							// Other IOExceptions, such as Jackson parse errors that are not
							// mapping errors, get a generic message naming the file, with the
							// stack trace printed to standard error.
							e.printStackTrace();
							String mensaje = "El archivo " + nameFile + " posee errores en su estructura "
												+"\n REVISAR LA ESTRUCTURA DESCRITA EN LA TABLA DE ERRORES";
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje,() -> {}, () -> {});
			
						}catch(Exception e) {
							// Every remaining exception gets the same generic per-file message as
							// the IOException case.
							e.printStackTrace();
							String mensaje = "El archivo " + nameFile + " posee errores en su estructura "
											+"\n REVISAR LA ESTRUCTURA DESCRITA EN LA TABLA DE ERRORES";
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError( mensaje,() -> {}, () -> {});
			
						}

					}

				 }
				);

				// Runs once after all chosen files; the view receives a copy of listado as it
				// stands at that point.
				listSelected.setData( new ArrayList<>(listado), true, false, false );

			});
		});

		// Guardar FEIC
		btnSeleccionarUbicacion.addListener(() -> {

			// With nothing ticked, nothing is saved and only a notice is shown.
			if (!listSelected.getListSelected().isEmpty()) {

				// Guardar FEIC
				int conteo = listSelected.getCountSelected();

				// The count is read before this loop because the loop clears each entry's
				// selection as it saves it.
				listSelected.getListSelected().forEach(feic ->
				{
					// If a save throws, the loop ends there and the count dialog is not shown.
					feicDao.save( feic.getFeic()  );
					feic.setSelected( false );
				});


				DialogConfirmForm dialog = new DialogConfirmForm();
				// Both dialog callbacks restart the list; they differ only in the first flag
				// passed to restart.
				dialog.showOk("Se importaron " + conteo + " FEIC's", () -> {
							// Reiniciar FEIC
							listSelected.restart(true, false, true);
						},
						() -> {
							listSelected.restart(false, false, true);
						}
				);

			} else {
				DialogConfirmForm dialog = new DialogConfirmForm();
				dialog.showOk("No se han seleccionado FEIC's a importar", () -> {
						},
						() -> {
						}
				);
			}

		});

		// Agregar botones y lista al formulario
		HBox hBotones = new HBox();
		// The buttons share one row above the list, which gets a 20-pixel top margin.
		hBotones.getChildren().addAll(  btnImportarInformacion, btnSeleccionarUbicacion );

		VBox.setMargin( hBotones, new Insets( 20 , 0, 0, 0));
		super.getChildren().add(  hBotones );
		super.getChildren().add(  listSelected);

	}

}
