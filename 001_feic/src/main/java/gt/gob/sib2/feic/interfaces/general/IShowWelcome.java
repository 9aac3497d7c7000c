/*
 * Lets a view enable the profile buttons and the other buttons independently.
 */
package gt.gob.sib2.feic.interfaces.general;

public interface IShowWelcome {

	void showBotonesPerfil(boolean habilitarPerfil, boolean habilitarOtros);

}
