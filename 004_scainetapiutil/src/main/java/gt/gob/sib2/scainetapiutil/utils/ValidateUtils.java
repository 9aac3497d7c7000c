/*
 * Checks strings as an email, an eight-digit phone number, a one- or two-digit zone, or a whole
 * number. The numeric checks return false for null or blank input, parse with Double.valueOf and
 * test the truncated int value, so decimal and exponent forms can pass.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.validator.routines.EmailValidator;

/**
 * Utilidades para el proceso de validación
 * 
 */
public class ValidateUtils {
	
    /**
     * Null is rejected before Commons Validator's shared EmailValidator is consulted.
     */
    public static boolean isEmail(String email) {
        EmailValidator validator = EmailValidator.getInstance();
        return (email != null && validator.isValid(email));
    }
    
    /**
     * A plain eight-digit string passes directly; otherwise "12345678.9" passes because intValue
     * truncates it to 12345678, while "-12345678" fails on the minus sign.
     */
    public static boolean isTelephoneNumber(String number) {
        Pattern VALID_TELEPHONE_NUMBER_REGEX = Pattern.compile("\\d{8}",Pattern.CASE_INSENSITIVE);
        if(number!=null && !number.trim().isEmpty()) {
        	if (VALID_TELEPHONE_NUMBER_REGEX.matcher(number.trim()).matches()) {
        		return true;
        	}
        	Double dvalor;
        	try {
        		dvalor =  Double.valueOf(number);
        	} catch (NumberFormatException e) {
        		return false;
        	}
        	String valor = String.valueOf(dvalor.intValue());
	        Matcher matcher = VALID_TELEPHONE_NUMBER_REGEX.matcher(valor);
	        return matcher.matches();
        }else {
        	return false;
        }
    }
    /**
     * Example: "7.9" becomes 7 and passes, "0.5" becomes 0 and passes, "100" fails.
     */
    public static boolean isZonaNumber(String number) {
        Pattern VALID_TELEPHONE_NUMBER_REGEX = Pattern.compile("\\d{1,2}",Pattern.CASE_INSENSITIVE);
        if(number!=null && !number.trim().isEmpty()) {
        	Double dvalor;
        	try {
        		dvalor =  Double.valueOf(number);
        	} catch (NumberFormatException e) {
        		return false;
        	}
        	String valor = String.valueOf(dvalor.intValue());
	        Matcher matcher = VALID_TELEPHONE_NUMBER_REGEX.matcher(valor);
	        return matcher.matches();
        }else {
        	return false;
        }
    }
    /**
     * Passes when the parsed double has no fraction: "3.0" and "1e3" pass, "3.5" fails.
     */
    public static boolean isEnteroNumber(String number) {
        if(number!=null && !number.trim().isEmpty()) {
        	Double dvalor;
        	try {
        		dvalor =  Double.valueOf(number);
        	} catch (NumberFormatException e) {
        		return false;
        	}
        	return dvalor % 1 == 0;
        }else {
        	return false;
        }
    }
}
