/*
 * Builds a JavaFX import panel like the JSON one, but reading PDF files that carry an XFA form.
 * For each chosen file, PdfReader pulls out the XFA DOM, which is serialised to an XML string and
 * converted to JSON by XMLtoJSONController. The JSON passes through
 * JsonFormularioIndividualTransform, and the resulting FeicBean is wrapped as a selectable entry
 * in listado, which is then copied into the list view. init must be called to create the buttons
 * and list, and the save button persists the selected entries through feicDao. This path has no
 * version-5 conversion or DTO mapping step.
 */
package gt.gob.sib2.feic.form.app.feicindividual;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.XfaForm;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.beans.FeicSelect;
import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapicommons.feic.transform.importar.JsonFormularioIndividualTransform;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.components.FileChooserCustom;
import gt.gob.sib2.scainetapijavafx.components.VBoxCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Importar FEIC desde PDF editable
 *
 */
public class ImportFeicPDFEditableForm extends VBoxCustom
{

	/**
	 * Supplies the stage that is passed to the file chooser.
	 */
	private IStage iStage;
	private EncryptCipher encryptCipher;

	private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
	private FeicDao feicDao;
	private List<FeicSelect> listado;

	/**
	 * Only stores collaborators; the panel stays empty until init is called.
	 */
	public ImportFeicPDFEditableForm(IStage iStage, FeicDao feicDao, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao, EncryptCipher encryptCipher	 )
	{
		this.iStage = iStage;
		this.feicDao = feicDao;
		this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
		this.encryptCipher = encryptCipher;
		listado = new LinkedList<>();
	}

