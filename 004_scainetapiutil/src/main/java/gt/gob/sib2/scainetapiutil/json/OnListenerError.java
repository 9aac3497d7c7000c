package gt.gob.sib2.scainetapiutil.json;

/**
 * Runs on a required value that is present, to check it further.
 */
public interface OnListenerError<T> {
    void onAction(T info);
}
