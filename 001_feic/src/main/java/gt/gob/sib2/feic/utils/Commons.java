/*
 * Gathers the fixed values a form application reads, grouped into nested static classes that serve
 * only as namespaces. These cover colour setting codes, update-service paths, numeric identifiers
 * for tabs, templates, labels and fields, JSON key names, Tooltip and MarginBean instances, and
 * version markers. There are no methods and every field is final, so the only behaviour is class
 * initialisation: each nested class builds its own boxed Integers, Tooltips or MarginBeans the
 * first time it is used. No number repeats inside one innermost class, but sibling classes reuse
 * the same small numbers, so a value means something only together with its class path.
 */
package gt.gob.sib2.feic.utils;

import gt.gob.sib2.scainetapijavafx.beans.MarginBean;
import gt.gob.sib2.scainetapijavafx.formulario.Tooltip;

/**
 * Only static nested classes are declared here and the outer class has no fields of its own, so
 * every value is reached through a qualified path such as
 * Commons.Ids.Feic.Juridico.Tabs.PRODUCTOS_SERVICIOS; importing a nested class shortens that path
 * only in the file that imports it.
 */
public class Commons
{

	/**
	 * PersonaObligada.ID and PersonaObligadaSeleccionada.ID both hold 1 but are separate fields,
	 * so changing one leaves the other at 1; as Integer objects they are compared by value with
	 * equals or after unboxing.
	 */
	public static final class PersonaObligada{
		/**
		 * A static final Integer is not a compile-time constant, unlike a static final int or
		 * String: it cannot be a switch case label, and readers fetch it from this class at run
		 * time. Every Integer value in Commons lies between 1 and 99, inside the range
		 * Integer.valueOf caches, so autoboxing hands out shared instances; equals is still what
		 * compares them by value.
		 */
		public static final Integer ID = 1;
	}

	public static final class PersonaObligadaSeleccionada{
		public static final Integer ID = 1;
	}

	/**
	 * Sixteen string codes, S001 to S016. Each element gets a FONDO code with an odd number
	 * followed by its LETRA code with the next even number, e.g. ITEM_PRIMARIO takes S009 and
	 * S010, so continuing the pattern gives S017 and S018 to a further element.
	 */
	public static final class SeccionesColores{
		/**
		 * String constants set from literals are compile-time constants: the compiler copies their
		 * text into each class that reads them, so after a code changes, those classes must be
		 * recompiled to see the new text.
		 */
		public static final String SECCION_PRIMARIA_FONDO = "S001";
		public static final String SECCION_PRIMARIA_LETRA = "S002";
		public static final String SUBSECCION_PRIMARIA_FONDO = "S003";
		public static final String SUBSECCION_PRIMARIA_LETRA = "S004";
		public static final String SECCION_INTERNA_FONDO = "S005";
		public static final String SECCION_INTERNA_LETRA = "S006";
		public static final String SUBSECCION_INTERNA_FONDO = "S007";
		public static final String SUBSECCION_INTERNA_LETRA = "S008";

		public static final String ITEM_PRIMARIO_FONDO = "S009";
		public static final String ITEM_PRIMARIO_LETRA = "S010";
		public static final String SUBITEM_PRIMARIO_FONDO = "S011";
		public static final String SUBITEM_PRIMARIO_LETRA = "S012";
		public static final String SUBITEM_SECUNDARIO_FONDO = "S013";
		public static final String SUBITEM_SECUNDARIO_LETRA = "S014";
		/**
		 * SUBSECCION_SECUNDARIA takes S015 and S016, after the item and subitem codes rather than
		 * beside the other subsection codes, so declaration order here follows the numbering and
		 * not the section hierarchy.
		 */
		public static final String SUBSECCION_SECUNDARIA_FONDO = "S015";
		public static final String SUBSECCION_SECUNDARIA_LETRA = "S016";
	}

	public static final class InformacionInicial{
		public static final Integer CANTIDAD = 1;
	}

	/**
	 * ClientRest paths hold no scheme or host and each begins with a slash, so they have to be
	 * joined to a base address; joining one to a base that already ends in a slash yields a
	 * doubled slash.
	 */
	public static final class ClientRest{
		public static final class Actualizaciones {
			/**
			 * LATEST and UPDATE share one path prefix and differ only in their final segment,
			 * while the three FILES_ paths lie under a separate public prefix.
			 */
			public static final String LATEST = "/actualizaciones-ive-app/api/latest";
			/**
			 * One download path per operating system, all for x64; only the Windows file ends in
			 * .exe, and the Linux and macOS files share the .bin extension, so the extension alone
			 * cannot tell those two apart.
			 */
			public static final String FILES_WINDOW_X64 = "/public/ScaiApp-win-x64.exe";
			public static final String FILES_LINUX_X64 = "/public/ScaiApp-linux-x64.bin";
			public static final String FILES_MACOS_X64 = "/public/ScaiApp-macos-x64.bin";
			public static final String UPDATE = "/actualizaciones-ive-app/api/update";
		}
	}
	
	/**
	 * The numbers under Ids identify items only inside their innermost class. Most classes restart
	 * at 1 and siblings reuse values with other meanings: 1 is TITULARES in Individual.Tabs,
	 * TITULO in Titulares.Template and FECHA in Individual.InformacionEconomica.Fields. Some
	 * classes also leave gaps or declare values out of order, so neither the count of members nor
	 * their position gives a value.
	 */
	public static final class Ids{

		/**
		 * Feic splits into General, Individual, Juridico and Aseguradoras; Individual also holds
		 * Firmante, Beneficiario and the income classes, while Juridico repeats many of the same
		 * block names with numbers of its own.
		 */
		public static final class Feic {

			public static final class General {

				/**
				 * Labels and Fields give each level the same number, PAIS 1, DEPARTAMENTO 2,
				 * MUNICIPIO 3, so only the enclosing class tells a label from its input; Template
				 * uses 1 and 2 for the title and the listing.
				 */
				public static final class LugarGeografico{

					public static final class Template{
						public static final Integer TITULO = 1;
						public static final Integer LISTADO = 2;
					}
					public static final class Labels{
						public static final Integer PAIS = 1;
						public static final Integer DEPARTAMENTO = 2;
						public static final Integer MUNICIPIO = 3;
					}
					public static final class Fields{
						public static final Integer PAIS = 1;
						public static final Integer DEPARTAMENTO = 2;
						public static final Integer MUNICIPIO = 3;
					}
				}

				/**
				 * The five detail fields are numbered 1 to 5 in the order ENTIDAD, PUESTO, PAIS,
				 * ORIGEN, OTRO_ORIGEN. Firmante.FieldsRepresentante and
				 * Beneficiario.FieldsRepresentante declare the same five names in the same order
				 * as 83 to 87, each 82 higher.
				 */
				public static final class DatosPep{

					public static final class Template{
						public static final Integer LISTADO = 1;
					}
					public static final class Fields{
						public static final Integer ENTIDAD_PEP = 1;
						public static final Integer PUESTO_PEP = 2;
						public static final Integer PAIS_PEP = 3;
						public static final Integer ORIGEN_PEP = 4;
						public static final Integer OTRO_ORIGEN_PEP = 5;
					}
				}
			}

			public static final class Individual {

				/**
				 * Tab numbers depend on the entity type: PRODUCTOS_SERVICIOS is 2 here but 4 in
				 * Juridico.Tabs, and BENEFICIARIOS_ASEGURADORA is 3 here but 5 there, so a tab
				 * number taken from one set cannot be looked up in the other.
				 */
				public static final class Tabs{

					public static final Integer TITULARES = 1;
					public static final Integer PRODUCTOS_SERVICIOS = 2;
					public static final Integer BENEFICIARIOS_ASEGURADORA = 3;
				}

				public static final class Titulares{

					/**
					 * INFORMACION_GENERAL and REPRESENTANTE are 1 and 2 here as in Firmante.Tabs;
					 * only Titulares adds INFORMACION_ECONOMICA as 3.
					 */
					public static final class Tabs{

						public static final Integer INFORMACION_GENERAL = 1;
						public static final Integer REPRESENTANTE = 2;
						public static final Integer INFORMACION_ECONOMICA = 3;
					}

					/**
					 * LIMPIAR_FORMULARIO is 99, well above the sequential 1 to 4, which leaves 5
					 * to 98 free for further template items; every class in Commons that declares
					 * LIMPIAR_FORMULARIO sets it to 99.
					 */
					public static final class Template {

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer TITULO = 1;
						public static final Integer BOTON_ADD = 2;
						public static final Integer PANEL_LIST = 3;
						public static final Integer BOTON_SIGUIENTE_SECCION = 4;
					}

					/**
					 * TemplateListado is a separate class from Template, so its LISTADO 1 sits
					 * beside Template.TITULO 1 without the two being confused, provided the class
					 * is named along with the value.
					 */
					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}

					/**
					 * Numbered 1 to 8; FieldsCliente continues at 9, so the general fields and the
					 * client fields of a holder never share a number.
					 */
					public static final class FieldsGeneral {
						public static final Integer LABEL_TIPO_ACTUACION = 1;
						public static final Integer ACTUA_NOMBRE_PROPIO = 2;
						public static final Integer CALIDAD_ACTUA = 3;

						/**
						 * The place-and-date group takes 4 to 8, and Firmante.FieldsGeneral and
						 * Beneficiario.FieldsGeneral give these five names exactly the same
						 * numbers.
						 */
						public static final Integer TITULO_LUGAR_FECHA = 4;
						public static final Integer PAIS_LUGAR = 5;
						public static final Integer DEPARTAMENTO_LUGAR = 6;
						public static final Integer MUNICIPIO_LUGAR = 7;
						public static final Integer FECHA_LUGAR = 8;
					}

					/**
					 * Runs 9 to 39, skips 40 to 44, then continues from 45 to 55. The five skipped
					 * numbers plus 43 give 83 to 87, where Firmante.FieldsRepresentante places its
					 * PEP detail fields.
					 */
					public static final class FieldsCliente {

						public static final Integer LABEL_DATOS_PERSONALES = 9;
						public static final Integer LABEL_INFORMACION_CLIENTE = 10;
						public static final Integer PRIMER_NOMBRE = 11;
						public static final Integer SEGUNDO_NOMBRE = 12;
						public static final Integer OTROS_NOMBRES = 13;
						public static final Integer PRIMER_APELLIDO = 14;
						public static final Integer SEGUNDO_APELLIDO = 15;
						public static final Integer APELLIDO_CASADA = 16;
						public static final Integer DOCTO_ID = 17;
						public static final Integer NUMERO_ID = 18;
						public static final Integer PAIS_PASAPORTE = 19;
						public static final Integer NIT = 20;
						public static final Integer SEXO = 21;
						public static final Integer FECHA_NACIMIENTO = 22;
						public static final Integer PANEL_NACIONALIDADES = 23;
						public static final Integer PAIS_NACIMIENTO = 24;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 25;
						public static final Integer MUNICIPIO_NACIMIENTO = 26;
						public static final Integer CONDICION_MIGRATORIA =27 ;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 28;
						public static final Integer ESTADO_CIVIL = 29;
						public static final Integer PROFESION_OFICIO = 30;
						public static final Integer CORREO_ELECTRONICO = 31;
						public static final Integer DIRECCION = 32;
						public static final Integer PAIS_DIRECCION = 33;
						public static final Integer DEPARTAMENTO_DIRECCION = 34;
						public static final Integer MUNICIPIO_DIRECCION = 35;
						public static final Integer ZONA_DIRECCION = 36;
						public static final Integer PANEL_TELEFONO_CELULAR = 37;
						
						/**
						 * Each PEP relation uses three consecutive numbers in the order field, add
						 * button, panel: FAMILIAR_PEP 45, BOTON_ADD_FAMILIAR_PEP 46,
						 * PANEL_FAMILIAR_PEP 47, and likewise ASOCIADO at 48 to 50.
						 */
						public static final Integer LABEL_PEP = 38;
						public static final Integer PEP = 39;
						public static final Integer FAMILIAR_PEP = 45;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 46;
						public static final Integer PANEL_FAMILIAR_PEP = 47;
						public static final Integer ASOCIADO_PEP = 48;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 49;
						public static final Integer PANEL_ASOCIADO_PEP = 50;

						/**
						 * After LABEL_OTRA_INFORMACION 51 and CPE 52 come the next-section button
						 * 53 and the DATOS_PEP button and panel at 54 and 55, so the DATOS_PEP
						 * entries are numbered last although their names tie them to the PEP
						 * group.
						 */
						public static final Integer LABEL_OTRA_INFORMACION = 51;
						public static final Integer CPE = 52;
						public static final Integer BOTON_SIGUIENTE_SECCION = 53;
						public static final Integer BOTON_ADD_DATOS_PEP = 54;
						public static final Integer PANEL_DATOS_PEP = 55;
					}