	/**
	 * Inicializar
	 * @param personaObligada Seleccionada
	 */
	public void init( Integer personaObligada	 )
	{

		JFXButtonMenu btnImportarInformacion = new JFXButtonMenu ( "Seleccionar archivo de PDF Editable" , FontAwesomeIcon.FILE_ZIP_ALT, Color.DARKBLUE, 25, Pos.CENTER );
		JFXButtonMenu btnSeleccionarUbicacion = new JFXButtonMenu ( "Importar y guardar información seleccionada", FontAwesomeIcon.SAVE, Color.DARKBLUE, 25, Pos.CENTER );

		// Lista Generada para Seleccionar
		ListSelectedFiecIndividualController listSelected = new ListSelectedFiecIndividualController();
		// The list starts empty; rows come only from setData after a selection.
		listSelected.init(new ArrayList(), true, true, false, true );

		// Seleccionar archivos PDF a importar
		btnImportarInformacion.addListener(() -> {

			// Seleccionar Ruta de Archivo PDF
			FileChooserCustom fileChooserCustom = new FileChooserCustom( "Seleccione el archivo a importar",  IniciarCarpetaFeicConfig.DIRECTORY_FEIC_GENERAL );
			fileChooserCustom.setExtensionFilterPDF();

			// Al seleccionar
			fileChooserCustom.showSelectMultipleFile (   iStage.getStage(), filesSelected ->
			{

				// Each new selection starts an empty batch; its entries are added below those of
				// earlier selections.
				listado.clear();

				// Each entry pairs a file name (key) with its raw bytes (value); errors are caught
				// per file, so one bad PDF does not stop the others.
				filesSelected.forEach( file -> {

					byte[] fileSelected = file.getValue();
					String nameFile = file.getKey();

					// A zero-length file is skipped with no dialog and no entry.
					if ( fileSelected.length > 0 ) {

						// Any failure in the read, serialise and convert chain lands in the single
						// catch below and produces the same message.
						try {

							// read pdf file using itext library
							PdfReader reader = new PdfReader(fileSelected);
							// extract xfa form using AcroFields class
							XfaForm xfa = reader.getAcroFields().getXfa();
							// get org.w3c.dom.Document from XfaForm object
							Document doc = xfa.getDomDocument();

									
							// get XML string from generated doc
							DOMSource domSource = new DOMSource(doc);
							StringWriter writer = new StringWriter();
							StreamResult result = new StreamResult(writer);

							// Serialises the XFA DOM into an indented UTF-8 XML string, which is
							// the input the converter expects.
							TransformerFactory tf = TransformerFactory.newInstance();
							Transformer transformer = tf.newTransformer();
							transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
							transformer.setOutputProperty(OutputKeys.INDENT, "yes");
							transformer.transform(domSource, result);

							writer.flush();

							// obtain XML string
							String xml = writer.toString();


							// Convertir XML TO JSON
							XMLtoJSONController converterXML = new XMLtoJSONController( xml, true );
							// The true flag goes with XML input; the JSON import builds the same
							// controller with false and JSON text.
							JSONObjectBean contenidoJson = converterXML.getJSON();


							// A null or key-less result is reported as nothing to import and adds
							// no entry.
							if (contenidoJson != null && !contenidoJson.isEmpty())
							{


								// Transformar FEIC
								String feicContenido = String.valueOf( contenidoJson );
								JsonFormularioIndividualTransform transform = new JsonFormularioIndividualTransform();
								JSONObjectBean jsonTransform = transform.getJson( feicContenido );

								// This string becomes both the stored content and the input to
								// getValidador, so it must be final before the bean is built.
								feicContenido = String.valueOf(jsonTransform);

								// Generar FEICBean
								// Crear FEIC BEAN
								nameFile = nameFile.replace( ".pdf", "").replace( ".PDF", "");
								// Every .pdf or .PDF occurrence is removed, e.g. acta.pdf becomes
								// acta; the other bean arguments match the JSON import.
								FeicBean feicBean = FeicBeanFactory.getCreateFeicBean(

										personaObligada,
										"I",
										FeicBeanFactory.getIdentificador(),
										new Date(),
										nameFile,
										feicContenido,
										FeicBeanFactory.getValidador( feicContenido ),
										false,
										false, false, true, true,
										FeicBeanFactory.getVersion(), FeicBeanFactory.getKey());


								// Importar FEIC
								listado.add(new FeicSelect(feicBean, true, false));

							}else{
								DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
								dialogConfirmForm.showOk("No se encontró información que importar", () -> {},
										() -> {});

							}


						}catch (Exception e) {

							// The stack trace goes to standard error, and the user sees the same
							// message whatever the cause.
							e.printStackTrace();
							DialogConfirmForm dialogConfirmForm = new DialogConfirmForm();
							dialogConfirmForm.showError("El pdf ingresado no es un versión aceptada o no es un PDF editable", () -> {}, () -> {}); 


						}


					}

				 }
				);

				// Runs after all chosen files; the view receives a copy of listado.
				listSelected.setData( new ArrayList<>(listado), true, false, false );

			});

		});

		// Guardar FEIC
		btnSeleccionarUbicacion.addListener(() -> {

			// With nothing ticked, only a notice is shown and nothing is saved.
			if ( !listSelected.getListSelected().isEmpty() )
			{

				// Guardar FEIC
				int conteo = listSelected.getCountSelected();

				// conteo is taken before this loop because the loop clears each entry's selection
				// after saving it.
				listSelected.getListSelected().forEach(feic ->
				{
					FeicBean feicBean = feic.getFeic();
					feicDao.save(feicBean);
					feic.setSelected( false );
				});


				DialogConfirmForm dialog = new DialogConfirmForm();
				dialog.showOk("Se importaron " + conteo + " FEIC's", () -> {
								// Reiniciar FEIC
								listSelected.restart( true, false, true );
							},
							() -> {
							// Both callbacks restart the list, differing only in the first flag
							// passed to restart.
							listSelected.restart(false, false, true);
						}
				);

			}else{
				DialogConfirmForm dialog = new DialogConfirmForm();
				dialog.showOk("No se han seleccionado FEIC's a importar", () -> {},
						() -> {}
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
