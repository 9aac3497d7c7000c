package gt.gob.sib2.scainetapijavafx.facade.errores;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.json.OnListenerError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * <p>Acumulador de errores de validacion del modelo.</p>
 *
 */
@Data
public class ErroresFacade {

    /**
     * Messages are kept in insertion order and duplicates are kept. Only the Lombok-generated
     * setter replaces the list.
     */
    private List<String> errores;

    public ErroresFacade() {
        errores = new ArrayList<>();
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     */
    protected void requerido(String info, String mensaje) {
        // The two-argument overloads always treat the field as required.
        requerido(info, true, mensaje);
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     */
    protected void requerido(Integer info, String mensaje) {
        requerido(info, true, mensaje);
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     */
    protected void requerido(BigInteger info, String mensaje) {
        requerido(info, true, mensaje);
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     */
    protected void requerido(Date info, String mensaje) {
        requerido(info, true, mensaje);
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     */
    protected void requerido(JSONObjectBean info, OnListenerError<JSONObjectBean> listener, String mensaje) {
        requerido(info, true, listener, mensaje);
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     */
    protected void requerido(JSONArrayBean info, OnListenerError<JSONArrayBean> listener, String mensaje) {
        requerido(info, true, listener, mensaje);
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param requerido en caso que lea true es obligatorio sino opccional.
     */
    protected void requerido(String info, Boolean requerido, String mensaje) {
        // requerido is a Boolean, so passing null throws NullPointerException when it is unboxed.
        if (requerido) {
            // Only null or a zero-length string counts as missing. A string of spaces passes.
            if (info == null || info.isEmpty()) {
                errores.add(mensaje);
            }
        }
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param requerido en caso que lea true es obligatorio sino opccional.
     */
    protected void requerido(Integer info, Boolean requerido, String mensaje) {
        if (requerido) {
            // Only null is missing. Zero or negative values pass.
            if (info == null) {
                errores.add(mensaje);
            }
        }
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param requerido en caso que lea true es obligatorio sino opccional.
     */
    protected void requerido(BigInteger info, Boolean requerido, String mensaje) {
        if (requerido) {
            if (info == null) {
                errores.add(mensaje);
            }
        }
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param requerido en caso que lea true es obligatorio sino opccional.
     */
    protected void requerido(Date info, Boolean requerido, String mensaje) {
        if (requerido) {
            if (info == null) {
                errores.add(mensaje);
            }
        }
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param requerido en caso que lea true es obligatorio sino opccional.
     */
    protected void requerido(JSONObjectBean info, Boolean requerido, OnListenerError<JSONObjectBean> listener, String mensaje) {
        // The listener runs only when the field is required and non-empty. With requerido false it
        // never runs, even if info holds data.
        if (requerido) {
            if (info == null || info.isEmpty()) {
                errores.add(mensaje);
            } else {
                listener.onAction(info);
            }
        }
    }

    /**
     * <p>Metodo para validar la entrada de los campos</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param requerido en caso que lea true es obligatorio sino opccional.
     */
    protected void requerido(JSONArrayBean info, Boolean requerido, OnListenerError<JSONArrayBean> listener, String mensaje) {
        // Same rule as the object variant: an empty array counts as missing, and the listener sees
        // only non-empty arrays.
        if (requerido) {
            if (info == null || info.isEmpty()) {
                errores.add(mensaje);
            } else {
                listener.onAction(info);
            }
        }
    }

    /**
     * <p>Metodo para validar si la entrada es valida</p>
     * @param info información ingresada.
     * @param mensaje mensaje a mostrar.
     * @param valido es valido true o false.
     */
    protected void valido(String info, Boolean valido, String mensaje) {
        // A null value skips the check, so an omitted optional field never adds this message. A
        // null valido throws NullPointerException on unboxing.
        if (info != null && !valido) {
            errores.add(mensaje);
        }
    }

}