					/**
					 * Mirrors FieldsCliente with every value raised by exactly 43:
					 * LABEL_DATOS_PERSONALES 9 becomes 52, PEP 39 becomes 82, CPE 52 becomes 95
					 * and PANEL_DATOS_PEP 55 becomes 98. Keeping that offset when a field is added
					 * keeps the two lists aligned, and the unused 83 to 87 match the client-side
					 * gap 40 to 44.
					 */
					public static final class FieldsRepresentante {

						public static final Integer LABEL_DATOS_PERSONALES = 52;
						public static final Integer LABEL_INFORMACION_CLIENTE = 53;
						public static final Integer PRIMER_NOMBRE = 54;
						public static final Integer SEGUNDO_NOMBRE = 55;
						public static final Integer OTROS_NOMBRES = 56;
						public static final Integer PRIMER_APELLIDO = 57;
						public static final Integer SEGUNDO_APELLIDO = 58;
						public static final Integer APELLIDO_CASADA = 59;
						public static final Integer DOCTO_ID = 60;
						public static final Integer NUMERO_ID = 61;
						public static final Integer PAIS_PASAPORTE = 62;
						public static final Integer NIT = 63;
						public static final Integer SEXO = 64;
						public static final Integer FECHA_NACIMIENTO = 65;
						public static final Integer PANEL_NACIONALIDADES = 66;
						public static final Integer PAIS_NACIMIENTO = 67;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 68;
						public static final Integer MUNICIPIO_NACIMIENTO = 69;
						public static final Integer CONDICION_MIGRATORIA =70 ;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 71;
						public static final Integer ESTADO_CIVIL = 72;
						public static final Integer PROFESION_OFICIO = 73;
						public static final Integer CORREO_ELECTRONICO = 74;
						public static final Integer DIRECCION = 75;
						public static final Integer PAIS_DIRECCION = 76;
						public static final Integer DEPARTAMENTO_DIRECCION = 77;
						public static final Integer MUNICIPIO_DIRECCION = 78;
						public static final Integer ZONA_DIRECCION = 79;
						public static final Integer PANEL_TELEFONO_CELULAR = 80;
						
						public static final Integer LABEL_PEP = 81;
						public static final Integer PEP = 82;
						public static final Integer FAMILIAR_PEP = 88;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 89;
						public static final Integer PANEL_FAMILIAR_PEP = 90;
						public static final Integer ASOCIADO_PEP = 91;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 92;
						public static final Integer PANEL_ASOCIADO_PEP = 93;

						public static final Integer LABEL_OTRA_INFORMACION = 94;
						public static final Integer CPE = 95;
						public static final Integer BOTON_SIGUIENTE_SECCION = 96;
						public static final Integer BOTON_ADD_DATOS_PEP = 97;
						public static final Integer PANEL_DATOS_PEP = 98;
					}
				}

				/**
				 * Firmante has two tabs and a template of only title, add button and list panel,
				 * without the LIMPIAR_FORMULARIO and next-section items that Titulares.Template
				 * carries.
				 */
				public static final class Firmante {

					public static final class Tabs{

						public static final Integer INFORMACION_GENERAL = 1;
						public static final Integer REPRESENTANTE = 2;
					}

					public static final class Template{

						public static final Integer TITULO = 1;
						public static final Integer BOTON_ADD = 2;
						public static final Integer PANEL_LIST = 3;
					}

					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}					

					/**
					 * Starts at 4: the numbers 1 to 3, which Titulares.FieldsGeneral gives to
					 * LABEL_TIPO_ACTUACION, ACTUA_NOMBRE_PROPIO and CALIDAD_ACTUA, have no members
					 * in this class.
					 */
					public static final class FieldsGeneral {

						public static final Integer TITULO_LUGAR_FECHA = 4;
						public static final Integer PAIS_LUGAR = 5;
						public static final Integer DEPARTAMENTO_LUGAR = 6;
						public static final Integer MUNICIPIO_LUGAR = 7;
						public static final Integer FECHA_LUGAR = 8;
					}

					/**
					 * Matches Titulares.FieldsCliente from 9 through CPE 52. After that it leaves
					 * 53 unused, puts RELACION_CLIENTE at 54 and moves the DATOS_PEP button and
					 * panel up by one to 55 and 56; there is no next-section button.
					 */
					public static final class FieldsCliente {
						public static final Integer LABEL_DATOS_PERSONALES = 9;
						public static final Integer LABEL_INFORMACION_CLIENTE = 10;
						public static final Integer PRIMER_NOMBRE = 11;
						public static final Integer SEGUNDO_NOMBRE = 12;
						public static final Integer OTROS_NOMBRES = 13;
						public static final Integer PRIMER_APELLIDO = 14;
						public static final Integer SEGUNDO_APELLIDO = 15;
						public static final Integer APELLIDO_CASADA = 16;
						public static final Integer DOCTO_ID = 17;
						public static final Integer NUMERO_ID = 18;
						public static final Integer PAIS_PASAPORTE = 19;
						public static final Integer NIT = 20;
						public static final Integer SEXO = 21;
						public static final Integer FECHA_NACIMIENTO = 22;
						public static final Integer PANEL_NACIONALIDADES = 23;
						public static final Integer PAIS_NACIMIENTO = 24;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 25;
						public static final Integer MUNICIPIO_NACIMIENTO = 26;
						public static final Integer CONDICION_MIGRATORIA = 27;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 28;
						public static final Integer ESTADO_CIVIL = 29;
						public static final Integer PROFESION_OFICIO = 30;
						public static final Integer CORREO_ELECTRONICO = 31;
						public static final Integer DIRECCION = 32;
						public static final Integer PAIS_DIRECCION = 33;
						public static final Integer DEPARTAMENTO_DIRECCION = 34;
						public static final Integer MUNICIPIO_DIRECCION = 35;
						public static final Integer ZONA_DIRECCION = 36;
						public static final Integer PANEL_TELEFONO_CELULAR = 37;
						public static final Integer LABEL_PEP = 38;
						public static final Integer PEP = 39;
						public static final Integer FAMILIAR_PEP = 45;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 46;
						public static final Integer PANEL_FAMILIAR_PEP = 47;
						public static final Integer ASOCIADO_PEP = 48;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 49;
						public static final Integer PANEL_ASOCIADO_PEP = 50;
						public static final Integer LABEL_OTRA_INFORMACION = 51;
						public static final Integer CPE = 52;

						public static final Integer RELACION_CLIENTE = 54;
						
						public static final Integer BOTON_ADD_DATOS_PEP = 55;
						public static final Integer PANEL_DATOS_PEP = 56;
					}

					/**
					 * Keeps the +43 offset of Titulares.FieldsRepresentante and also declares
					 * ENTIDAD_PEP to OTRO_ORIGEN_PEP at 83 to 87, filling the space between PEP 82
					 * and FAMILIAR_PEP 88. It ends at CPE 95, with no next-section button and no
					 * DATOS_PEP entries.
					 */
					public static final class FieldsRepresentante {

						public static final Integer LABEL_DATOS_PERSONALES = 52;
						public static final Integer LABEL_INFORMACION_CLIENTE = 53;
						public static final Integer PRIMER_NOMBRE = 54;
						public static final Integer SEGUNDO_NOMBRE = 55;
						public static final Integer OTROS_NOMBRES = 56;
						public static final Integer PRIMER_APELLIDO = 57;
						public static final Integer SEGUNDO_APELLIDO = 58;
						public static final Integer APELLIDO_CASADA = 59;
						public static final Integer DOCTO_ID = 60;
						public static final Integer NUMERO_ID = 61;
						public static final Integer PAIS_PASAPORTE = 62;
						public static final Integer NIT = 63;
						public static final Integer SEXO = 64;
						public static final Integer FECHA_NACIMIENTO = 65;

						public static final Integer PANEL_NACIONALIDADES = 66;
						
						public static final Integer PAIS_NACIMIENTO = 67;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 68;
						public static final Integer MUNICIPIO_NACIMIENTO = 69;
						public static final Integer CONDICION_MIGRATORIA = 70;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 71;
						public static final Integer ESTADO_CIVIL = 72;
						public static final Integer PROFESION_OFICIO = 73;
						public static final Integer CORREO_ELECTRONICO = 74;
						public static final Integer DIRECCION = 75;
						public static final Integer PAIS_DIRECCION = 76;
						public static final Integer DEPARTAMENTO_DIRECCION = 77;
						public static final Integer MUNICIPIO_DIRECCION = 78;
						public static final Integer ZONA_DIRECCION = 79;

						public static final Integer PANEL_TELEFONO_CELULAR = 80;

						public static final Integer LABEL_PEP = 81;
						public static final Integer PEP = 82;
						/**
						 * These five follow the order of General.DatosPep.Fields, each 82 above
						 * it: ENTIDAD_PEP 1 there is 83 here, and OTRO_ORIGEN_PEP 5 is 87.
						 */
						public static final Integer ENTIDAD_PEP = 83;
						public static final Integer PUESTO_PEP = 84;
						public static final Integer PAIS_PEP = 85;
						public static final Integer ORIGEN_PEP = 86;
						public static final Integer OTRO_ORIGEN_PEP = 87;
						public static final Integer FAMILIAR_PEP = 88;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 89;
						public static final Integer PANEL_FAMILIAR_PEP = 90;
						public static final Integer ASOCIADO_PEP = 91;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 92;
						public static final Integer PANEL_ASOCIADO_PEP = 93;
						public static final Integer LABEL_OTRA_INFORMACION = 94;
						public static final Integer CPE = 95;
					}

				}

				/**
				 * Beneficiario has a single tab, and its template, general and client numbers
				 * equal Firmante's, including RELACION_CLIENTE 54 and the DATOS_PEP pair at 55 and
				 * 56.
				 */
				public static final class Beneficiario {

					public static final class Tabs{

						public static final Integer INFORMACION_GENERAL = 1;

					}

					public static final class Template{

						public static final Integer TITULO = 1;
						public static final Integer BOTON_ADD = 2;
						public static final Integer PANEL_LIST = 3;
					}

					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}					

					public static final class FieldsGeneral {

						public static final Integer TITULO_LUGAR_FECHA = 4;
						public static final Integer PAIS_LUGAR = 5;
						public static final Integer DEPARTAMENTO_LUGAR = 6;
						public static final Integer MUNICIPIO_LUGAR = 7;
						public static final Integer FECHA_LUGAR = 8;
					}

					public static final class FieldsCliente {
						public static final Integer LABEL_DATOS_PERSONALES = 9;
						public static final Integer LABEL_INFORMACION_CLIENTE = 10;
						public static final Integer PRIMER_NOMBRE = 11;
						public static final Integer SEGUNDO_NOMBRE = 12;
						public static final Integer OTROS_NOMBRES = 13;
						public static final Integer PRIMER_APELLIDO = 14;
						public static final Integer SEGUNDO_APELLIDO = 15;
						public static final Integer APELLIDO_CASADA = 16;
						public static final Integer DOCTO_ID = 17;
						public static final Integer NUMERO_ID = 18;
						public static final Integer PAIS_PASAPORTE = 19;
						public static final Integer NIT = 20;
						public static final Integer SEXO = 21;
						public static final Integer FECHA_NACIMIENTO = 22;
						public static final Integer PANEL_NACIONALIDADES = 23;
						public static final Integer PAIS_NACIMIENTO = 24;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 25;
						public static final Integer MUNICIPIO_NACIMIENTO = 26;
						public static final Integer CONDICION_MIGRATORIA =27 ;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 28;
						public static final Integer ESTADO_CIVIL = 29;
						public static final Integer PROFESION_OFICIO = 30;
						public static final Integer CORREO_ELECTRONICO = 31;
						public static final Integer DIRECCION = 32;
						public static final Integer PAIS_DIRECCION = 33;
						public static final Integer DEPARTAMENTO_DIRECCION = 34;
						public static final Integer MUNICIPIO_DIRECCION = 35;
						public static final Integer ZONA_DIRECCION = 36;
						public static final Integer PANEL_TELEFONO_CELULAR = 37;
						public static final Integer LABEL_PEP = 38;
						public static final Integer PEP = 39;
						public static final Integer FAMILIAR_PEP = 45;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 46;
						public static final Integer PANEL_FAMILIAR_PEP = 47;
						public static final Integer ASOCIADO_PEP = 48;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 49;
						public static final Integer PANEL_ASOCIADO_PEP = 50;
						public static final Integer LABEL_OTRA_INFORMACION = 51;
						public static final Integer CPE = 52;

						public static final Integer RELACION_CLIENTE = 54;
						
						public static final Integer BOTON_ADD_DATOS_PEP = 55;
						public static final Integer PANEL_DATOS_PEP = 56;
					}

					/**
					 * Same values as Firmante.FieldsRepresentante, ENTIDAD_PEP to OTRO_ORIGEN_PEP
					 * included, plus BOTON_SIGUIENTE_SECCION 96, the value
					 * Titulares.FieldsRepresentante also gives its next-section button.
					 */
					public static final class FieldsRepresentante {

