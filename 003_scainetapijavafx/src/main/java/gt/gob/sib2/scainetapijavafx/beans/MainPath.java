package gt.gob.sib2.scainetapijavafx.beans;

import java.util.List;

/**
 * A screen whose form the main window's save, clear, validate and confirm buttons act on.
 */
public interface MainPath {

    /**
     * Validates the forms and returns their path trees with the messages found.
     */
    List<PathBean> validate();

    void save(Boolean finalizado, Boolean confirmado);

    void clear();

    boolean isModify();
}
