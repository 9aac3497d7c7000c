/*
 * Reads the current value of a form control and converts it to a Java type, choosing the
 * conversion from the column type (TipoColumna) of the Columna the control carries. The typed
 * getValue does all the conversion work. The untyped overload picks a default target type for each
 * column type and delegates to it, and the id overload first checks the column id and then
 * delegates to the untyped one. Blank text and failed parses both come back as null, and parse
 * errors are logged through DebugUtils rather than thrown. Any node that is not an IFieldCustom
 * yields null.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import gt.gob.sib2.scainetapijavafx.field.CheckBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.CheckComboBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.ComboBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.DatePickerCustom;
import gt.gob.sib2.scainetapijavafx.field.IFieldCustom;
import gt.gob.sib2.scainetapijavafx.field.RadioButtonCustom;
import gt.gob.sib2.scainetapijavafx.field.TextAreaCustom;
import gt.gob.sib2.scainetapijavafx.field.TextFieldCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.LovDTOList;
import gt.gob.sib2.scainetapiutil.data.StringList;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;

public class ValuesFieldFactory {
	
	/**
	 * Casts the node to the control class that matches its column type, so a control paired with
	 * the wrong column type throws ClassCastException. If the requested type is not handled for
	 * that column type, the result is null.
	 */
	@SuppressWarnings("unchecked")
	public static <E> E getValue(Class<E> type, Node node) {
		E data = null;
		// Nodes that are not form fields, such as labels or containers, skip every branch and
		// return null.
		if(node instanceof IFieldCustom) {
			IFieldCustom<Columna> field = (IFieldCustom) node;
			Columna columna = field.getData();
			if(	columna.getTipoColumna().equals(TipoColumna.TEXTFIELD) ||
				columna.getTipoColumna().equals(TipoColumna.NIT) ||
				columna.getTipoColumna().equals(TipoColumna.EMAIL) ||
				columna.getTipoColumna().equals(TipoColumna.ALFABETICO) ||
				columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO) ||
				columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)) {

				TextFieldCustom fieldCustom = (TextFieldCustom) node;
				String value = fieldCustom.getText();
				// Validacion si el tipo es String
				if(!type.isInstance(value)) {
					return null;
				}
				// Trims first and then turns an empty result into null, so "  " becomes null and "
				// ab " becomes "ab".
				value = value == null ? null : value.trim();
				value = value != null && value.isEmpty() ? null : value;
				data =  (E) value;
			}
			else if(columna.getTipoColumna().equals(TipoColumna.INTEGERFIELD)) {

				TextFieldCustom fieldCustom = (TextFieldCustom) node;
				String value = fieldCustom.getText();
				BigInteger valor = null;
				// The emptiness check runs before trim, so whitespace-only text reaches new
				// BigInteger("") and fails. The failure is logged and the result is null. The
				// requested type is not consulted, so the result is always a BigInteger.
				if(value != null && !value.isEmpty()) {
					try {
						value = value.trim();
						valor = new BigInteger(value);
					}catch(Exception e) {
						valor = null;
						DebugUtils.errorFile("Get Integer Field", e);
					}
				}
				data = valor != null ? (E) valor : null;
			}
			else if(columna.getTipoColumna().equals(TipoColumna.DECIMALFIELD)) {
				TextFieldCustom fieldCustom = (TextFieldCustom) node;
				String value = fieldCustom.getText();
				Number valor = null;
				if(value != null && !value.isEmpty()) {
					try {
						value = value.trim();
						// Parses according to the requested type. For example, "1.5" gives 1.5 as
						// a Double, but as a Long it throws, is logged, and gives null. Any other
						// requested type leaves valor null.
						if(type.equals(Double.class)) {
							valor = Double.parseDouble(value);
						}else if(type.equals(Long.class)) {
							valor = Long.parseLong(value);
						}else if(type.equals(BigDecimal.class)) {
							valor = new BigDecimal(value);
						}
					}catch(Exception e) {
						valor = null;
						DebugUtils.errorFile("Get Decimal Field", e);
					}
				}
				data = valor != null ? (E) valor : null;
			} 
			else if(columna.getTipoColumna().equals(TipoColumna.COMBOBOX_MULTISELECT)) {
				CheckComboBoxCustom<LovDTO, Columna> fieldCustom = (CheckComboBoxCustom<LovDTO, Columna>) node;
				// LovDTOList wraps the selected items, and StringList keeps only their ids. An
				// empty selection gives null in both cases, and any other requested type also
				// gives null.
				if(type.equals(LovDTOList.class)) {
					List<LovDTO> values = fieldCustom.getValues();
					LovDTOList list = new LovDTOList();
					list.setData(values);
					data = !values.isEmpty() ? (E) list : null;
				}
				else if(type.equals(StringList.class)) {
					List<LovDTO> values = fieldCustom.getValues();
					List<String> valores = values.stream().map(e -> e.getId()).collect(Collectors.toList());
					StringList list = new StringList();
					list.setData(valores);
					data = !valores.isEmpty() ? (E) list : null;
				}
				
			}
			else if(columna.getTipoColumna().equals(TipoColumna.TEXTAREA)) {
				@SuppressWarnings("rawtypes")
				TextAreaCustom fieldCustom = (TextAreaCustom) node;
				// Trims the text and maps blank text to null, like the text field branch. Unlike
				// that branch, it does not check the requested type.
				String text = fieldCustom.getText() == null ? null : fieldCustom.getText().trim();
				text = text != null && text.isEmpty() ? null : text;
				data = (E) text;
			}
			else if(columna.getTipoColumna().equals(TipoColumna.COMBOBOX)) {
				ComboBoxCustom<LovDTO, Columna> fieldCustom = (ComboBoxCustom<LovDTO, Columna>) node;
				// LovDTO returns the selected item and String returns its id as text. Integer
				// parses the id, so an id of "12" gives 12, while a non-numeric id is logged and
				// gives null. No selection gives null for every type.
				E value = (E) fieldCustom.getValue();

				if(value != null && type.equals(LovDTO.class)) {
					value =  value;
				}
				else if(value != null && type.equals(String.class)) {
					LovDTO lovDto = fieldCustom.getValue();
					value =  (E) String.valueOf(lovDto.getId());
				}
				else if(value != null && type.equals(Integer.class)) {
					LovDTO vValue = fieldCustom.getValue();
					Integer valor = null;
					try {
						valor = vValue != null ? Integer.parseInt(String.valueOf(vValue.getId())) : null;
					}catch(Exception e) {
						valor = null;
						DebugUtils.errorFile("Get ComboBox Field", e);
					}
					return valor != null ? (E) valor : null;
				}
				else {
					value =  null;
				}
				data =  value;
			}
				
			else if(columna.getTipoColumna().equals(TipoColumna.RADIOBUTTON)) {
				// Follows the same rules as the combo box branch, applied to the selected radio
				// option.
				RadioButtonCustom<LovDTO, Columna> fieldCustom = (RadioButtonCustom<LovDTO, Columna>) node;
				E value = (E) fieldCustom.getValue();

				if(value != null && type.equals(LovDTO.class)) {
					value =  value;
				}
				else if(value != null && type.equals(String.class)) {
					LovDTO lovDto = fieldCustom.getValue();
					value =  (E) String.valueOf(lovDto.getId());
				}
				else if(value != null && type.equals(Integer.class)) {
					LovDTO vValue = fieldCustom.getValue();
					Integer valor = null;
					try {
						valor = vValue != null ? Integer.parseInt(String.valueOf(vValue.getId())) : null;
					}catch(Exception e) {
						valor = null;
						DebugUtils.errorFile("Get RadioButton Field", e);
					}
					return valor != null ? (E) valor : null;
				}
				else {
					value =  null;
				}
				data =  value;
			}else if(columna.getTipoColumna().equals(TipoColumna.DATEFIELD)) {
				DatePickerCustom fieldCustom = (DatePickerCustom) node;
				E value = (E) fieldCustom.getValueField();
				// Takes the picker value only when the editor text matches dd/MM/yyyy. Text that
				// does not match gives null even if the picker holds a date. A LocalDate value is
				// converted when java.util.Date is requested.
				String valueString = fieldCustom.getEditor().getText();
				boolean isFecha = DateUtils.isFormat(valueString, "dd/MM/yyyy");
				if(type.equals(LocalDate.class) && isFecha && value instanceof LocalDate) {
					value =  value;
				}else if(type.equals(java.util.Date.class) && isFecha && value instanceof LocalDate) {
					value =  (E) DateUtils.convertToDate((LocalDate) value);
				}else if(type.equals(java.util.Date.class) && isFecha && value instanceof java.util.Date) {
					value =  value;
				}
				else {
					value =  null;
				}
				data =  value;
			}
			
			else if(columna.getTipoColumna().equals(TipoColumna.PANEL)) {
				// Returns the panel's correlativo whatever type was requested.
				FormPanelLayout panelCustom = (FormPanelLayout) node;
				data =  (E) panelCustom.getCorrelativo();
			}
			else if(columna.getTipoColumna().equals(TipoColumna.CHECKBOX)) {
				CheckBoxCustom fieldCustom = (CheckBoxCustom) node;
				Boolean valueField = fieldCustom.getValue();
				E value = null;
				if(type.equals(Boolean.class)) {
					value = (E) valueField;
				}else if(type.equals(String.class)) {
					// Boolean passes the checkbox state through unchanged, and String maps it to
					// "1" or "0".
					value = valueField ? (E) "1" : (E) "0";
				}else {
					value = null;
				}
				return value;
			}

		}
		return data;
	}
	
	/**
	 * Defaults each column type to one target type: text kinds and text area to String, integer to
	 * BigInteger, decimal to BigDecimal, combo box and radio to LovDTO, multiselect to LovDTOList,
	 * date to java.util.Date, panel to Long and checkbox to Boolean. E is inferred from the
	 * caller's assignment, so a mismatched variable type fails with ClassCastException in the
	 * caller.
	 */
	public static <E> E getValue(Node node) {
		E data = null;
		if(node instanceof IFieldCustom) {
			IFieldCustom<Columna> field = (IFieldCustom) node;
			Columna columna = field.getData();
			if(	columna.getTipoColumna().equals(TipoColumna.TEXTFIELD) ||
				columna.getTipoColumna().equals(TipoColumna.NIT) ||
				columna.getTipoColumna().equals(TipoColumna.EMAIL) ||
				columna.getTipoColumna().equals(TipoColumna.ALFABETICO) ||
				columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO) ||
				columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)) {
				String value = ValuesFieldFactory.getValue(String.class, node);
				data = (E) value;
			}
			else if(columna.getTipoColumna().equals(TipoColumna.INTEGERFIELD)) {
				BigInteger value = ValuesFieldFactory.getValue(BigInteger.class, node);
				data = (E) value;
			}
			else if(columna.getTipoColumna().equals(TipoColumna.DECIMALFIELD)) {
				BigDecimal value = ValuesFieldFactory.getValue(BigDecimal.class, node);
				data = (E) value;
			} 
			else if(columna.getTipoColumna().equals(TipoColumna.TEXTAREA)) {
				String value = ValuesFieldFactory.getValue(String.class, node);
				data = (E) value;
			}
			else if(columna.getTipoColumna().equals(TipoColumna.COMBOBOX)) {
				LovDTO value = ValuesFieldFactory.getValue(LovDTO.class, node);
				data =  (E) value;
			}
			
			else if(columna.getTipoColumna().equals(TipoColumna.COMBOBOX_MULTISELECT)) {
				LovDTOList value = ValuesFieldFactory.getValue(LovDTOList.class, node);
				data = (E) value;
			}
			
			else if(columna.getTipoColumna().equals(TipoColumna.RADIOBUTTON)) {
				LovDTO value = ValuesFieldFactory.getValue(LovDTO.class, node);
				data =  (E) value;
			}

			else if(columna.getTipoColumna().equals(TipoColumna.DATEFIELD)) {
				Date value = ValuesFieldFactory.getValue(Date.class, node);
				data =  (E) value;
			}
			
			else if(columna.getTipoColumna().equals(TipoColumna.PANEL)) {
				Long value = ValuesFieldFactory.getValue(Long.class, node);
				data =  (E) value;
			}
			
			else if(columna.getTipoColumna().equals(TipoColumna.CHECKBOX)) {
				Boolean value = ValuesFieldFactory.getValue(Boolean.class, node);
				data =  (E) value;
			}

		}
		return data;
	}
	
	/**
	 * Returns the converted value only when the field's column id equals id. Otherwise it returns
	 * null, so callers can probe many nodes for a single column.
	 */
	public static <E> E getValue(Integer id, Node node) {
		E data = null;
		if(node instanceof IFieldCustom) {
			IFieldCustom<Columna> field = (IFieldCustom) node;
			Columna columna = field.getData();
			if(columna.getId().equals(id)) {
				data = getValue(node);
			}
		}
		return data;
	}

}
