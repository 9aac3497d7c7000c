/*
 * Groups shared constants into nested final classes: log file names, date patterns, SQL bind
 * names, attribute keys, URL parameter names, field type codes, period codes and MIME types.
 * Nothing here holds state or runs logic. Every field is a compile-time constant, so other modules
 * copy the value in when they compile and must be rebuilt after a change here.
 */
package gt.gob.sib2.scainetapiutil.utils;

public class CommonsUtil {
	
	/**
	 * This nested class is named File, so in this file, and in any code that imports it together
	 * with java.io.File, one of the two must be written with its full name.
	 */
	public static final class File {
		public static final String LOG_APP_IVE_FILE = "app.log";
    	/**
    	 * Joining the prefix, some text and the extension gives a name of the form log_X.log.
    	 * LOG_DIRECTORY is a bare relative name, so as a path it resolves against the process
    	 * working directory.
    	 */
    	public static final String LOG_PRE_FILE = "log_";		
		public static final String LOG_EXTENSION_FILE = ".log";
		public static final String LOG_DIRECTORY = "log";
	}
    
    public static final class Format {
        
        public static final class Fecha {
            
            /**
             * Pattern letters as in SimpleDateFormat and DateTimeFormatter: yyyy is the year, MM
             * the month, dd the day and HH the hour from 00 to 23. JSON gives eight digits with no
             * separators and the year first, so such strings sort in date order.
             */
            public static final String JSON = "yyyyMMdd";
			public static final String REPORT = "dd/MM/yyyy";
			/**
			 * Uses hyphens where REPORT uses slashes; a slash inside a file name would be read as
			 * a path separator.
			 */
			public static final String FILE = "dd-MM-yyyy";
			/**
			 * The REPORT date followed by the 24-hour time to the second.
			 */
			public static final String LOG = "dd/MM/yyyy HH:mm:ss";
            
        }
        
    }	
    
    /**
     * Named bind placeholders, each starting with a colon. A statement refers to the text after
     * the colon, not to the field name: USUARIO binds :USR and IDINFO binds :ID_INFO.
     */
    public static final class ParametrosSQL {
        
        public static final String ROWID = ":ROWID";
        public static final String USUARIO = ":USR";
    	public static final String PARENT = ":PARENT";
    	public static final String FILENAME = ":FILENAME";
    	public static final String TYPEFILE = ":TYPEFILE";
    	public static final String CORRELATIVO = ":CORRELATIVO";
    	public static final String JSON = ":JSON";
    	public static final String HTML = ":HTML";
    	public static final String IDINFO = ":ID_INFO";        
        
    }
    
    /**
     * String keys for stored attributes, all distinct from one another. Several keys differ from
     * their field names: USER is "usr", CAMBIOS_SOCIOS is "there_are_changes" and FORM is
     * "id_form".
     */
    public static final class Atributos {
        
    	public static final String LOGIN = "login";
    	public static final String FORM = "id_form";
        public static final String USER = "usr";
        public static final String ACTIVIDAD_API = "actividad_api";
        public static final String PO_API = "po_api";
        public static final String COMBO_BOX = "session_combo_box";
        
        public static final String TABS_GENERIC = "session_tab_generic";
        
        public static final String LOGGING = "logging";
        public static final String CAMBIOS_SOCIOS = "there_are_changes";
        public static final String DEBUG = "debug";
        
        public static final String PRODUCCION = "produccion";
        public static final String ATTRIBUTOS = "attributos";
    }
    
    /**
     * Query parameter names. USUARIO and DEBUG hold the same strings as Atributos.USER and
     * Atributos.DEBUG, and IVEBPMID is sent as "req".
     */
    public static final class ParametrosURL {
		public static final String USUARIO = "usr";
		public static final String LOGGER = "log";
		public static final String DEBUG = "debug";
		public static final String LLAVE = "llave";
		public static final String COLECCION = "coleccion";
		public static final String SHARE = "share";
		public static final String PO = "po";
		public static final String IVEBPMID = "req";
		public static final String CORR = "corr";
		public static final String MAPMOUS = "mous";
    }
    
    /**
     * Integer codes for form field kinds, compared by value. No constant holds 8, 9 or 23 to 29.
     * INTEGER_FIELD (-1) and INTEGER_FIELDD (21) are separate codes, so a switch over these values
     * has to list both.
     */
    public static final class TipoColumna {
        public static final int INTEGER_FIELD = -1;
    	public static final int TEXT_FIELD    = 1;
    	public static final int NUMBER_FIELD  = 2;
    	public static final int DATE_FIELD    = 3;
    	public static final int TEXT_AREA     = 4;
    	public static final int HIDDEN_FIELD  = 5;
    	public static final int UPLOAD_COMPONENT = 6;
    	public static final int CHECK_BOX   = 7;
    	public static final int COMBO_BOX_QUERY = 10;
    	public static final int COMBO_BOX_STATIC = 11;
    	public static final int OPTION_GROUP_QUERY = 12;
    	public static final int OPTION_GROUP_STATIC = 13;
    	public static final int TITULO = 14;
    	public static final int DATE_TIME_FIELD = 15;
    	public static final int COLLAPSABLE = 16;
    	public static final int RICH_TEXT_EDITOR = 17;
    	public static final int LABEL = 18;
    	public static final int BIG_DECIMAL_FIELD = 19;
    	public static final int CURRENCY_FIELD = 20;
    	public static final int INTEGER_FIELDD = 21;
    	public static final int BUTTON = 22;
    	
    	public static final int FORMULARIOS = 30;
    }
    