						public static final Integer LABEL_DATOS_PERSONALES = 52;
						public static final Integer LABEL_INFORMACION_CLIENTE = 53;
						public static final Integer PRIMER_NOMBRE = 54;
						public static final Integer SEGUNDO_NOMBRE = 55;
						public static final Integer OTROS_NOMBRES = 56;
						public static final Integer PRIMER_APELLIDO = 57;
						public static final Integer SEGUNDO_APELLIDO = 58;
						public static final Integer APELLIDO_CASADA = 59;
						public static final Integer DOCTO_ID = 60;
						public static final Integer NUMERO_ID = 61;
						public static final Integer PAIS_PASAPORTE = 62;
						public static final Integer NIT = 63;
						public static final Integer SEXO = 64;
						public static final Integer FECHA_NACIMIENTO = 65;

						public static final Integer PANEL_NACIONALIDADES = 66;

						public static final Integer PAIS_NACIMIENTO = 67;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 68;
						public static final Integer MUNICIPIO_NACIMIENTO = 69;
						public static final Integer CONDICION_MIGRATORIA = 70;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 71;
						public static final Integer ESTADO_CIVIL = 72;
						public static final Integer PROFESION_OFICIO = 73;
						public static final Integer CORREO_ELECTRONICO = 74;
						public static final Integer DIRECCION = 75;
						public static final Integer PAIS_DIRECCION = 76;
						public static final Integer DEPARTAMENTO_DIRECCION = 77;
						public static final Integer MUNICIPIO_DIRECCION = 78;
						public static final Integer ZONA_DIRECCION = 79;

						public static final Integer PANEL_TELEFONO_CELULAR = 80;

						public static final Integer LABEL_PEP = 81;
						public static final Integer PEP = 82;
						public static final Integer ENTIDAD_PEP = 83;
						public static final Integer PUESTO_PEP = 84;
						public static final Integer PAIS_PEP = 85;
						public static final Integer ORIGEN_PEP = 86;
						public static final Integer OTRO_ORIGEN_PEP = 87;
						public static final Integer FAMILIAR_PEP = 88;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 89;
						public static final Integer PANEL_FAMILIAR_PEP = 90;
						public static final Integer ASOCIADO_PEP = 91;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 92;
						public static final Integer PANEL_ASOCIADO_PEP = 93;
						public static final Integer LABEL_OTRA_INFORMACION = 94;
						public static final Integer CPE = 95;
						
						public static final Integer BOTON_SIGUIENTE_SECCION = 96;
					}

				}

				/**
				 * In this template the label is 1, the listing panel 2 and the add button 3, with
				 * LIMPIAR_FORMULARIO at 99; TemplateListado numbers its own panel 1 separately.
				 */
				public static final class ProductoServicio {

					public static final class Template{

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer LABEL_PRODUCTO_SERVICIO = 1;
						public static final Integer PANEL_LISTADO = 2;
						public static final Integer BOTON_ADD = 3;
					}
					public static final class TemplateListado{

						public static final Integer PANEL_LISTADO = 1;
					}

					/**
					 * Values run 2 to 23 with 1 and 17 unused. The numbers 2 to 11, from
					 * TITULO_LUGAR_FECHA to MONEDA, equal those of
					 * Juridico.ProductoServicio.Fields, but from 12 on the two diverge:
					 * UTILIZA_FONDOS_PROPIOS is 12 here and 26 there,
					 * PREGUNTA_RECLAMO_ASEGURADORAS 23 here and 36 there.
					 */
					public static final class Fields{

						public static final Integer TITULO_LUGAR_FECHA = 2;
						public static final Integer PAIS_LUGAR = 3;
						public static final Integer DEPARTAMENTO_LUGAR = 4;
						public static final Integer MUNICIPIO_LUGAR = 5;
						public static final Integer FECHA_CONTRATACION = 6;
						public static final Integer TIPO_PRODUCTO_SERVICIO = 7;
						public static final Integer NOMBRE_PRODUCTO_SERVICIO = 8;
						public static final Integer IDENTIFICADOR = 9;
						public static final Integer VALOR = 10;
						public static final Integer MONEDA = 11;
						
						/**
						 * UTILIZA_FONDOS_PROPIOS to PANEL_FIRMANTES take 12 to 16, then
						 * NOMBRE_CONTRATO 18 and LABEL_UTILIZACION_FONDOS 19, so 17 stays unused
						 * between them.
						 */
						public static final Integer UTILIZA_FONDOS_PROPIOS = 12;
						public static final Integer TERCEROS_PROVEEN_FONDOS = 13;
						public static final Integer PANEL_PERSONAS_INDIVIDUALES = 14;
						public static final Integer PANEL_PERSONAS_JURIDICAS = 15;
						public static final Integer PANEL_FIRMANTES = 16;
						
						public static final Integer NOMBRE_CONTRATO = 18;
						
						public static final Integer LABEL_UTILIZACION_FONDOS = 19;
						
						/**
						 * The beneficiary label and its two panels take 20 to 22 in the order
						 * label, INDIVIDUALES panel, JURIDICAS panel.
						 */
						public static final Integer LABEL_BENEFICIARIOS = 20;
						public static final Integer PANEL_BENEFICIARIOS_INDIVIDUALES = 21;
						public static final Integer PANEL_BENEFICIARIOS_JURIDICAS = 22;
						
						public static final Integer PREGUNTA_RECLAMO_ASEGURADORAS = 23;
						
					}

				}

				/**
				 * Fields 1 to 13 follow declaration order; the address group DIRECCION_NEGOCIO to
				 * MUNICIPIO_DIRECCION (8 to 11) has no zone field, and the currency and amount
				 * pair closes the list at 12 and 13.
				 */
				public static final class NegocioPropio {

					public static final class Template{
						public static final Integer LISTADO = 1;
					}

					public static final class Fields{

						public static final Integer NOMBRE_COMERCIAL = 1;
						public static final Integer PRINCIPAL_ACTIVIDAD_ECONOMICA = 2;
						public static final Integer FECHA_INSCRIPCION = 3;
						public static final Integer LABEL_PATENTE_COMERCIO = 4;
						public static final Integer NUMERO_REGISTRO = 5;
						public static final Integer FOLIO = 6;
						public static final Integer LIBRO = 7;
						public static final Integer DIRECCION_NEGOCIO = 8;
						public static final Integer PAIS_DIRECCION = 9;
						public static final Integer DEPARTAMENTO_DIRECCION = 10;
						public static final Integer MUNICIPIO_DIRECCION = 11;
						public static final Integer MONEDA_INGRESOS = 12;
						public static final Integer MONTO_INGRESOS = 13;
					}

				}

				/**
				 * Ends with the same MONEDA_INGRESOS and MONTO_INGRESOS pair as NegocioPropio, but
				 * at 9 and 10 instead of 12 and 13, and its address group 5 to 8 likewise has no
				 * zone.
				 */
				public static final class RelacionDependencia {

					public static final class Template{
						public static final Integer LISTADO = 1;
					}

					public static final class Fields{

						public static final Integer SECTOR = 1;
						public static final Integer NOMBRE_EMPLEADOR = 2;
						public static final Integer PRINCIPAL_ACTIVIDAD_ECONOMICA = 3;
						public static final Integer PUESTO_DESEMPENIA = 4;
						public static final Integer DIRECCION_EMPLEADOR = 5;
						public static final Integer PAIS_DIRECCION = 6;
						public static final Integer DEPARTAMENTO_DIRECCION = 7;
						public static final Integer MUNICIPIO_DIRECCION = 8;
						public static final Integer MONEDA_INGRESOS = 9;
						public static final Integer MONTO_INGRESOS = 10;
					}

				}

				/**
				 * Only four fields, with the currency and amount pair at 3 and 4. Across the three
				 * income kinds that pair sits at 12 and 13, 9 and 10, then 3 and 4, so shared code
				 * has to take the number from the matching class.
				 */
				public static final class OtrosIngresos {

					public static final class Template{
						public static final Integer LISTADO = 1;
					}

					public static final class Fields{

						public static final Integer TIPO_INGRESO = 1;
						public static final Integer DETALLE_TIPO_INGRESO = 2;
						public static final Integer MONEDA_INGRESOS = 3;
						public static final Integer MONTO_INGRESOS = 4;
					}

				}

				/**
				 * ProveeIndividual and ProveeJuridica each pair a Template with a Fields class
				 * numbered on its own; ProveeFondosJuridica further down repeats both names with
				 * almost the same numbers.
				 */
				public static final class ProveeFondosIndividual {

					public static final class ProveeIndividual{

						/**
						 * The template leaves 2 unused: PANEL_LISTADO is 1, the label 3 and
						 * BOTON_ADD 4, and every provider template and the BeneficiarioJuridico
						 * template in Commons use these same three numbers.
						 */
						public static final class Template{
							public static final Integer PANEL_LISTADO = 1;
							public static final Integer LABEL_PROVEE_FONDOS = 3;
							public static final Integer BOTON_ADD = 4;
							
						}

						/**
						 * Starts at 2, with 20 to 24 unused after PEP 19. Here both PEP panels (26
						 * and 28) are numbered before both add buttons (29 and 30), unlike
						 * Titulares, where each button sits just before its panel.
						 */
						public static final class Fields{

							public static final Integer PRIMER_NOMBRE = 2;
							public static final Integer SEGUNDO_NOMBRE = 3;
							public static final Integer OTROS_NOMBRES = 4;
							public static final Integer PRIMER_APELLIDO = 5;
							public static final Integer SEGUNDO_APELLIDO = 6;
							public static final Integer APELLIDO_CASADA = 7;
							public static final Integer DOCTO_ID = 8;
							public static final Integer NUMERO_ID = 9;
							public static final Integer EMISION_PASAPORTE = 10;
							public static final Integer NIT = 11;
							public static final Integer SEXO = 12;
							public static final Integer FECHA_NACIMIENTO = 13;
							public static final Integer DIRECCION = 14;
							public static final Integer PAIS_DIRECCION = 15;
							public static final Integer DEPARTAMENTO_DIRECCION = 16;
							public static final Integer MUNICIPIO_DIRECCION = 17;
							public static final Integer ZONA_DIRECCION = 18;
							public static final Integer PEP = 19;
							public static final Integer FAMILIAR_PEP = 25;
							public static final Integer PANEL_FAMILIAR_PEP = 26;
							public static final Integer ASOCIADO_PEP = 27;
							public static final Integer PANEL_ASOCIADO_PEP = 28;
							public static final Integer BOTON_ADD_FAMILIAR_PEP = 29;
							public static final Integer BOTON_ADD_ASOCIADO_PEP = 30;

							/**
							 * BOTON_ADD_DATOS_PEP 31, PANEL_DATOS_PEP 32 and LABEL_PEP 33 reuse
							 * three numbers that ProveeFondosJuridica.ProveeIndividual assigns in
							 * another order (LABEL_PEP 31, button 32, panel 33), so one lookup
							 * table cannot serve both classes.
							 */
							public static final Integer BOTON_ADD_DATOS_PEP = 31;
							public static final Integer PANEL_DATOS_PEP = 32;
							
							public static final Integer LABEL_PEP = 33;
						}
					}

					/**
					 * Fields 2 to 14 appear with the same names and numbers in
					 * ProveeFondosJuridica.ProveeJuridica, and as the first thirteen fields of
					 * BeneficiariosJuridicos.BeneficiarioJuridico.
					 */
					public static final class ProveeJuridica{

						public static final class Template{
							public static final Integer PANEL_LISTADO = 1;
							public static final Integer LABEL_PROVEE_FONDOS = 3;
							public static final Integer BOTON_ADD = 4;

						}

						public static final class Fields{

							public static final Integer RAZON_SOCIAL = 2;
							public static final Integer NOMBRE_COMERCIAL = 3;
							public static final Integer NIT = 4;
							public static final Integer LABEL_PATENTE_SOCIEDAD = 5;
							public static final Integer NUMERO_PATENTE = 6;
							public static final Integer FOLIO_PATENTE = 7;
							public static final Integer LIBRO_PATENTE = 8;
							public static final Integer DIRECCION_SOCIAL = 9;
							public static final Integer PAIS_DIRECCION = 10;
							public static final Integer DEPARTAMENTO_DIRECCION = 11;
							public static final Integer MUNICIPIO_DIRECCION = 12;
							public static final Integer ZONA_DIRECCION = 13;
							public static final Integer PAIS_JURISDICCION = 14;
						}
					}
				}

				/**
				 * The template matches Titulares.Template without the next-section item, and
				 * TemplateListado numbers its own listing 1.
				 */
				public static final class InformacionEconomica {

					public static final class Template{

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer TITULO = 1;
						public static final Integer BOTON_ADD = 2;
						public static final Integer PANEL_LIST = 3;
					}

					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}					

					/**
					 * Numbered 1 to 10 in declaration order. The same names carry other numbers
					 * under Juridico.InformacionEconomica.Fields: FECHA is 1 here and 3 there,
					 * PROPOSITO 10 here and 12 there.
					 */
					public static final class Fields {

