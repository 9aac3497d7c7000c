package gt.gob.sib2.scainetapijavafx.progress;

/**
 * <p>
 * Interfaz con el metodo para mostrar el progreso
 * </p>
 * 
 */
public interface IShowProgress {

	/**
	 * <p>
	 * {@link boolean} de indica se se esta conect o no
	 * </p>
	 *
	 * @param conectado
	 */
	public void showProgress(boolean conectado);

}
