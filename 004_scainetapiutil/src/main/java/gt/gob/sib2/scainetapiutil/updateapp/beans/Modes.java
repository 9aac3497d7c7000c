/*
 * Enumerates two source modes, FILE and URL, with no behaviour of its own.
 */
package gt.gob.sib2.scainetapiutil.updateapp.beans;

public enum Modes {
	FILE, URL;
}