						public static final Integer FECHA = 1;
						
						public static final Integer LABEL_ACTIVIDAD_ECONOMICA = 2;
						public static final Integer ACTIVIDAD_RTU = 3;
						public static final Integer ACTIVIDAD_ESPECIFICA = 4;

						public static final Integer LABEL_MONTO_MENSUAL = 5;
						/**
						 * PANEL_MONTO_INGRESOS 6 comes before PANEL_MONTO_EGRESOS 7 here, whereas
						 * Juridico.InformacionEconomica numbers its expense panel 14 before its
						 * income panel 15.
						 */
						public static final Integer PANEL_MONTO_INGRESOS = 6;
						public static final Integer PANEL_MONTO_EGRESOS = 7;
						
						public static final Integer PANEL_FUENTE_INGRESOS = 8;
						
						public static final Integer LABEL_PROPOSITO = 9;
						public static final Integer PROPOSITO = 10;
					}
					
				}

				public static final class InformacionTransaccional {

					public static final class Template{

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer TITULO = 1;
						public static final Integer BOTON_ADD = 2;
						public static final Integer PANEL_LIST = 3;
					}

					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}						

					/**
					 * Each income kind takes three consecutive numbers, field, add button, panel:
					 * NEGOCIO_PROPIO 3 to 5, RELACION_DEPENDENCIA 6 to 8 and OTRO_INGRESO 9 to 11;
					 * the transactional profile label, button and panel follow at 12 to 14.
					 */
					public static final class Fields {

						public static final Integer FECHA = 1;
						public static final Integer LABEL_FUENTE_INGRESOS = 2;

						public static final Integer NEGOCIO_PROPIO = 3;
						public static final Integer BOTON_ADD_NEGOCIO_PROPIO = 4;
						public static final Integer PANEL_NEGOCIO_PROPIO = 5;

						public static final Integer RELACION_DEPENDENCIA = 6;
						public static final Integer BOTON_ADD_RELACION_DEPENDENCIA = 7;
						public static final Integer PANEL_RELACION_DEPENDENCIA = 8;

						public static final Integer OTRO_INGRESO = 9;
						public static final Integer BOTON_ADD_OTRO_INGRESO = 10;
						public static final Integer PANEL_OTROS_INGRESOS = 11;

						public static final Integer LABEL_PERFIL_TRANSACCIONAL = 12;
						public static final Integer BOTON_ADD_PRODUCTOS_TRANSACCIONALES = 13;
						public static final Integer PANEL_PRODUCTOS_TRANSACCIONALES = 14;
						
					}
					
				}

				/**
				 * NegocioPropio and RelacionDependencia share one layout, LISTADO 1, BOTONES 2,
				 * TITULO 3 with fields LABEL 1 and DESCRIPCION 2, while OtraFuente has no BOTONES
				 * and puts TITULO at 2.
				 */
				public static final class FuentesIngresos {

					public static final class NegocioPropio{
						public static final class Template{
							public static final Integer LISTADO = 1;
							public static final Integer BOTONES = 2;
							public static final Integer TITULO = 3;
						}

						public static final class Fields{

							public static final Integer LABEL = 1;
							public static final Integer DESCRIPCION = 2;
						}

					}

					public static final class RelacionDependencia{
						public static final class Template{
							public static final Integer LISTADO = 1;
							public static final Integer BOTONES = 2;
							public static final Integer TITULO = 3;
						}

						public static final class Fields{

							public static final Integer LABEL = 1;
							public static final Integer DESCRIPCION = 2;
						}

					}

					public static final class OtraFuente{
						public static final class Template{
							public static final Integer LISTADO = 1;
							public static final Integer TITULO = 2;
						}

						/**
						 * Each of the six fields has its label exactly 6 higher:
						 * ACTIVIDADES_PROFESIONALES 1 pairs with LABEL_ACTIVIDADES_PROFESIONALES
						 * 7, and DESCRPCION_OTRA_FUENTE 6 with LABEL_DESCRPCION_OTRA_FUENTE 12.
						 */
						public static final class Fields{

							public static final Integer ACTIVIDADES_PROFESIONALES = 1;
							public static final Integer MANUTENCION = 2;
							public static final Integer RENTAS = 3;
							public static final Integer JUBILACION = 4;
							public static final Integer OTRA_FUENTE = 5;
							public static final Integer DESCRPCION_OTRA_FUENTE = 6;
							public static final Integer LABEL_ACTIVIDADES_PROFESIONALES = 7;
							public static final Integer LABEL_MANUTENCION = 8;
							public static final Integer LABEL_RENTAS = 9;
							public static final Integer LABEL_JUBILACION = 10;
							public static final Integer LABEL_OTRA_FUENTE = 11;
							public static final Integer LABEL_DESCRPCION_OTRA_FUENTE = 12;
						}

					}

					/**
					 * General numbers its title 1 and three panels 2 to 4 in the same order as the
					 * NegocioPropio, RelacionDependencia and OtraFuente classes above; its Fields
					 * take 1 to 3.
					 */
					public static final class General{
						public static final class Template{
							public static final Integer TITULO = 1;
							public static final Integer PANEL_NEGOCIO_PROPIO = 2;
							public static final Integer PANEL_RELACION_DEPENDENCIA = 3;
							public static final Integer PANEL_OTRO_INGRESO = 4;
						}

						public static final class Fields{

							public static final Integer FUENTE_INGRESO = 1;
							public static final Integer OTRA_FUENTE_INGRESO = 2;
							public static final Integer DESCRIPCION = 3;
						}

					}
					
				}

				/**
				 * Labels and Fields both number MONEDA 1 and MONTO 2, and the template adds
				 * TITULO_INGRESOS at 4 after the buttons at 3; Juridico.Egresos numbers the same
				 * currency and amount pair 3 and 4.
				 */
				public static final class IngresosEgresosActividadEconomicaCliente {

					public static final class Template {

						public static final Integer TITULO = 1;
						public static final Integer LISTADO = 2;
						public static final Integer BOTONES = 3;
						public static final Integer TITULO_INGRESOS = 4;
					}

					public static final class Labels{

						public static final Integer MONEDA = 1;
						public static final Integer MONTO = 2;
					}

					public static final class Fields {

						public static final Integer MONEDA = 1;
						public static final Integer MONTO = 2;
					}
				}
			}

			public static final class Juridico {

				/**
				 * Five tabs, 1 to 5; Juridico places REPRESENTANTE_LEGAL and INFORMACION_ECONOMICA
				 * before the product and insurer tabs, so those two take 4 and 5 rather than the 2
				 * and 3 of Individual.Tabs.
				 */
				public static final class Tabs{

					public static final Integer INFORMACION_GENERAL = 1;
					public static final Integer REPRESENTANTE_LEGAL = 2;
					public static final Integer INFORMACION_ECONOMICA = 3;
					public static final Integer PRODUCTOS_SERVICIOS = 4;
					public static final Integer BENEFICIARIOS_ASEGURADORA = 5;
				}

				/**
				 * AsociadoPep and FamiliarPep share fields 3 to 13 by name and number; they differ
				 * only at 1 and 2, MOTIVO_ASOCIACION and OTRO_MOTIVO_ASOCIACION here against
				 * PARENTESCO and OTRO_PARENTESCO there.
				 */
				public static final class AsociadoPep{

					public static final class Template{
						public static final Integer LISTADO = 1;
					}

					public static final class Fields{

						public static final Integer MOTIVO_ASOCIACION = 1;
						public static final Integer OTRO_MOTIVO_ASOCIACION = 2;
						public static final Integer SEXO = 3;
						public static final Integer CONDICION = 4;
						public static final Integer PRIMER_NOMBRE = 5;
						public static final Integer SEGUNDO_NOMBRE = 6;
						public static final Integer OTROS_NOMBRES = 7;
						public static final Integer PRIMER_APELLIDO = 8;
						public static final Integer SEGUNDO_APELLIDO = 9;
						public static final Integer APELLIDO_CASADA = 10;
						public static final Integer ENTIDAD_TRABAJA = 11;
						public static final Integer PUESTO_DESEMPENIA = 12;
						public static final Integer PAIS_ENTIDAD = 13;
					}

				}

				public static final class FamiliarPep{

					public static final class Template{
						public static final Integer LISTADO = 1;
					}

					public static final class Fields{

						public static final Integer PARENTESCO = 1;
						public static final Integer OTRO_PARENTESCO = 2;
						public static final Integer SEXO = 3;
						public static final Integer CONDICION = 4;
						public static final Integer PRIMER_NOMBRE = 5;
						public static final Integer SEGUNDO_NOMBRE = 6;
						public static final Integer OTROS_NOMBRES = 7;
						public static final Integer PRIMER_APELLIDO = 8;
						public static final Integer SEGUNDO_APELLIDO = 9;
						public static final Integer APELLIDO_CASADA = 10;
						public static final Integer ENTIDAD_TRABAJA = 11;
						public static final Integer PUESTO_DESEMPENIA = 12;
						public static final Integer PAIS_ENTIDAD = 13;
					}
				}

				/**
				 * Nacionalidad has no TITULO and starts its template at 2, while Telefono uses
				 * TITULO 1; both give LISTADO 2, BOTONES 3 and their label 4, and each Fields
				 * class has a single member numbered 1.
				 */
				public static final class Nacionalidad{

					public static final class Template{
						public static final Integer LISTADO = 2;
						public static final Integer BOTONES = 3;
						public static final Integer LABEL_NACIONALIDADES = 4;
					}

					public static final class Fields{

						public static final Integer NACIONALIDAD = 1;
					}

				}

				public static final class Telefono{

					public static final class Template{
						public static final Integer TITULO = 1;
						public static final Integer LISTADO = 2;
						public static final Integer BOTONES = 3;
						public static final Integer LABEL_TELEFONOS = 4;
					}

					public static final class Fields{

						public static final Integer TELEFONO = 1;
					}

				}

				/**
				 * These identifiers sit directly in the class, with no Template or Fields split,
				 * and their values do not follow declaration order: TITULO_TIPO_ENTIDAD, declared
				 * first, is 67 and TIPO_ENTIDAD is 8. No value repeats; 35 to 44, 53 to 56, 68,
				 * 69, 73 to 79 and 82 to 98 are unused.
				 */
				public static final class InformacionGeneral{

					public static final Integer LIMPIAR_FORMULARIO = 99;
					public static final Integer TITULO_TIPO_ENTIDAD = 67;
					public static final Integer TIPO_ENTIDAD = 8;
					public static final Integer DETALLE_TIPO_ENTIDAD = 66;
					public static final Integer OTRO_TIPO_ENTIDAD = 9;
					/**
					 * The place-and-date group takes 1 to 5 and client identification 6 and 7,
					 * numerically before TIPO_ENTIDAD 8 and OTRO_TIPO_ENTIDAD 9 although those are
					 * declared above them.
					 */
					public static final Integer TITULO_LUGAR_FECHA = 1;
					public static final Integer PAIS_LUGAR = 2;
					public static final Integer DEPARTAMENTO_LUGAR = 3;
					public static final Integer MUNICIPIO_LUGAR = 4;
					public static final Integer FECHA_LUGAR = 5;
					public static final Integer TITULO_IDENTIFICACION_CLIENTE = 6;
					public static final Integer NIT = 7;
					/**
					 * From FECHA_INSCRIPCION 10 through LIBRO_REGISTRO_ESCRITURA 31 the numbers
					 * run without gaps in declaration order.
					 */
					public static final Integer FECHA_INSCRIPCION = 10;
					public static final Integer PAIS_CONSTITUCION = 11;
					public static final Integer NOMBRE_RAZON_SOCIAL = 12;
					public static final Integer NOMBRE_COMERCIAL = 13;
					public static final Integer DIRECCION_SOCIAL = 14;
					public static final Integer PAIS_DIRECCION = 15;
					public static final Integer DEPARTAMENTO_DIRECCION = 16;
					public static final Integer MUNICIPIO_DIRECCION = 17;
					public static final Integer ZONA = 18;
					public static final Integer PANEL_TELEFONO_CELULAR = 19;
					public static final Integer EMAIL = 20;
					public static final Integer PAGINA_WEB = 21;
					public static final Integer TITULO_SOCIEDAD_MERCANTIL = 22;
					public static final Integer SUBTITULO_ESCRITURA_PUBLICA = 23;
					public static final Integer NUMERO_ESCRITURA = 24;
					public static final Integer FECHA_ESCRITURA = 25;
					public static final Integer NOTARIO_ESCRITURA = 26;
					public static final Integer PANEL_MODIFICACIONES_ESCRITURA = 27;
					public static final Integer SUBTITULO_DATOS_REGISTRO = 28;
					public static final Integer NUMERO_REGISTRO_ESCRITURA = 29;
					public static final Integer FOLIO_REGISTRO_ESCRITURA = 30;
					public static final Integer LIBRO_REGISTRO_ESCRITURA = 31;

					public static final Integer TITULO_OTRO_TIPO_ENTIDAD = 32;
					public static final Integer LABEL_OTRO_TIPO_ENTIDAD = 33;

					public static final Integer SUBTITULO_DOCUMENTO_CREACION = 34;
					/**
					 * After SUBTITULO_DOCUMENTO_CREACION 34 the numbering jumps to 45, so the
					 * creation-document fields take 45 to 48 and their registration data 49 to 52.
					 */
					public static final Integer NUMERO_CREACION = 45;
					public static final Integer FECHA_CREACION = 46;
					public static final Integer NOMBRE_CREACION = 47;
					public static final Integer PANEL_MODIFICACIONES_DOCUMENTO = 48;

					public static final Integer SUBTITULO_DATOS_DOCUMENTO = 49;
					public static final Integer NUMERO_REGISTRO_DOCUMENTO = 50;
					public static final Integer FOLIO_REGISTRO_DOCUMENTO = 51;
					public static final Integer LIBRO_REGISTRO_DOCUMENTO = 52;

					/**
					 * The shareholding group takes 57 to 60, administration 61 to 63 and the
					 * other-information title and CPE field 64 and 65, so 53 to 56 stay unused
					 * before them.
					 */
					public static final Integer TITULO_ACCIONARIA = 57;
					public static final Integer SUBTITULO_ACCIONARIA = 58;
					public static final Integer PANEL_ACCIONES_INDIVIDUALES = 59;
					public static final Integer PANEL_ACCIONES_JURIDICOS = 60;

					public static final Integer TITULO_ADMINISTRACION = 61;
					public static final Integer SUBTITULO_ADMINISTRACION = 62;
					public static final Integer PANEL_PERSONAS_ADMINISTRACION = 63;

					public static final Integer TITULO_OTRA_INFORMACION = 64;
					public static final Integer ENTIDAD_CPE = 65;


					/**
					 * BOTON_SIGUIENTE_SECCION 70 is followed by NIVEL_ALTO_RIESGO 71 and its title
					 * 72, so in this pair the field is numbered before its title.
					 */
					public static final Integer BOTON_SIGUIENTE_SECCION = 70;

					public static final Integer NIVEL_ALTO_RIESGO = 71;
					public static final Integer TITULO_NIVEL_ALTO_RIESGO = 72;

					/**
					 * EXISTE_ESTRUCTURA_ACCIONARIA 80 and ENTIDAD_FORMACION 81 are the highest
					 * values in this class below LIMPIAR_FORMULARIO 99.
					 */
					public static final Integer EXISTE_ESTRUCTURA_ACCIONARIA = 80;
					public static final Integer ENTIDAD_FORMACION = 81;
				}

				/**
				 * RepresentanteLegal keeps LIMPIAR_FORMULARIO inside Fields instead of a Template
				 * class. Its values skip 19 and 22; the nationality and telephone panels, declared
				 * among the personal fields, take 61 and 60, and LABEL_PEP takes 62.
				 */
				public static final class RepresentanteLegal{

					public static final class Fields{

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer LABEL_DATOS_REP_LEGAL = 1;
						public static final Integer PRIMER_NOMBRE = 2;
						public static final Integer SEGUNDO_NOMBRE = 3;
						public static final Integer OTROS_NOMBRES = 4;
						public static final Integer PRIMER_APELLIDO = 5;
						public static final Integer SEGUNDO_APELLIDO = 6;
						public static final Integer APELLIDO_CASADA = 7;
						public static final Integer DOCTO_ID = 8;
						public static final Integer NUMERO_ID = 9;
						public static final Integer PAIS_PASAPORTE = 10;
						public static final Integer NIT = 11;
						public static final Integer SEXO = 12;
						public static final Integer FECHA_NACIMIENTO = 13;

						public static final Integer PANEL_NACIONALIDADES = 61;

						public static final Integer PAIS_NACIMIENTO = 14;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 15;
						public static final Integer MUNICIPIO_NACIMIENTO = 16;
						public static final Integer CONDICION_MIGRATORIA = 17;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 18;
						public static final Integer ESTADO_CIVIL = 20;
						public static final Integer PROFESION_OFICIO = 21;
						public static final Integer CORREO_ELECTRONICO = 23;
						public static final Integer DIRECCION = 24;
						public static final Integer PAIS_DIRECCION = 25;
						public static final Integer DEPARTAMENTO_DIRECCION = 26;
						public static final Integer MUNICIPIO_DIRECCION = 27;
						public static final Integer ZONA_DIRECCION = 28;
						public static final Integer PANEL_TELEFONO_CELULAR = 60;

						/**
						 * The registration group LABEL_INSCRIPCION to NOMBRE_REGISTRO runs 29 to
						 * 38 without gaps.
						 */
						public static final Integer LABEL_INSCRIPCION = 29;
						public static final Integer PLAZO_NOMBRAMIENTO = 30;
						public static final Integer FECHA_INICIAL_NOMBRAMIENTO = 31;
						public static final Integer FECHA_FINAL_NOMBRAMIENTO = 32;
						public static final Integer NOMBRE_AUTORIZA_REP_LEGAL = 33;
						public static final Integer CARGO_REP_LEGAL = 34;
						public static final Integer NUMERO_REGISTRO = 35;
						public static final Integer FOLIO_REGISTRO = 36;
						public static final Integer LIBRO_REGISTRO = 37;
						public static final Integer NOMBRE_REGISTRO = 38;

						/**
						 * PEP numbering puts both panels before both buttons: FAMILIAR_PEP 45,
						 * PANEL_FAMILIAR_PEP 46, ASOCIADO_PEP 47, PANEL_ASOCIADO_PEP 48, then
						 * BOTON_ADD_FAMILIAR_PEP 49 and BOTON_ADD_ASOCIADO_PEP 50; 40 to 44 are
						 * unused.
						 */
						public static final Integer LABEL_PEP = 62;
						public static final Integer PEP = 39;
						public static final Integer FAMILIAR_PEP = 45;
						public static final Integer BOTON_ADD_FAMILIAR_PEP = 49;
						public static final Integer PANEL_FAMILIAR_PEP = 46;
						public static final Integer ASOCIADO_PEP = 47;
						public static final Integer BOTON_ADD_ASOCIADO_PEP = 50;
						public static final Integer PANEL_ASOCIADO_PEP = 48;

						/**
						 * The next-section button 65 and the DATOS_PEP pair 66 and 67 come after
						 * the panels and label at 60 to 62, leaving 51 to 59, 63 and 64 unused.
						 */
						public static final Integer BOTON_SIGUIENTE_SECCION = 65;

						public static final Integer BOTON_ADD_DATOS_PEP = 66;
						public static final Integer PANEL_DATOS_PEP = 67;
					}
				}

				/**
				 * Same template numbers as Individual.InformacionEconomica plus
				 * BOTON_SIGUIENTE_SECCION at 4.
				 */
				public static final class InformacionEconomica{

					public static final class Template{

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer TITULO = 1;
						public static final Integer BOTON_ADD = 2;
						public static final Integer PANEL_LIST = 3;
						public static final Integer  BOTON_SIGUIENTE_SECCION = 4;
					}

					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}						

					/**
					 * Uses only 3 to 6, 8 and 12 to 15, with 1, 2, 7, 9, 10 and 11 unused;
					 * PROPOSITO 12 is numbered below its label 13, and PANEL_EGRESOS 14 below
					 * PANEL_INGRESOS 15.
					 */
					public static final class Fields{

						public static final Integer FECHA = 3;
						public static final Integer LABEL_ACTIVIDAD_ECONOMICA = 4;
						public static final Integer ACTIVIDAD_RTU = 5;
						public static final Integer ACTIVIDAD_ESPECIFICA = 6;

						public static final Integer PANEL_FUENTE_INGRESOS = 8;
						public static final Integer PANEL_EGRESOS = 14;
						public static final Integer PANEL_INGRESOS = 15;

						public static final Integer LABEL_PROPOSITO = 13;
						public static final Integer PROPOSITO = 12;
					}
				}

				/**
				 * The template numbers its label, list and add button 1 to 3 in that order, and
				 * Fields start at 2, so FECHA 2 and PANEL_INGRESOS_PROPIOS 3 share values with
				 * template members held in a different class.
				 */
				public static final class InformacionEconomicaEmpresa{

					public static final class Template{
						public static final Integer LABEL_INFORMACION_ECONOMICA = 1;
						public static final Integer PANEL_LIST = 2;
					    public static final Integer BOTON_ADD = 3;
					}

					public static final class TemplateListado {

						public static final Integer LISTADO = 1;
					}						

					public static final class Fields{

						public static final Integer FECHA = 2;
						public static final Integer PANEL_INGRESOS_PROPIOS = 3;
					}
				}

				/**
				 * IngresosPropios has a template only, title 1 and listing 2, and no Fields class.
				 */
				public static final class IngresosPropios{

					public static final class Template{

						public static final Integer TITULO = 1;
						public static final Integer LISTADO = 2;
					}

				}

				/**
				 * The template order, listing 1 then title 2, matches
				 * Individual.FuentesIngresos.OtraFuente.
				 */
				public static final class FuentesIngresos{

					public static final class Template{

						public static final Integer LISTADO = 1;
						public static final Integer TITULO = 2;
					}

					/**
					 * Each source field's label is exactly 9 higher:
					 * VENTA_PRESTACION_PRODUCTOS_SERVICIOS 1 pairs with its label 10, RENTAS 8
					 * with 17, and DESCRIPCION_OTRA_FUENTE 9 with 18. OTRA_FUENTE is 19, outside
					 * the 1 to 9 block, and no label is declared for it.
					 */
					public static final class Fields{

						public static final Integer VENTA_PRESTACION_PRODUCTOS_SERVICIOS = 1;
						public static final Integer DONACIONES = 2;
						public static final Integer ASIGNACION_PRESUPUESTARIA = 3;
						public static final Integer APORTACIONES = 4;
						public static final Integer FINANCIAMIENTO = 5;
						public static final Integer UTILIDADES = 6;
						public static final Integer SUBVENCIONES = 7;
						public static final Integer RENTAS = 8;

						public static final Integer OTRA_FUENTE = 19;
						public static final Integer DESCRIPCION_OTRA_FUENTE = 9;

						public static final Integer LABEL_VENTA_PRESTACION_PRODUCTOS_SERVICIOS = 10;
						public static final Integer LABEL_DONACIONES = 11;
						public static final Integer LABEL_ASIGNACION_PRESUPUESTARIA = 12;
						public static final Integer LABEL_APORTACIONES = 13;
						public static final Integer LABEL_FINANCIAMIENTO = 14;
						public static final Integer LABEL_UTILIDADES = 15;
						public static final Integer LABEL_SUBVENCIONES = 16;
						public static final Integer LABEL_RENTAS = 17;

						public static final Integer LABEL_DESCRIPCION_OTRA_FUENTE = 18;
					}

				}

				/**
				 * The template skips 4 to 6 and puts LABEL_EGRESOS at 7; Labels and Fields both
				 * number MONEDA 3 and MONTO 4, leaving 1 and 2 unused.
				 */
				public static final class Egresos{

					public static final class Template{

						public static final Integer TITULO = 1;
						public static final Integer LISTADO = 2;
						public static final Integer BOTONES = 3;
						public static final Integer LABEL_EGRESOS = 7;
					}

					public static final class Labels{

						public static final Integer MONEDA = 3;
						public static final Integer MONTO = 4;
					}

					public static final class Fields{

						public static final Integer MONEDA = 3;
						public static final Integer MONTO = 4;
					}

				}

				/**
				 * IngresosEgresos uses the same template numbers as Egresos, label 7 included, and
				 * gives Labels and Fields identical values 1 to 4.
				 */
				public static final class IngresosEgresos{

					public static final class Template{

						public static final Integer TITULO = 1;
						public static final Integer LISTADO = 2;
						public static final Integer BOTONES = 3;
						public static final Integer LABEL_INGRESOS_EGRESOS = 7;
					}

					public static final class Labels{

						public static final Integer ACTIVIDAD = 1;
						public static final Integer MONEDA = 2;
						public static final Integer MONTO_INGRESOS = 3;
						public static final Integer MONTO_EGRESOS = 4;
					}

					public static final class Fields{

						public static final Integer ACTIVIDAD = 1;
						public static final Integer MONEDA = 2;
						public static final Integer MONTO_INGRESOS = 3;
						public static final Integer MONTO_EGRESOS = 4;
					}

				}

				/**
				 * Individual and Juridica both use LISTADO 2 and BOTONES 3 without a title, and
				 * each gives a label the same number as its field. PARTICIPACION and EXTRANJERO
				 * are 7 and 8 for Individual but 2 and 3 for Juridica, after its single
				 * NOMBRE_RAZON_SOCIAL.
				 */
				public static final class Accionista {

					public static final class Individual {

						public static final class Template {

							public static final Integer LISTADO = 2;
							public static final Integer BOTONES = 3;
						}

						public static final class Labels {

							public static final Integer PRIMER_NOMBRE = 1;
							public static final Integer SEGUNDO_NOMBRE = 2;
							public static final Integer OTROS_NOMBRES = 3;
							public static final Integer PRIMER_APELLIDO = 4;
							public static final Integer SEGUNDO_APELLIDO = 5;
							public static final Integer APELLIDO_CASADA = 6;
							public static final Integer PARTICIPACION = 7;
							public static final Integer EXTRANJERO = 8;
						}

						public static final class Fields {

							public static final Integer PRIMER_NOMBRE = 1;
							public static final Integer SEGUNDO_NOMBRE = 2;
							public static final Integer OTROS_NOMBRES = 3;
							public static final Integer PRIMER_APELLIDO = 4;
							public static final Integer SEGUNDO_APELLIDO = 5;
							public static final Integer APELLIDO_CASADA = 6;
							public static final Integer PARTICIPACION = 7;
							public static final Integer EXTRANJERO = 8;
						}

					}

					public static final class Juridica {

						public static final class Template {

							public static final Integer LISTADO = 2;
							public static final Integer BOTONES = 3;
						}

						public static final class Labels {

							public static final Integer NOMBRE_RAZON_SOCIAL = 1;
							public static final Integer PARTICIPACION = 2;
							public static final Integer EXTRANJERO = 3;
						}

						public static final class Fields {

							public static final Integer NOMBRE_RAZON_SOCIAL = 1;
							public static final Integer PARTICIPACION = 2;
							public static final Integer EXTRANJERO = 3;
						}
					}
				}

				/**
				 * Same template numbers as Accionista; Fields 1 to 11 list the six name parts,
				 * CARGO, EXTRANJERO and three identity-document items, and there is no Labels
				 * class.
				 */
				public static final class OrganoSuperior {

					public static final class Template {

						public static final Integer LISTADO = 2;
						public static final Integer BOTONES = 3;
					}

					public static final class Fields {

						public static final Integer PRIMER_NOMBRE = 1;
						public static final Integer SEGUNDO_NOMBRE = 2;
						public static final Integer OTROS_NOMBRES = 3;
						public static final Integer PRIMER_APELLIDO = 4;
						public static final Integer SEGUNDO_APELLIDO = 5;
						public static final Integer APELLIDO_CASADA = 6;
						public static final Integer CARGO = 7;
						public static final Integer EXTRANJERO = 8;
						public static final Integer DOCTO_ID = 9;
						public static final Integer NUMERO_ID = 10;
						public static final Integer PAIS_PASAPORTE = 11;
					}
				}

				/**
				 * In Documento and Escritura every label is one higher than its field, because
				 * Labels start at 2 and Fields at 1: NUMERO_CREACION is field 1 and label 2,
				 * TIPO_MODIFICACION field 4 and label 5. Both template classes use TITULO 1 to
				 * LABEL_MODIFICACIONES 4 identically.
				 */
				public static final class Modificacion {

					public static final class Documento {

						public static final class Template {

							public static final Integer TITULO = 1;
							public static final Integer LISTADO = 2;
							public static final Integer BOTONES = 3;
							public static final Integer LABEL_MODIFICACIONES = 4;
						}

						public static final class Labels {

							public static final Integer NUMERO_CREACION = 2;
							public static final Integer FECHA_CREACION = 3;
							public static final Integer NOMBRE_AUTORIZA = 4;
							public static final Integer TIPO_MODIFICACION = 5;
						}

						public static final class Fields {

							public static final Integer NUMERO_CREACION = 1;
							public static final Integer FECHA_CREACION = 2;
							public static final Integer NOMBRE_AUTORIZA = 3;
							public static final Integer TIPO_MODIFICACION = 4;
						}
					}

					public static final class Escritura {

						public static final class Template {

							public static final Integer TITULO = 1;
							public static final Integer LISTADO = 2;
							public static final Integer BOTONES = 3;
							public static final Integer LABEL_MODIFICACIONES = 4;
						}

						public static final class Labels {

							public static final Integer NUMERO_ESCRITURA = 2;
							public static final Integer FECHA = 3;
							public static final Integer NOTARIO_AUTORIZA = 4;
							public static final Integer TIPO_MODIFICACION = 5;
						}

						public static final class Fields {

							public static final Integer NUMERO_ESCRITURA = 1;
							public static final Integer FECHA = 2;
							public static final Integer NOTARIO_AUTORIZA = 3;
							public static final Integer TIPO_MODIFICACION = 4;
						}
					}
				}

				/**
				 * The template declares LABEL_FIRMANTES 3 and BOTON_ADD 4 before LISTADO 1 and
				 * BOTONES 2, so declaration order does not give the values.
				 */
				public static final class Firmante{

					public static final class Template{

						public static final Integer LABEL_FIRMANTES = 3;
						public static final Integer BOTON_ADD = 4;
						public static final Integer LISTADO = 1;
						public static final Integer BOTONES = 2;
					}

					/**
					 * Values start at 2. Unused in between are 26, 29, 38 to 42, 49 to 59 and 63
					 * to 69; PANEL_NACIONALIDADES takes 61 and PANEL_TELEFONO_CELULAR 60 though
					 * both are declared among the lower-numbered personal fields.
					 */
					public static final class Fields{

						public static final Integer LABEL_LUGAR_FECHA = 2;
						public static final Integer PAIS_LUGAR = 3;
						public static final Integer DEPARTAMENTO_LUGAR = 4;
						public static final Integer MUNICIPIO_LUGAR = 5;
						public static final Integer FECHA = 6;
						public static final Integer REPRESENTANTE_LEGAL = 7;

						public static final Integer LABEL_INFORMACION_FIRMANTE = 8;
						public static final Integer PRIMER_NOMBRE = 9;
						public static final Integer SEGUNDO_NOMBRE = 10;
						public static final Integer OTROS_NOMBRES = 11;
						public static final Integer PRIMER_APELLIDO = 12;
						public static final Integer SEGUNDO_APELLIDO = 13;
						public static final Integer APELLIDO_CASADA = 14;
						public static final Integer DOCTO_ID = 15;
						public static final Integer NUMERO_ID = 16;
						public static final Integer PAIS_PASAPORTE = 17;
						public static final Integer NIT = 18;
						public static final Integer SEXO = 19;
						public static final Integer FECHA_NACIMIENTO = 20;
						
						public static final Integer PANEL_NACIONALIDADES = 61;
						
						public static final Integer PAIS_NACIMIENTO = 21;
						public static final Integer DEPARTAMENTO_NACIMIENTO = 22;
						public static final Integer MUNICIPIO_NACIMIENTO = 23;
						public static final Integer CONDICION_MIGRATORIA =24;
						public static final Integer OTRA_CONDICION_MIGRATORIA = 25;
						public static final Integer ESTADO_CIVIL = 27;
						public static final Integer PROFESION_OFICIO = 28;
						public static final Integer CORREO_ELECTRONICO = 30;
						public static final Integer CARGO_RELACION_CLIENTE = 31;
						public static final Integer DIRECCION_RESIDENCIA = 32;
						public static final Integer PAIS_RESIDENCIA = 33;
						public static final Integer DEPARTAMENTO_RESIDENCIA = 34;
						public static final Integer MUNICIPIO_RESIDENCIA = 35;
						public static final Integer ZONA_RESIDENCIA = 36;

						public static final Integer PANEL_TELEFONO_CELULAR = 60;
						
						/**
						 * In the PEP group the panels 44 and 46 are numbered below the buttons 47
						 * and 48, which use the BUTTON_ prefix instead of BOTON_ADD_;
						 * BeneficiariosJuridicos.BeneficiarioIndividual repeats these exact names
						 * and numbers.
						 */
						public static final Integer PEP = 37;
						public static final Integer FAMILIAR_PEP = 43;
						public static final Integer BUTTON_FAMILIAR_PEP = 47;
						public static final Integer PANEL_FAMILIAR_PEP = 44;
						public static final Integer ASOCIADO_PEP = 45;
						public static final Integer BUTTON_ASOCIADO_PEP = 48;
						public static final Integer PANEL_ASOCIADO_PEP = 46;
						public static final Integer LABEL_PEP = 62;
						
						/**
						 * REPRESENTANTE_LEGAL_NO_PRINCIPAL 70 is far from REPRESENTANTE_LEGAL 7,
						 * and the DATOS_PEP pair follows it at 71 and 72.
						 */
						public static final Integer REPRESENTANTE_LEGAL_NO_PRINCIPAL = 70;
						
						public static final Integer BOTON_ADD_DATOS_PEP = 71;
						public static final Integer PANEL_DATOS_PEP = 72;
					}
				}

				public static final class ProductoServicio{

					public static final class Template{

						public static final Integer LIMPIAR_FORMULARIO = 99;
						public static final Integer LABEL_PRODUCTO_SERVICIO = 1;
						public static final Integer PANEL_LISTADO = 2;
						public static final Integer BOTON_ADD = 3;
					}
					public static final class TemplateListado{

						public static final Integer PANEL_LISTADO = 1;
					}

					/**
					 * Every value from 2 to 36 is used exactly once, though not in declaration
					 * order: TERCEROS_PROVEEN_FONDOS 30 sits between 26 and 27, and
					 * PAIS_JURISDICCION 31 follows PANEL_FIRMANTES 29.
					 */
					public static final class Fields{

						public static final Integer TITULO_LUGAR_FECHA = 2;
						public static final Integer PAIS_LUGAR = 3;
						public static final Integer DEPARTAMENTO_LUGAR = 4;
						public static final Integer MUNICIPIO_LUGAR = 5;
						public static final Integer FECHA_CONTRATACION = 6;
						public static final Integer TIPO_PRODUCTO_SERVICIO = 7;
						public static final Integer NOMBRE_PRODUCTO_SERVICIO = 8;
						public static final Integer IDENTIFICADOR = 9;
						public static final Integer VALOR = 10;
						public static final Integer MONEDA = 11;
						
						/**
						 * Values 12 to 24 cover NOMBRE_CONTRATACION and the company, patent and
						 * address fields; Individual.ProductoServicio.Fields declares none of
						 * these names.
						 */
						public static final Integer NOMBRE_CONTRATACION = 12;
						public static final Integer LABEL_EMPRESA_PROPIEDAD = 13;
						public static final Integer NOMBRE_COMERCIAL_EMPRESA = 14;
						public static final Integer NIT = 15;
						public static final Integer LABEL_PATENTE = 16;
						public static final Integer NUMERO_PATENTE = 17;
						public static final Integer FOLIO_PATENTE = 18;
						public static final Integer LIBRO_PATENTE = 19;
						public static final Integer DIRECCION = 20;
						public static final Integer PAIS_DIRECCION = 21;
						public static final Integer DEPARTAMENTO_DIRECCION = 22;
						public static final Integer MUNICIPIO_DIRECCION = 23;
						public static final Integer ZONA_DIRECCION = 24;
						
						public static final Integer PANEL_INFORMACION_ECONOMICA = 25;
						public static final Integer UTILIZA_FONDOS_PROPIOS = 26;
						public static final Integer TERCEROS_PROVEEN_FONDOS = 30;
						public static final Integer PANEL_PERSONAS_INDIVIDUALES = 27;
						public static final Integer PANEL_PERSONAS_JURIDICAS = 28;
						public static final Integer PANEL_FIRMANTES = 29;
						public static final Integer PAIS_JURISDICCION = 31;

						public static final Integer PANEL_BENEFICIARIOS_INDIVIDUALES = 32;
						public static final Integer PANEL_BENEFICIARIOS_JURIDICAS = 33;
						
						public static final Integer LABEL_BENEFICIARIOS = 34;
						public static final Integer LABEL_UTILIZACION_FONDOS = 35;

						public static final Integer PREGUNTA_RECLAMO_ASEGURADORAS = 36;
					}

				}

				/**
				 * ProveeFondosJuridica repeats ProveeFondosIndividual: both template classes and
				 * ProveeJuridica.Fields have identical values, and ProveeIndividual.Fields matches
				 * up to BOTON_ADD_ASOCIADO_PEP 30.
				 */
				public static final class ProveeFondosJuridica {

					public static final class ProveeIndividual{

						public static final class Template{
							public static final Integer PANEL_LISTADO = 1;
							public static final Integer LABEL_PROVEE_FONDOS = 3;
							public static final Integer BOTON_ADD = 4;
							
						}

						public static final class Fields{

							public static final Integer PRIMER_NOMBRE = 2;
							public static final Integer SEGUNDO_NOMBRE = 3;
							public static final Integer OTROS_NOMBRES = 4;
							public static final Integer PRIMER_APELLIDO = 5;
							public static final Integer SEGUNDO_APELLIDO = 6;
							public static final Integer APELLIDO_CASADA = 7;
							public static final Integer DOCTO_ID = 8;
							public static final Integer NUMERO_ID = 9;
							public static final Integer EMISION_PASAPORTE = 10;
							public static final Integer NIT = 11;
							public static final Integer SEXO = 12;
							public static final Integer FECHA_NACIMIENTO = 13;
							public static final Integer DIRECCION = 14;
							public static final Integer PAIS_DIRECCION = 15;
							public static final Integer DEPARTAMENTO_DIRECCION = 16;
							public static final Integer MUNICIPIO_DIRECCION = 17;
							public static final Integer ZONA_DIRECCION = 18;
							public static final Integer PEP = 19;
							public static final Integer FAMILIAR_PEP = 25;
							public static final Integer PANEL_FAMILIAR_PEP = 26;
							public static final Integer ASOCIADO_PEP = 27;
							public static final Integer PANEL_ASOCIADO_PEP = 28;
							public static final Integer BOTON_ADD_FAMILIAR_PEP = 29;
							public static final Integer BOTON_ADD_ASOCIADO_PEP = 30;
							/**
							 * LABEL_PEP 31, then BOTON_ADD_DATOS_PEP 32 and PANEL_DATOS_PEP 33,
							 * whereas ProveeFondosIndividual.ProveeIndividual ends with the button
							 * at 31, the panel at 32 and LABEL_PEP at 33.
							 */
							public static final Integer LABEL_PEP = 31;

							public static final Integer BOTON_ADD_DATOS_PEP = 32;
							public static final Integer PANEL_DATOS_PEP = 33;
						}
					}

					public static final class ProveeJuridica{

						public static final class Template{
							public static final Integer PANEL_LISTADO = 1;
							public static final Integer LABEL_PROVEE_FONDOS = 3;
							public static final Integer BOTON_ADD = 4;

						}

						public static final class Fields{

							public static final Integer RAZON_SOCIAL = 2;
							public static final Integer NOMBRE_COMERCIAL = 3;
							public static final Integer NIT = 4;
							public static final Integer LABEL_PATENTE_SOCIEDAD = 5;
							public static final Integer NUMERO_PATENTE = 6;
							public static final Integer FOLIO_PATENTE = 7;
							public static final Integer LIBRO_PATENTE = 8;
							public static final Integer DIRECCION_SOCIAL = 9;
							public static final Integer PAIS_DIRECCION = 10;
							public static final Integer DEPARTAMENTO_DIRECCION = 11;
							public static final Integer MUNICIPIO_DIRECCION = 12;
							public static final Integer ZONA_DIRECCION = 13;
							public static final Integer PAIS_JURISDICCION = 14;
						}
					}
				}

				public static final class BeneficiariosJuridicos{

					public static final class BeneficiarioIndividual{

						/**
						 * Same values as Juridico.Firmante.Template: LISTADO 1, BOTONES 2, the
						 * label 3 and BOTON_ADD 4.
						 */
						public static final class Template{

							public static final Integer LISTADO = 1;
							public static final Integer BOTONES = 2;
							public static final Integer LABEL_BENEFICIARIOS = 3;
							public static final Integer BOTON_ADD = 4;
						}

						/**
						 * Shares numbers with Juridico.Firmante.Fields for every name the two have
						 * in common, from LABEL_LUGAR_FECHA 2 through the PEP group and LABEL_PEP
						 * 62. It leaves 7 and 21 to 30 unused, puts RELACION_CLIENTE at 31 where
						 * Firmante has CARGO_RELACION_CLIENTE, and adds NOMBRE_CLIENTE 63,
						 * NUMERO_POLIZA 64 and the DATOS_PEP pair 65 and 66.
						 */
						public static final class Fields{

							public static final Integer LABEL_LUGAR_FECHA = 2;
							public static final Integer PAIS_LUGAR = 3;
							public static final Integer DEPARTAMENTO_LUGAR = 4;
							public static final Integer MUNICIPIO_LUGAR = 5;
							public static final Integer FECHA = 6;
							public static final Integer LABEL_INFORMACION_BENEFICIARIO = 8;
							public static final Integer PRIMER_NOMBRE = 9;
							public static final Integer SEGUNDO_NOMBRE = 10;
							public static final Integer OTROS_NOMBRES = 11;
							public static final Integer PRIMER_APELLIDO = 12;
							public static final Integer SEGUNDO_APELLIDO = 13;
							public static final Integer APELLIDO_CASADA = 14;
							public static final Integer DOCTO_ID = 15;
							public static final Integer NUMERO_ID = 16;
							public static final Integer PAIS_PASAPORTE = 17;
							public static final Integer NIT = 18;
							public static final Integer SEXO = 19;
							public static final Integer FECHA_NACIMIENTO = 20;
							public static final Integer RELACION_CLIENTE = 31;
							public static final Integer DIRECCION_RESIDENCIA = 32;
							public static final Integer PAIS_RESIDENCIA = 33;
							public static final Integer DEPARTAMENTO_RESIDENCIA = 34;
							public static final Integer MUNICIPIO_RESIDENCIA = 35;
							public static final Integer ZONA_RESIDENCIA = 36;
							public static final Integer PEP = 37;
							public static final Integer FAMILIAR_PEP = 43;
							public static final Integer BUTTON_FAMILIAR_PEP = 47;
							public static final Integer PANEL_FAMILIAR_PEP = 44;
							public static final Integer ASOCIADO_PEP = 45;
							public static final Integer BUTTON_ASOCIADO_PEP = 48;
							public static final Integer PANEL_ASOCIADO_PEP = 46;
							
							public static final Integer LABEL_PEP = 62;

							public static final Integer NOMBRE_CLIENTE = 63;
							public static final Integer NUMERO_POLIZA = 64;

							public static final Integer BOTON_ADD_DATOS_PEP = 65;
							public static final Integer PANEL_DATOS_PEP = 66;
						}
					}

					public static final class BeneficiarioJuridico{

						public static final class Template{
							public static final Integer PANEL_LISTADO = 1;
							public static final Integer LABEL_BENEFICIARIO = 3;
							public static final Integer BOTON_ADD = 4;

						}

						/**
						 * Values 2 to 23 without gaps: entity data 2 to 14 as in the provider
						 * classes, then place and date 15 to 19 and the beneficiary block 20 to
						 * 23, whereas BeneficiarioIndividual numbers place and date first, at 2 to
						 * 6.
						 */
						public static final class Fields{

							public static final Integer RAZON_SOCIAL = 2;
							public static final Integer NOMBRE_COMERCIAL = 3;
							public static final Integer NIT = 4;
							public static final Integer LABEL_PATENTE_SOCIEDAD = 5;
							public static final Integer NUMERO_PATENTE = 6;
							public static final Integer FOLIO_PATENTE = 7;
							public static final Integer LIBRO_PATENTE = 8;
							public static final Integer DIRECCION_SOCIAL = 9;
							public static final Integer PAIS_DIRECCION = 10;
							public static final Integer DEPARTAMENTO_DIRECCION = 11;
							public static final Integer MUNICIPIO_DIRECCION = 12;
							public static final Integer ZONA_DIRECCION = 13;
							public static final Integer PAIS_JURISDICCION = 14;
							public static final Integer LABEL_LUGAR_FECHA = 15;
							public static final Integer PAIS_LUGAR = 16;
							public static final Integer DEPARTAMENTO_LUGAR = 17;
							public static final Integer MUNICIPIO_LUGAR = 18;
							public static final Integer FECHA = 19;

							public static final Integer LABEL_INFORMACION_BENEFICIARIO = 20;
							public static final Integer RELACION_CLIENTE = 21;
							public static final Integer NOMBRE_CLIENTE = 22;
							public static final Integer NUMERO_POLIZA = 23;
						}
					}
				}

				/**
				 * Four data actions numbered 1 to 4 in declaration order.
				 */
				public static final class Data{

					public static final Integer EXPORTAR_DATA = 1;
					public static final Integer IMPORTAR_DATA = 2;
					public static final Integer IMPORTAR_DATA_PDF_EDITABLE = 3;
					public static final Integer IMPORTAR_DATA_JSON_ANTERIORES = 4;
				}
			}

			/**
			 * The template numbers LIMPIAR_FORMULARIO 99, and the beneficiary title and its two
			 * listing panels 1 to 3.
			 */
			public static final class Aseguradoras{

				public static final class Template{

					public static final Integer LIMPIAR_FORMULARIO = 99;
					public static final Integer TITULO_BENEFICIARIOS = 1;
					public static final Integer PANEL_LISTADO_BENEFICIARIOS_INDIVIDUALES = 2;
					public static final Integer PANEL_LISTADO_BENEFICIARIOS_JURIDICOS = 3;
				}
			}
		}
	}

	/**
	 * Holds key text for JSON data. The same text is often declared more than once, in
	 * DatosPersonales, DatosPersonalesProveeFondos and VersionFeic; each is its own constant, so
	 * editing one leaves the others unchanged, and String.equals compares the text
	 * case-sensitively.
	 */
	public static final class JsonNames{

		public static final class FeicGeneral{

			/**
			 * Twenty-nine keys. Several constant names differ from their text: TIPO_ID holds
			 * tipoDocumentoIdentificacion, ZONA_RESIDENCIA holds zona and PARIENTE_PEP holds
			 * parientePep, so stored data has to be matched by the text, not by the constant name.
			 */
			public static final class DatosPersonales {

				public static final String PRIMER_NOMBRE = "primerNombre";
				public static final String SEGUNDO_NOMBRE = "segundoNombre";
				public static final String OTROS_NOMBRES = "otrosNombres";
				public static final String PRIMER_APELLIDO = "primerApellido";
				public static final String SEGUNDO_APELLIDO = "segundoApellido";
				public static final String APELLIDO_CASADA = "apellidoCasada";
				public static final String TIPO_ID = "tipoDocumentoIdentificacion";
				public static final String NUMERO_ID = "numeroDocumentoIdentificacion";
				public static final String EMISION_PASAPORTE = "emisionPasaporte";
				public static final String NIT = "nit";
				public static final String SEXO = "sexo";
				public static final String FECHA_NACIMIENTO = "fechaNacimiento";
				public static final String DIRECCION_RESIDENCIA = "direccionResidencia";
				public static final String RESIDENCIA = "residencia";
				public static final String ZONA_RESIDENCIA = "zona";
				public static final String NACIMIENTO = "nacimiento";
				public static final String CONDICION_MIGRATORIA = "condicionMigratoria";
				public static final String OTRA_CONDICION_MIGRATORIA = "otraCondicionMigratoria";
				public static final String NACIONALIDADES = "nacionalidades";
				public static final String ESTADO_CIVIL = "estadoCivil";
				public static final String PROFESION_OFICIO = "profesionOficio";
				public static final String TELEFONOS = "telefonos";
				public static final String EMAIL = "email";
				public static final String PEP = "pep";
				public static final String DATOS_PEP = "datosPep";
				public static final String PARIENTE_PEP = "parientePep";
				public static final String DATOS_PARIENTE_PEP = "datosParientePep";
				public static final String ASOCIADO_PEP = "asociadoPep";
				public static final String DATOS_ASOCIADO_PEP = "datosAsociadoPep";
			}

			/**
			 * Twenty-one keys, each with the same name and text as in DatosPersonales; the eight
			 * it lacks are NACIMIENTO, CONDICION_MIGRATORIA, OTRA_CONDICION_MIGRATORIA,
			 * NACIONALIDADES, ESTADO_CIVIL, PROFESION_OFICIO, TELEFONOS and EMAIL.
			 */
			public static final class DatosPersonalesProveeFondos {

				public static final String PRIMER_NOMBRE = "primerNombre";
				public static final String SEGUNDO_NOMBRE = "segundoNombre";
				public static final String OTROS_NOMBRES = "otrosNombres";
				public static final String PRIMER_APELLIDO = "primerApellido";
				public static final String SEGUNDO_APELLIDO = "segundoApellido";
				public static final String APELLIDO_CASADA = "apellidoCasada";
				public static final String TIPO_ID = "tipoDocumentoIdentificacion";
				public static final String NUMERO_ID = "numeroDocumentoIdentificacion";
				public static final String EMISION_PASAPORTE = "emisionPasaporte";
				public static final String NIT = "nit";
				public static final String SEXO = "sexo";
				public static final String FECHA_NACIMIENTO = "fechaNacimiento";
				public static final String DIRECCION_RESIDENCIA = "direccionResidencia";
				public static final String RESIDENCIA = "residencia";
				public static final String ZONA_RESIDENCIA = "zona";
				public static final String PEP = "pep";
				public static final String DATOS_PEP = "datosPep";
				public static final String PARIENTE_PEP = "parientePep";
				public static final String DATOS_PARIENTE_PEP = "datosParientePep";
				public static final String ASOCIADO_PEP = "asociadoPep";
				public static final String DATOS_ASOCIADO_PEP = "datosAsociadoPep";
			}
		}

		public static final class FeicIndividual{

			public static final class InformacionEconomica{

				/**
				 * Five keys. OTRO_INGRESO holds otrosIngresos, with an s after otro, which differs
				 * by that one letter from the otroIngresos text in VersionFeic, so a search for
				 * either string never finds the other.
				 */
				public static final String ESTABLECIMIENTO_INFORMACION = "establecimientoInformacion";
				public static final String FECHA = "fecha";
				public static final String NEGOCIO_PROPIO = "negocioPropio";
				public static final String RELACION_DEPENDENCIA = "relacionDependencia";
				public static final String OTRO_INGRESO = "otrosIngresos";
			}

			/**
			 * NegocioPropio and RelacionDependencia both use lugar for the address place and
			 * ingresos for income, and OtroIngreso uses ingresos too; FECHA here is
			 * fechaInscripcionNegocio, not the plain fecha of InformacionEconomica.
			 */
			public static final class NegocioPropio{

				public static final String NOMBRE_COMERCIAL = "nombreComercial";
				public static final String ACTIVIDAD_ECONOMICA = "principalActividadEconomica";
				public static final String FECHA = "fechaInscripcionNegocio";
				public static final String NUMERO_REGISTRO = "numeroRegistro";
				public static final String DIRECCION = "direccionNegocio";
				public static final String LUGAR_DIRECCION = "lugar";
				public static final String INGRESOS = "ingresos";
			}

			public static final class RelacionDependencia{

				public static final String SECTOR = "sector";
				public static final String EMPLEADOR = "nombreEmpleador";
				/**
				 * Employer keys carry the employer in their text: ACTIVIDAD_ECONOMICA here holds
				 * principalActividadEconomicaEmpleador, unlike the principalActividadEconomica of
				 * NegocioPropio.
				 */
				public static final String ACTIVIDAD_ECONOMICA = "principalActividadEconomicaEmpleador";
				public static final String PUESTO = "puestoDesempenia";
				public static final String DIRECCION = "direccionEmpleador";
				public static final String LUGAR_DIRECCION = "lugar";
				public static final String INGRESOS = "ingresos";
			}

			public static final class OtroIngreso{

				public static final String TIPO = "tipoOtrosIngresos";
				public static final String DETALLE_TIPO = "detalleOtrosIngresos";
				public static final String INGRESOS = "ingresos";
			}

			/**
			 * MONEDA holds tipoMoneda and MONTO holds montoAproximado, so the key text does not
			 * follow the constant names.
			 */
			public static final class Ingresos{

				public static final String MONEDA = "tipoMoneda";
				public static final String MONTO = "montoAproximado";
			}
		}

		public static final class FeicJuridico{

			public static final class ReportGeneral {
				
			}
		}
		
	}

	/**
	 * Tooltip objects built from fixed Spanish help text. All are created together the first time
	 * Tooltips is used, since a nested class initialises its static fields on first use. Newline
	 * characters split the text into lines, and a doubled newline leaves a blank line between
	 * paragraphs.
	 */
	public static final class Tooltips{

			/**
			 * Four lines defining CPE and ending with its Q900,000.00 contract threshold; each of
			 * the three line breaks is preceded by a space.
			 */
			public static final Tooltip CPE_TOOLTIP = new Tooltip(
					"Contratista y Proveedor del Estado (CPE): La persona individual o jurídica, nacional o extranjera, que sin importar la modalidad de la adquisición pública, \n" + 
					"provea o venda bienes, suministros, obras, servicios o arrendamientos al Estado o a cualquiera de las entidades, \n" + 
					"instituciones o sujetos indicados en el artículo 1 de la Ley de Contrataciones del Estado, por valor que exceda a novecientos mil \n" + 
					"quetzales (Q900,000.00), en uno o varios contratos, no importando la modalidad de adquisición pública.");

			/**
			 * One literal with three newline characters, giving four lines; each break also
			 * follows a space.
			 */
			public static final Tooltip PEP_TOOLTIP = new Tooltip(
					"Persona Expuesta Políticamente (PEP): Quienes desempeñan o hayan desempeñado un cargo público relevante en Guatemala \no en otro país, o aquella persona que tiene o se le ha confiado una función prominente en una organización internacional, \nasí como los dirigentes de partidos políticos nacionales y de otro país que por su perfil están expuestos a riesgos \ninherentes a su nivel o posición jerárquica.");

			/**
			 * Five newline characters: an opening line, three lines marked i) to iii), then a
			 * blank line before the closing reference.
			 */
			public static final Tooltip ACTIVIDAD_ESPECIFICA_TOOLTIP = new Tooltip(
					"Para el caso de las ONG deberán indicar:\ni) Actividad según su constitución,\nii) Actividad según su orientación,\niii) Ámbito de actuación\n\nConforme a lo indicado en la Ley de ONG (Decreto 4-2020)");

			/**
			 * Two paragraphs separated by a blank line, first the place from which the product or
			 * service is acquired, then the acquisition date; LUGAR_PRODUCTO_FIRMANTE_TOOLTIP has
			 * the same two-paragraph shape.
			 */
			public static final Tooltip LUGAR_PRODUCTO_SERVICIO_TOOLTIP = new Tooltip(
					"Ubicación geográfica desde la cual el cliente adquiere el producto y/o servicio.\n\n" +
							"Fecha en la que se adquirió el producto y/o servicio por el cliente.");

			public static final Tooltip IDENTIFICADOR_PRODUCTO_SERVICIO_TOOLTIP = new Tooltip(
					"Código de identificación del producto y/o servicio autorizado por la PO al cliente (i.e. número de cuenta).");

			/**
			 * The longest text here, with seven newline characters: an opening sentence, an
			 * explanation over two lines, then two paragraphs, each after a blank line, saying
			 * which value to record for which groups.
			 */
			public static final Tooltip VALOR_PRODUCTO_SERVICIO_TOOLTIP = new Tooltip(
					"Monto del producto y/o servicio adquirido por el cliente en la moneda que corresponda.\n" +
							"El valor deberá consignarse de conformidad con la clasificación de Personas Obligadas establecida en el artículo 5 \n" +
							"del Reglamento de la Ley Contra el Lavado de Dinero u Otros Activos, acorde a lo siguiente:\n\n" +
							"Todo el Grupo A y las literales de la a) a la i) y l) del Grupo B: consignar el monto inicial con el que se \n" +
							"adquiere el producto y/o servicio. Para el caso de las aseguradoras, corresponderá el valor total de la prima.\n\n" +
							"Las literales j), k) y de la m) a la ñ) del Grupo B: consignar el valor total (precio u honorarios) del producto y/o servicio.");

			/**
			 * From here to NOMBRE_RAZON_PROVEE_FONDOS_JURIDICA_TOOLTIP each text is a single line
			 * with no newline; QUIEN_AUTORIZA_DOCUMENTO_TOOLTIP gives an example value instead of
			 * a definition.
			 */
			public static final Tooltip DIRECCION_EMPRESA_CLIENTE_TOOLTIP = new Tooltip(
					"Dirección donde opera.");

			public static final Tooltip QUIEN_AUTORIZA_DOCUMENTO_TOOLTIP = new Tooltip(
					"Ej. notario");

			public static final Tooltip DIRECCION_PROVEE_FONDOS_INDIVIDUAL_TOOLTIP = new Tooltip(
					"Dirección de la persona que provee los fondos para el producto o servicio.");

			public static final Tooltip NOMBRE_RAZON_PROVEE_FONDOS_JURIDICA_TOOLTIP = new Tooltip(
					"Indicar el nombre con que la entidad está registrada legalmente.");

			public static final Tooltip LUGAR_PRODUCTO_FIRMANTE_TOOLTIP = new Tooltip(
					"Ubicación geográfica desde la cual el cliente adiciona otro firmante dentro de la adquisición de un producto o servicio.\n\n" +
							"Fecha en la que se adiciona a otro firmante dentro de la adquisición de un producto y/o servicio por el cliente.");

			/**
			 * Two lines: the first names the identity document for nationals and residents, the
			 * second the passport for other foreigners.
			 */
			public static final Tooltip DOCTO_ID_TOOLTIP = new Tooltip(
					"Documento Personal de Identificación (DPI) para guatemaltecos y extranjeros con residencia permanente o temporal; \ny pasaporte para extranjeros con otra condición migratoria.");

			/**
			 * Two paragraphs: births in Guatemala also need department and municipality, foreign
			 * births only the country.
			 */
			public static final Tooltip PAIS_NACIMIENTO_TOOLTIP = new Tooltip(
					"En el caso de ser Guatemala, deberá indicar departamento y municipio. \n\n" +
							"Para extranjeros, indicar el país de nacimiento.");

			/**
			 * Two paragraphs: the signer's post when working in the requesting entity, otherwise
			 * the relation to it.
			 */
			public static final Tooltip CARGO_RELACION_CLIENTE_TOOLTIP = new Tooltip(
					"Consignar el cargo que el firmante ocupa dentro de la entidad solicitante.\n\n" +
							"Indicar la relación con la entidad solicitante cuando el firmante no trabaje en la entidad solicitante.");

			/**
			 * Three lines defining wealth and listing possible origins; each of the two breaks
			 * follows a space.
			 */
			public static final Tooltip ORIGEN_PROCEDENCIA_RIQUEZA_TOOLTIP = new Tooltip(
					"Riqueza: Conjunto de bienes inmuebles y muebles que posea la persona de acuerdo a lo estipulado en los \n" +
							"artículos 445, 446 y 451, del Código Civil, Decreto Ley Número 106; y, puede tener como origen herencias, negocios propios, \nservicios profesionales, desempeño en puestos de trabajo anteriores, préstamos bancarios, entre otros.");

			/**
			 * SOA_TOOLTIP and SON_TOOLTIP differ only in the final letter of their one-line text.
			 */
			public static final Tooltip SOA_TOOLTIP = new Tooltip("Si no aplica consignar SOA");
			public static final Tooltip SON_TOOLTIP = new Tooltip("Si no aplica consignar SON");
	}

	/**
	 * Each constant is one MarginBean built from four numeric arguments. The Top constant sets
	 * only the first, the Bottom constants only the third, and MTB_20_100 combines MT_20's first
	 * with MB_100's third; the second and fourth are 0 in every constant.
	 */
	public static final class Margins{

		/**
		 * All four arguments are 0.
		 */
		public static final MarginBean M_EMPTY = new MarginBean(0, 0, 0, 0);

		public static final class Top{
			public static final MarginBean MT_20 = new MarginBean(20, 0, 0, 0);
		}

		public static final class Bottom{
			/**
			 * MB_40 and MB_100 differ only in the third argument, 40 against 100.
			 */
			public static final MarginBean MB_40 = new MarginBean(0, 0, 40, 0);
			public static final MarginBean MB_100 = new MarginBean(0, 0, 100, 0);
		
		}

		public static final class TopBottom{
			public static final MarginBean MTB_20_100 = new MarginBean(20, 0, 100, 0);
		}
	}

	/**
	 * VERSION_5 down to VERSION_1 hold 5 to 1, declared highest first; sorting by value puts
	 * VERSION_1 first, and a relational test such as version >= VERSION_3 unboxes both Integers to
	 * compare them.
	 */
	public static final class VersionFeic {

		public static final Integer VERSION_5 = 5;
		public static final Integer VERSION_4 = 4;
		public static final Integer VERSION_3 = 3;
		public static final Integer VERSION_2 = 2;
		public static final Integer VERSION_1 = 1;

		/**
		 * Holds otroIngresos wrapped in double quotes, 14 characters in all (12 letters plus 2
		 * quotes), so it matches the key only where it appears quoted in JSON text, while the _PDF
		 * form below is the bare 12-letter word.
		 */
		public static final String V3OTROSINGRESOS_JSON = "\"otroIngresos\"";
		public static final String V3OTROSINGRESOS_PDF = "otroIngresos";

		
		/**
		 * Element text with a literal question mark as its content; String.contains and
		 * String.replace treat it literally, whereas String.matches or replaceAll would read the
		 * question mark as making the preceding > optional.
		 */
		public static final String V2TIPOACTUACION_PDF = "<clienteActua>?</clienteActua>";
		/**
		 * Bare key names; SEXO, ESTADOCIVIL, TIPODOCUMENTO and PEP repeat the text of the matching
		 * JsonNames.FeicGeneral.DatosPersonales keys, and SECTOR repeats
		 * JsonNames.FeicIndividual.RelacionDependencia.SECTOR.
		 */
		public static final String TIPOACTUACION = "tipoActuacion";
		public static final String SEXO = "sexo";
		public static final String ESTADOCIVIL = "estadoCivil";
		public static final String TIPODOCUMENTO = "tipoDocumentoIdentificacion";
		public static final String PEP = "pep";
		public static final String CPE = "cpe";

		/**
		 * The name TIPOPERFIL holds the text actualizacion; the two share no word, so tracing its
		 * use means searching for the text as well as the name.
		 */
		public static final String TIPOPERFIL = "actualizacion";
		public static final String SECTOR = "sector";

		public static final String FUENTEINGRESO = "fuenteIngreso";


		/**
		 * Lower-case format names; String.equals is case-sensitive, so PDF or JSON written in
		 * upper case does not equal them.
		 */
		public static final String FEIC_PDF = "pdf";
		public static final String FEIC_JSON = "json";
	}

}
