/*
 * Signs every file of a bulk folder named in a JSON request, running one signing task per file on
 * a thread pool. The request supplies reason, contact, location, page, position and whether to
 * check certificate validity. Missing values get defaults and go into one SignerInfo shared by all
 * tasks. Signed copies go to a subfolder named folderSigner, which must be absent or empty before
 * a run starts. Each task calls CertificateUtils.signer and then advances the shared progress bar;
 * when the pool stops, the elapsed time is logged and onFinalizo is called.
 */
package gt.gob.sib2.scainetapiutil.keystore;

import gt.gob.sib2.scainetapiutil.files.DirectoryUtils;
import gt.gob.sib2.scainetapiutil.threads.service.ServiceProcess;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.File;

import org.json.JSONObject;

public class FirmarDocumento {
    private OnProgressBar onProgressBar;
    /**
     * Number of entries found in the bulk folder by the last run, subfolders included.
     */
    private int filesCount = 0;
    /**
     * Name of the subfolder, inside the bulk folder, that receives the signed copies.
     */
    private String folderSigner;

    public FirmarDocumento(String folderSigner){
        this.folderSigner = folderSigner;
    }

    public void signer(Integer procesosFirmar,
                       TipoToken tipoToken,
                       JSONObject solicitud,
                       String alias,
                       String password,
                       SignerDirectorio.OnFinalizo onFinalizo,
                       final OnLogFirma onLogFirma,
                       final OnLogFirma onErrorFirma,
                       final OnProgressBar onProgressBar,
                       KeyStoreUtils.OnFirmaFallida onFirmaFallida) {

        try {
            onLogFirma.onLog("Solicitud: " + solicitud);

            // Each key is optional; a missing key yields an empty string so that the defaults
            // below apply.
            String contacto = solicitud.has("contacto") ? solicitud.getString("contacto") : "";
            String ubicacion = solicitud.has("ubicacion") ? solicitud.getString("ubicacion") : "";
            String razon = solicitud.has("razon") ? solicitud.getString("razon") : "";
            String posicionFirma = solicitud.has("posicionFirma") ? solicitud.getString("posicionFirma") : "";
            String numeroPaginaString = solicitud.has("numeroPagina") ? solicitud.getString("numeroPagina") : "";
            String directorio = solicitud.has("directorio") ? solicitud.getString("directorio") : "";
            String directorioMasivo = solicitud.has("directorioMasivo") ? solicitud.getString("directorioMasivo") : "";
            String valCert = solicitud.has("validarCertificado") ? solicitud.getString("validarCertificado") : "";
            // parseBoolean gives true only for "true" in any letter case, so an empty or any other
            // value turns the validity check off.
            Boolean validarCertificado = Boolean.parseBoolean(valCert);

            int numeroPaginaInt = 0;
            // A non-numeric page throws NumberFormatException. The outer catch only logs it, so no
            // callback learns of the failure.
            if (!numeroPaginaString.isEmpty()) {
                numeroPaginaInt = Integer.parseInt(numeroPaginaString);
            }

            if (contacto == null || contacto.isEmpty()) contacto = "www.firmas.example";
            if (razon == null || razon.isEmpty()) razon = "Firma Digital de Documentos.";
            if (ubicacion == null || ubicacion.isEmpty()) ubicacion = "Oficina Central";
            if (posicionFirma.isEmpty() || posicionFirma == null) {
                posicionFirma = "400,150,200,50";
            }

            if (valCert.isEmpty() || valCert == null) {
                validarCertificado = false;
            }

            SignerInfo signerInfo = new SignerInfo();
            signerInfo.setRazon(razon);
            signerInfo.setContacto(contacto);
            signerInfo.setUbicacion(ubicacion);
            signerInfo.setNumeroPagina(numeroPaginaInt);
            signerInfo.setValidarVigenciaCertifiado(validarCertificado);

            // The position needs at least four comma-separated integers. The default
            // "400,150,200,50" gives pb1=400, pb2=150, ph1=200 and ph2=50. Fewer parts or a
            // non-number throw and end in the outer catch.
            String posiciones[] = posicionFirma.split(",");
            int pb1 = Integer.parseInt(posiciones[0]);
            int pb2 = Integer.parseInt(posiciones[1]);
            int ph1 = Integer.parseInt(posiciones[2]);
            int ph2 = Integer.parseInt(posiciones[3]);

            if (!directorioMasivo.isEmpty() && directorioMasivo != null) {
                // In test mode the path is used as given. Otherwise "C:\lote\oficios" becomes
                // "\lote\oficios" and then "\\lote\\oficios", and a path without any backslash
                // becomes empty.
                if (!TestKeyStoreUtils.isTest()) {
                    // Keep the path from the first backslash on and double its separators
                    char[] caracteres = directorioMasivo.toCharArray();
                    boolean bandera = false;
                    String tmp = "";
                    for (int i = 0; i < caracteres.length; i++) {
                        if (caracteres[i] == '\\')
                            bandera = true;
                        if (bandera)
                            tmp += caracteres[i];
                    }
                    bandera = false;
                    directorioMasivo = tmp.replace("\\", "\\\\");
                }
                File directorioMas = new File(directorioMasivo);
                // The listing includes subdirectories, so filesCount counts them too. The tasks
                // below skip subdirectories and add no progress for them.
                File[] files = directorioMas.listFiles();
                if (files != null && files.length > 0) {

                    filesCount = files.length;
                    onLogFirma.onLog("La carpeta a firmar tiene: " + filesCount + " documentos.");

                    File fileDirectorioMasivo = new File(directorioMasivo);
                    if (fileDirectorioMasivo.exists()) {
                        File fileDirectoriSigner = new File(directorioMasivo, folderSigner);
                        boolean signerCreado = true;
                        // An existing signer folder is reused; otherwise DirectoryUtils must
                        // report that it created one.
                        if (!fileDirectoriSigner.exists()) {
                            signerCreado = DirectoryUtils.create(directorioMasivo, folderSigner);
                        }
                        if (signerCreado) {
                            File[] filesSigner = fileDirectoriSigner.listFiles();
                            // Signing starts only when the signer folder is empty, so output from
                            // an earlier run is never overwritten. A null listing also falls into
                            // the error branch.
                            if (filesSigner != null && filesSigner.length == 0) {
                                // ServiceProcess receives procesosFirmar and is started before any
                                // task is queued.
                                ServiceProcess serviceProcess = new ServiceProcess(procesosFirmar);
                                serviceProcess.startPool();
                                for (int i = 0; i < files.length; i++) {
                                    // Lambdas may capture only effectively final locals. Because
                                    // directorioMasivo, razon, contacto, ubicacion and
                                    // validarCertificado are reassigned above, each is copied into
                                    // a final local on every iteration.
                                    final int finalI = i;
                                    final String finalDirectorioMasivo = directorioMasivo;
                                    final String finalRazon = razon;
                                    final String finalContacto = contacto;
                                    final String finalUbicacion = ubicacion;
                                    final int finalNumeroPaginaInt = numeroPaginaInt;
                                    final Boolean finalValidarCertificado = validarCertificado;
                                    serviceProcess.addItemPool(() -> {
                                        File file = files[finalI];
                                        if (file.isDirectory() == false) {
                                            try {
                                                onLogFirma.onLog("Firmando " + file.getAbsolutePath());
                                                // The output path joins the folder, the signer
                                                // subfolder and the file name with backslashes. All
                                                // tasks share signerInfo and the key and chain
                                                // cached in KeyStoreUtils.
                                                CertificateUtils.signer(tipoToken,
                                                        alias,
                                                        password,
                                                        file.getAbsoluteFile().toString(),
                                                        finalDirectorioMasivo + "\\" + folderSigner + "\\" + file.getName(),
                                                        signerInfo,
                                                        onFirmaFallida);
                                                System.out.println("Firmado "+finalDirectorioMasivo + "\\" + folderSigner + "\\" + file.getName());
                                            }catch (Exception e1){
                                                DebugUtils.infoFile("Error al firmar documento", e1, true);
                                            }
                                            // Tasks run on several pool threads, so the
                                            // read-then-write of the progress value is locked on
                                            // the listener object. Without the lock, two tasks
                                            // could read the same value and one increment would be
                                            // lost.
                                            synchronized (onProgressBar) {
                                                onProgressBar.onProgress(onProgressBar.getProgress() + 1);
                                            }
                                        }

                                    });
                                }
                                // The callback receives the elapsed signing time and is where
                                // completion is reported to the caller.
                                serviceProcess.stopPool(time -> {
                                    try {
                                        onLogFirma.onLog("TIEMPO FIRMANDO: " + time);
                                        onFinalizo.onFinalizo();
                                    } catch (Exception e1) {
                                        onErrorFirma.onLog("Error al finalizar firma.");
                                    }
                                });
                            } else {
                                onErrorFirma.onLog("Error: ya se encuentran documentos firmados");
                            }
                        } else {
                            onErrorFirma.onLog("Error: no se pudo crear la carpeta de oficios firmados");
                        }
                    } else {
                        onErrorFirma.onLog("Error: no se encuentra el oficio a firmar");
                    }
                } else {
                    onErrorFirma.onLog("Error: No se encuentran documentos por firmar");
                }
            } else {
                onErrorFirma.onLog("Error: Error en carpeta de documentos");
            }

        } catch (Exception e) {
            DebugUtils.infoFile("Error al firmar documento", e, true);
        }
    }

    public void setOnProgressBar(OnProgressBar onProgressBar) {
        this.onProgressBar = onProgressBar;
    }

    /**
     * getProgress and onProgress are used together as a counter that each signed non-directory
     * file raises by one.
     */
    public interface OnProgressBar {
        int getProgress();
        void onProgress(int progress);
    }

    /**
     * Receives text lines; signer takes one instance for normal logs and another for errors.
     */
    public interface OnLogFirma {
        void onLog(String log);
    }
    public interface OnLogFirmaException {
        void onLog(String log) throws Exception;
    }

}
