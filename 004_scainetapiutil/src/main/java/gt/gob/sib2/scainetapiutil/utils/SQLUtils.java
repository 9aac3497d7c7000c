/*
 * Maps Java value classes to java.sql.Types codes, adapts values for JDBC binding, and builds
 * literal SQL text. getType looks up a value's exact runtime class in the shared static tipos map.
 * The public getValue uses such a code to turn dates into java.sql.Date and BLOB sources into
 * streams. getSQL inlines bind variables as quoted literals, and getHtmlClob turns HTML into a
 * chain of to_clob literals.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.data.BindDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLUtils {
	/**
	 * Keys are exact classes, so a subclass such as java.sql.Date or FileInputStream is not found
	 * and gets OTHER; the null key is what getType(Class) hits when passed null.
	 */
	public static final Map<Class<?>, Integer> tipos = new HashMap<>();

	static {
		tipos.put(String.class, Types.VARCHAR);
		tipos.put(Boolean.class, Types.BOOLEAN);
		tipos.put(BigDecimal.class, Types.NUMERIC);
		tipos.put(BigInteger.class, Types.NUMERIC);
		tipos.put(Double.class, Types.DOUBLE);
		tipos.put(Long.class, Types.BIGINT);
		tipos.put(Integer.class, Types.INTEGER);
		tipos.put(Date.class, Types.DATE);
		tipos.put(LocalDate.class, Types.DATE);
		tipos.put(InputStream.class, Types.OTHER);
		tipos.put(ByteArrayInputStream.class, Types.OTHER);
		tipos.put(File.class, Types.BLOB);
		tipos.put(byte[].class, Types.BLOB);
		tipos.put(null, Types.NULL);
	}

	public static Integer getType(Object value) {
		if (value != null) {
			Boolean existe = tipos.containsKey(value.getClass());
			return existe ? tipos.get(value.getClass()) : Types.OTHER;
		}
		return Types.NULL;
	}

	public static Integer getType(Class<?> value) {
		Boolean existe = tipos.containsKey(value);
		return existe ? tipos.get(value) : Types.OTHER;
	}
	
	public static Integer getTypeBlob() {
		return Types.BLOB;
	}

	/**
	 * Converts only when the object's kind and the type code agree, e.g. a java.util.Date with
	 * DATE becomes a java.sql.Date with the same milliseconds; anything else comes back unchanged.
	 * A File yields a newly opened stream the caller must close, and an open failure is logged and
	 * gives null.
	 */
	public static Object getValue(Object value, int type) {
		if (value instanceof Date && type == Types.DATE) {
			return new java.sql.Date(((Date) value).getTime());
		}
		if (value instanceof LocalDate && type == Types.DATE) {
			return new java.sql.Date(DateUtils.convertToDate((LocalDate) value).getTime());
		}
		if (value instanceof ByteArrayOutputStream && type == Types.BLOB) {
			return new ByteArrayInputStream(((ByteArrayOutputStream)value).toByteArray());
		}
		if (value instanceof File && type == Types.BLOB) {
			try {
				return new FileInputStream((File) value);
			} catch (Exception e) {
				DebugUtils.debug("Error de conexión", e);
				return null;
			}
		}
		if(value instanceof byte[] && type == Types.BLOB) {
			return new ByteArrayInputStream((byte[])value);
		}
		return value;
	}
	
	/**
	 * Keeps the SQL as segments with a parallel flag list; each inserted literal is its own
	 * segment flagged true, so later binds never search inside values already inserted. String
	 * values get their quotes doubled and written back into the caller's bind objects, and a null
	 * value or the text "null" becomes NULL.
	 */
	public static String getSQL(String sql, List<BindDTO> bindVariables) {
		List<String> partes = new ArrayList<>();
		List<Boolean> sustituidas = new ArrayList<>();
		partes.add(sql);
		sustituidas.add(Boolean.FALSE);
		for(BindDTO bind:bindVariables) {
			Object valor = bind.getValor();
			if(valor != null && valor instanceof String) {
				String sValor = String.valueOf(valor);
				sValor = sValor.replaceAll("'", "''"); // Las comillas simples se duplican para que el SQL se ejecute e ingrese correctamente
				bind.setValor(sValor);
			}
			
			String id = String.valueOf(bind.getId());
			if (id.isEmpty()) {
				continue;
			}
			String cadena = (bind.getValor() != null && !bind.getValor().equals("null")) 
					? String.valueOf(getValue(bind.getValor())) : "NULL";
			// Each match splits an open segment into prefix, literal and suffix, and skipping the
			// literal lets the suffix be searched next, so every occurrence is replaced. Example:
			// id :ID with value 5 turns "a=:ID and b=:ID2" into "a=5 and b=:ID2".
			for (int i = 0; i < partes.size(); i++) {
				if (sustituidas.get(i)) {
					continue;
				}
				String parte = partes.get(i);
				int pos = buscarId(parte, id);
				if (pos == -1) {
					continue;
				}
				partes.set(i, parte.substring(0, pos));
				partes.add(i + 1, cadena);
				sustituidas.add(i + 1, Boolean.TRUE);
				partes.add(i + 2, parte.substring(pos + id.length()));
				sustituidas.add(i + 2, Boolean.FALSE);
				i++;
			}
		}
		StringBuilder resultado = new StringBuilder();
		for (String parte : partes) {
			resultado.append(parte);
		}
		return resultado.toString();
	}
	
	/**
	 * Returns the first occurrence not followed by a letter, digit or underscore, so :ID does not
	 * match inside :ID2; an id ending in any other character uses the plain first indexOf.
	 */
	private static int buscarId(String parte, String id) {
		int pos = parte.indexOf(id);
		char ultimo = id.charAt(id.length() - 1);
		if (!Character.isLetterOrDigit(ultimo) && ultimo != '_') {
			return pos;
		}
		while (pos != -1) {
			int fin = pos + id.length();
			if (fin >= parte.length() || !(Character.isLetterOrDigit(parte.charAt(fin)) || parte.charAt(fin) == '_')) {
				return pos;
			}
			pos = parte.indexOf(id, pos + 1);
		}
		return pos;
	}
	
	/**
	 * Numbers are inlined as their text; Strings are only wrapped because getSQL already doubled
	 * their quotes, while other objects get quotes doubled here.
	 */
	private static Object getValue(Object value) {
		if (value instanceof Number) {
			return value;
		}
		if (value instanceof String) {
			return "'" + value + "'";
		}

		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
	/**
	 * Strips newlines, turns &nbsp; into spaces, then wraps 3500-character slices in to_clob
	 * literals joined by ||, doubling quotes per slice so a pair never straddles two literals.
	 * Example: 7200 characters give slices 0-3500, 3500-7000 and 7000-7200; exactly 7000 give two;
	 * under 3500 give one.
	 */
	public static String getHtmlClob(String html) {
        html = html.replace("\n", "");
        html =html.replace("&nbsp;", " ");
        Integer longitudHtml = html.length();
        // Se divide en bloques de 3500 caracteres concatenados con to_clob
        Integer cantidad = longitudHtml/3500;
        Boolean exacta = (longitudHtml % 3500) == 0;
        if (cantidad > 0) {
            String htmlConcatenadoSQL = "to_clob('" + html.substring(0, 3500).replaceAll("'", "''") + "')";
            for (int i = 1; i < cantidad; i++) {
                String extractoHtml = html.substring(i * 3500, (i + 1) * 3500).replaceAll("'", "''");
                htmlConcatenadoSQL = htmlConcatenadoSQL + " || to_clob('" + extractoHtml + "')";
            }
            if (!exacta) {
                String extractoHtml = html.substring(cantidad*3500).replaceAll("'", "''");
                htmlConcatenadoSQL= htmlConcatenadoSQL + " || to_clob('" + extractoHtml + "')";
            }
            html = htmlConcatenadoSQL;
        } else {
            String extractoHtml = html.substring(0).replaceAll("'", "''");
            html = "to_clob('" + extractoHtml + "')";
        }
        return html;
    }
}