    /**
     * One-letter period codes, each distinct; SIN_PERIODO is O, which keeps it apart from
     * SEMESTRAL's S.
     */
    public static final class Periodicidad {
    	public static final String MENSUAL = "M";
    	public static final String TRIMESTRAL = "T";
    	public static final String SEMESTRAL = "S";
    	public static final String SIN_PERIODO = "O";
    	public static final String ANUAL = "A";
    }
    
    /**
     * Standard MIME type strings, named by a Spanish description and a file extension. The values
     * are not unique: DOCUMENTO_ARCHIVO_ARC and ARCHIVO_BINARIO_BIN are both
     * application/octet-stream, so mapping a type back to an extension cannot tell those two
     * apart.
     */
    public static final class MimeType {
    	public static final String ARCHIVO_TEXTO_TXT = "text/plain";
    	public static final String AUDIO_ACC = "audio/aac";
    	public static final String DOCUMENTO_ABIWORD_ABW = "application/x-abiword";
    	public static final String DOCUMENTO_ARCHIVO_ARC = "application/octet-stream";
    	public static final String AUDIO_VIDEO_AVI = "video/x-msvideo";
    	public static final String ARCHIVO_EBOOK_AMAZON_AZW = "application/vnd.amazon.ebook";
    	public static final String ARCHIVO_BINARIO_BIN = "application/octet-stream";
    	public static final String COMPRIMIDO_BZ = "application/x-bzip";
    	public static final String COMPRIMIDO_BZ2 = "application/x-bzip2";
    	public static final String ARCHIVO_SHELL_CSH = "application/x-csh";
    	public static final String ARCHIVO_HOJA_ESTILO_CSS = "text/css";
    	public static final String ARCHIVO_CSV = "text/csv";
    	public static final String ARCHIVO_OFFICE_DOC = "application/msword";
    	public static final String ARCHIVO_EPUB = "application/epub+zip";
    	public static final String IMAGEN_GIF = "image/gif";	
    	public static final String IMAGEN_PNG = "image/png";	
    	public static final String IMAGEN_BMP = "image/bmp";	
    	public static final String ARCHIVO_HTM_HTML = "text/html";
    	public static final String IMAGEN_ICO = "image/x-icon";
    	public static final String ARCHIVO_CALENDAR_ICS = "text/calendar";
    	public static final String ARCHIVO_JAVA_JAR = "application/java-archive";
    	public static final String IMAGEN_JPG_JPEG = "image/jpeg";
    	public static final String ARCHIVO_JAVASCRIPT_JS = "application/javascript";
    	public static final String ARCHIVO_JSON = "application/json";
    	public static final String AUDIO_MID_MIDI = "audio/midi";
    	public static final String VIDEO_MPEG = "video/mpeg";
    	public static final String ARCHIVO_APPLE_MPKG = "application/vnd.apple.installer+xml";
    	public static final String ARCHIVO_OPENDOCUMENT_ODP = "application/vnd.oasis.opendocument.presentation";
    	public static final String ARCHIVO_OPENDOCUMENT_ODS = "application/vnd.oasis.opendocument.spreadsheet";
    	public static final String ARCHIVO_OPENDOCUMENT_ODT = "application/vnd.oasis.opendocument.text";
    	public static final String AUDIO_OGA = "audio/ogg";
    	public static final String VIDEO_OGV = "video/ogg";
    	public static final String ARCHIVO_OGX = "application/ogg";
    	public static final String ARCHIVO_PDF = "application/pdf";
    	public static final String ARCHIVO_OFFICE_PPT = "application/vnd.ms-powerpoint";
    	public static final String ARCHIVO_COMPRIMIDO_RAR = "application/x-rar-compressed";
    	public static final String ARCHIVO_RTF = "application/rtf";
    	public static final String ARCHIVO_SCRIPT_SH = "application/x-sh";
    	public static final String IMAGEN_SVG = "image/svg+xml";
    	public static final String DOCUMENTO_FLASH_SWF = "application/x-shockwave-flash";
    	public static final String COMPRIMIDO_TAR = "application/x-tar";
    	public static final String IMAGEN_TIF_TIFF = "image/tiff";
    	public static final String ARCHIVO_FUENTE_TTF = "font/ttf";
    	public static final String ARCHIVO_OFFICE_VSD = "application/vnd.visio";
    	public static final String AUDIO_WAV = "audio/x-wav";
    	public static final String AUDIO_WEBA = "audio/webm";
    	public static final String VIDEO_WEBM = "video/webm";
    	public static final String IMAGEN_WEBP = "image/webp";
    	public static final String ARCHIVO_FUENTE_WOFF = "font/woff";
    	public static final String ARCHIVO_FUENTE_WOFF2 = "font/woff2";
    	public static final String ARCHIVO_XHTML = "application/xhtml+xml";
    	public static final String ARCHIVO_OFFICE_XLS = "application/vnd.ms-excel";
    	public static final String ARCHIVO_XML = "application/xml";
    	public static final String ARCHIVO_XUL = "application/vnd.mozilla.xul+xml";
    	public static final String COMPRIMIDO_ZIP = "application/zip";
    	/**
    	 * ZIP has two values, application/zip and application/x-zip-compressed, so matching either
    	 * spelling means comparing against both.
    	 */
    	public static final String COMPRIMIDO_ZIP_COMPRESSED = "application/x-zip-compressed";
    	/**
    	 * The 3GP and 3G2 containers each appear twice, once as a video type and once as an audio
    	 * type.
    	 */
    	public static final String AUDIO_VIDEO_3GP = "video/3gpp";
    	public static final String AUDIO_3GP = "audio/3gpp";
    	public static final String AUDIO_VIDEO_3G2 = "video/3gpp2";
    	public static final String AUDIO_3G2 = "audio/3gpp2";
    	public static final String COMPRIMIDO_7Z = "application/x-7z-compressed";
    	
    }
}
