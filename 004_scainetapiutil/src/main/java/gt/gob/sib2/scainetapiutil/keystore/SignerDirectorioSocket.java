/*
 * Runs a one-shot local signing service. It listens on the loopback port, accepts a single client
 * and reads one JSON request string. If the CAMARA_SAFE_NET token is reported as connected, it
 * asks the caller for a password and a process count through the two callback interfaces, then
 * hands the request to FirmarDocumento.signer. Status and error text go back to the client as
 * serialized strings and also to the log callback, and both sockets are closed after that one
 * exchange. The constructor builds the FirmarDocumento from the directory path, so it must run
 * before init.
 */
package gt.gob.sib2.scainetapiutil.keystore;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public class SignerDirectorioSocket {

    /**
     * Supplies the token password; a null or empty result counts as no password entered.
     */
    public interface OnRequestPassword{
        public String getPassword();
    }
    /**
     * Supplies the process count, which is passed unchanged to signer.
     */
    public interface OnRequestProcesosFirmar{
        public int  getProcesosFirmar();
    }

    private FirmarDocumento firmarDocumento;
    private TipoToken detectedToken;
    private int port;
    private FirmarDocumento.OnLogFirma onErrorLog;
    private FirmarDocumento.OnProgressBar onProgressBar;
    private SignerDirectorio.OnFinalizo onFinalizo;
    private KeyStoreUtils.OnFirmaFallida onFirmaFallida;

    public SignerDirectorioSocket(int port, String directorioSigner, SignerDirectorio.OnFinalizo onFinalizo,FirmarDocumento.OnLogFirma onErrorLog, FirmarDocumento.OnProgressBar onProgressBar,
                                  KeyStoreUtils.OnFirmaFallida onFirmaFallida) {
        this.port = port;
        this.onErrorLog = onErrorLog;
        this.onProgressBar = onProgressBar;
        this.firmarDocumento = new FirmarDocumento(directorioSigner);
        this.onFinalizo = onFinalizo;
        this.onFirmaFallida = onFirmaFallida;
    }

    /**
     * Blocks in accept until one client connects and serves only that client before returning.
     */
    public void init(OnRequestProcesosFirmar onRequestProcesosFirmar, OnRequestPassword onRequestPassword) {
        ServerSocket serverSocket = null;
        Socket clientSocket = null;
        try {
            // A backlog of 0 makes ServerSocket use its default, and binding to the loopback
            // address accepts connections only from the same machine.
            serverSocket = new ServerSocket(this.port, 0, InetAddress.getLoopbackAddress());

            ObjectOutputStream out = null;
            ObjectInputStream in = null;

            System.out.println("Esperando peticion....");

            clientSocket = serverSocket.accept();
            // The output stream is opened before the input stream because the ObjectInputStream
            // constructor blocks until it reads the peer's stream header. If both ends opened
            // their input first, each would wait on the other.
            out = new ObjectOutputStream(clientSocket.getOutputStream());
            in = new ObjectInputStream(clientSocket.getInputStream());
            // The pattern accepts java.lang.String and rejects every other class, so the cast
            // below only ever sees a String or a thrown exception.
            in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.String;!*"));

            String messageRecieved = (String) in.readObject();

            JSONObject request = new JSONObject(messageRecieved);
            String response = "";

            // The token type is fixed here, so no other TipoToken value is tried.
            detectedToken = TipoToken.CAMARA_SAFE_NET;
            if (CertificateUtils.isConectado(detectedToken)) {
                String password = null;
                String alias = null;
                // The loop body runs once unless the alias lookup throws. In that case continue
                // reaches the while(true) check and the password is requested again. An empty
                // password sends its error and falls through to break without a retry.
                do {
                    password = null;
                    alias = null;
                    password = onRequestPassword.getPassword();

                    if (password == null || password.isEmpty()) {
                        out.writeObject("Error: No se ha ingresado una contraseña para el token. Vuelva a intentarlo.");
                        onErrorLog.onLog("Error: No se ha ingresado una contraseña para el token. Vuelva a intentarlo.");
                    } else {
                        try {
                            List<String> listado = CertificateUtils.getListAlias(detectedToken, password,onFirmaFallida);
                            // An empty alias list also throws here and takes the same retry path
                            // as a wrong password.
                            alias = listado.get(0); //Siempre se envia el primer alias.
                        } catch (Exception e) {
                            onErrorLog.onLog("La contraseña indicada es incorrecta.\nVuelva a intentarlo.");
                            DebugUtils.infoFile("Error en contraseña", e,true);
                            continue;
                        }
                    }

                    if (alias != null && password != null) {
                        // out is reassigned above, so it is not effectively final; the lambdas
                        // capture this copy instead.
                        ObjectOutputStream finalOut = out;
                        Integer procesosFirmar = onRequestProcesosFirmar.getProcesosFirmar();
                        this.firmarDocumento.signer(procesosFirmar, detectedToken, request, alias, password,
                                () -> {
                                    onFinalizo.onFinalizo();
                                    try {
                                        // The client receives this confirmation only after
                                        // onFinalizo has run.
                                        finalOut.writeObject("Documento Firmado Correctamente.");
                                        onErrorLog.onLog("Documento Firmado Correctamente.");
                                    } catch (Exception e) {
                                        onErrorLog.onLog("Error en comunicación con socket.");
                                        DebugUtils.infoFile("Error en comunicación con socket", e, true);
                                    }
                                },
                                log -> {
                                    DebugUtils.infoFile(log);
                                },
                                error -> {
                                    try {
                                        DebugUtils.infoFile("ERROR", error);
                                        onErrorLog.onLog(error);
                                        // The error text is sent to the client exactly as the
                                        // signer reported it.
                                        finalOut.writeObject(error);
                                    } catch (Exception e) {
                                        onErrorLog.onLog("Error en comunicación con socket.");
                                        DebugUtils.infoFile("Error en comunicación con socket");
                                    }
                                }, this.onProgressBar,this.onFirmaFallida);
                    }

                    break;
                } while (true);
            } else {
                out.writeObject("Error: No se puede iniciar el servicio porque no se detecta ningun token conectado.");
                onErrorLog.onLog("Error: No se puede iniciar el servicio porque no se detecta ningun token conectado.");
                DebugUtils.infoFile("No hay token conectado");
            }

            // These are closed explicitly on the normal path; the finally block closes both
            // sockets again quietly, so they are also released when an exception occurs.
            in.close();
            out.close();
            clientSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(clientSocket, IOException::printStackTrace);
            IOUtils.closeQuietly(serverSocket, IOException::printStackTrace);
        }
    }
}
