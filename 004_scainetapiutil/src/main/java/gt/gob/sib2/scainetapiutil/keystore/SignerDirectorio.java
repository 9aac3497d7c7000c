/*
 * Starts bulk signing of one folder with a fixed token type. It builds the request FirmarDocumento
 * expects and checks that a keystore for the token can be built. It then takes the first alias
 * from the keystore and hands everything to FirmarDocumento. The callbacks it supplies write logs
 * to the debug file and forward errors to the caller.
 */
package gt.gob.sib2.scainetapiutil.keystore;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.util.List;

import org.json.JSONObject;

public class SignerDirectorio {

    private FirmarDocumento firmarDocumento;
    private String directorioMasivo;
    private String directorioEspecifico;
    private TipoToken detectedToken;

    public SignerDirectorio(String directorioMasivo, String directorioEspecifico, String directorioSigner) {
        this.firmarDocumento = new FirmarDocumento(directorioSigner);
        this.directorioMasivo = directorioMasivo;
        this.directorioEspecifico = directorioEspecifico;
    }

    public void firmar(Integer procesosFirmar,
                       String password,
                       OnFinalizo onFinalizo,
                       FirmarDocumento.OnLogFirma onError,
                       FirmarDocumento.OnProgressBar onProgressBar,
                       KeyStoreUtils.OnFirmaFallida onFirmaFallida) {
        try {

            JSONObject request = new JSONObject();
            // The folder and subfolder are joined with a backslash. Page 1, the default position
            // and the disabled validity check are fixed values.
            request.put("directorioMasivo", directorioMasivo + "\\" + directorioEspecifico);
            request.put("numeroPagina", "1");
            request.put("posicionFirma", "400,150,200,50");
            request.put("validarCertificado", "false");

            String response = "";
            detectedToken = TipoToken.CAMARA_SAFE_NET;
            if (CertificateUtils.isConectado(detectedToken)) {
                String alias = null;
                try {
                    // Opens the keystore with the password. An empty alias list makes get(0)
                    // throw; that error is reported and leaves alias null, so nothing is signed.
                    List<String> listado = CertificateUtils.getListAlias(detectedToken, password, onFirmaFallida);
                    alias = listado.get(0);
                } catch (Exception e) {
                    onError.onLog("Error al obtener firma.");
                    onFirmaFallida.onFallida("Error al obtener alias");
                    DebugUtils.infoFile("Error al obtener firma", e, true);
                }
                if (alias != null && password != null){
                    firmarDocumento.signer(procesosFirmar,detectedToken, request, alias, password, onFinalizo
                            , log -> {
                                DebugUtils.infoFile(log);
                            }, error -> {
                                DebugUtils.infoFile("ERROR", error);
                                onError.onLog(error);
                            },
                            onProgressBar, onFirmaFallida
                    );
                }
            } else {
                // When no keystore can be built, only the console is told; no callback is called.
                System.out.println("Error: No se puede iniciar el servicio porque no se detecta ningun token conectado.");
            }
        } catch (Exception e) {
            DebugUtils.infoFile("Error al firmar", e, true);
        }
    }

    public interface OnFinalizoException {
        void onFinalizo() throws Exception;
    }

    /**
     * Called by FirmarDocumento from the pool's stop callback, after the signing time has been
     * logged.
     */
    public interface OnFinalizo {
        void onFinalizo();
    }
}
