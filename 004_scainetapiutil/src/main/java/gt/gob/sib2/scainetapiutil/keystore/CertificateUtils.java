/*
 * Signs PDF files with a key held in the keystore managed by KeyStoreUtils, and answers questions
 * about that keystore. All methods are static and share KeyStoreUtils' cached keystore, key and
 * chain. For that reason signer first calls getKeyStoreFirmado to load the keystore with the
 * password, and only then asks for the key and chain. The validity check reads an alias's
 * certificate chain against the current time. Signing writes an appended PDF signature to a new
 * file.
 */
package gt.gob.sib2.scainetapiutil.keystore;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;

public class CertificateUtils {

        /**
         * Loads the keystore with the password when it has not been opened yet, then copies the
         * aliases in the keystore's enumeration order. SignerDirectorio takes the first entry as
         * the signing alias.
         */
        public static List<String> getListAlias(TipoToken tipoToken, String password, KeyStoreUtils.OnFirmaFallida onFirmaFallida) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException{
            List<String> listadoCertificados = new LinkedList<>();
            KeyStore ks = KeyStoreUtils.getKeyStoreFirmado(tipoToken, password, onFirmaFallida);
            Enumeration<String> en = ks.aliases();
            while (en.hasMoreElements()) {
                listadoCertificados.add(en.nextElement());
            }
            return listadoCertificados;
        }

        /**
         * KeyStoreUtils keeps the keystore object it builds for the whole process. After a first
         * success, later calls return true without building it again.
         */
        public static boolean isConectado(TipoToken tipoToken){
            KeyStore ks = KeyStoreUtils.getKeyStoreQuery(tipoToken);
            return ks != null;
        }

        /**
         * Returns false when the alias has no chain, or when any certificate in the chain is past
         * its notAfter or before its notBefore; it prints that date first. Returns true when every
         * certificate is within its validity period or no keystore can be obtained. Each chain
         * entry is cast to X509Certificate. For example, a leaf that expired at 31/12/2023
         * 23:59:59 prints that date and returns false at the first certificate.
         */
        public static boolean isValidCertificado(TipoToken tipoToken, String alias) throws KeyStoreException {

            KeyStore ks = KeyStoreUtils.getKeyStoreQuery(tipoToken);
            if (ks != null) {
                Certificate[] chain = ks.getCertificateChain(alias);
                if (chain == null) return false;
                for(int i = 0; i < chain.length; i++) {

                    X509Certificate cert = (X509Certificate) chain[i];
                    Date hoy = new Date();
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

                    if (cert.getNotAfter() != null && hoy.after(cert.getNotAfter())) {
                        System.out.println("El certificado ha expirado el: " + dateFormat.format(cert.getNotAfter()));
                        return false;

                    } else if (cert.getNotBefore() != null && hoy.before(cert.getNotBefore())) {
                        System.out.println("El certificado entra en vigencia el: " + dateFormat.format(cert.getNotBefore()));
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Signs fileSource into fileOut. When the validity check is requested and fails, it
         * returns without writing and without throwing, so callers see the same outcome as a
         * success.
         */
        public static void signer(TipoToken tipoToken, String alias, String password, String fileSource, String fileOut, SignerInfo info, KeyStoreUtils.OnFirmaFallida onFirmaFallida) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, FileNotFoundException, IOException, DocumentException, CertificateException {

            // Must run before getPrivateKey and getCertificateChain, which return a value only
            // after the keystore has been loaded and keyKs set. The returned keystore is not used
            // here.
            KeyStoreUtils.getKeyStoreFirmado(tipoToken, password, onFirmaFallida);

            if (info.isValidarVigenciaCertifiado() && !isValidCertificado(tipoToken, alias))  {
                System.out.println("Certificado no se encuentra en vigencia.");
                return;
            }

            FileInputStream f_in = null;
            PdfReader reader = null;
            FileOutputStream f_out = null;
            PdfStamper stp = null;
            try {

                // Both values are cached in KeyStoreUtils after their first lookup. Every later
                // signature therefore reuses the first alias's key and chain, whatever alias is
                // passed.
                PrivateKey key = KeyStoreUtils.getPrivateKey(alias, password);
                Certificate[] chain = KeyStoreUtils.getCertificateChain(alias);

                File pdfFirmar = new File(fileSource);
                File pdfFirmado = new File(fileOut);

                f_in = new FileInputStream(pdfFirmar);
                reader = new PdfReader(f_in);

                f_out = new FileOutputStream(pdfFirmado);

                // '\0' keeps the source PDF version, and null keeps temporary data in memory. true
                // appends the signature as an incremental update, so earlier signatures in the
                // file stay intact.
                stp = PdfStamper.createSignature(reader, f_out, '\0', null, true);
                PdfSignatureAppearance sap = stp.getSignatureAppearance();
                sap.setCrypto(key, chain, null, PdfSignatureAppearance.WINCER_SIGNED);
                sap.setReason(info.getRazon());
                sap.setLocation(info.getUbicacion());
                sap.setContact(info.getContacto());

                // The visible image is optional; a null or empty path leaves the appearance
                // without a graphic.
                if (info.getFileImagen() != null && !info.getFileImagen().isEmpty()) {
                    Image ii = new ImageIcon(info.getFileImagen()).getImage();
                    com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(ii, null);
                    sap.setImage(image);
                    sap.setRender(4);
                }

                // The stamper must be closed first, because closing it computes the signature and
                // writes the signed PDF to f_out.
                if (stp != null) stp.close();
                if (reader != null) reader.close();
                if (f_out != null) f_out.close();
                if (f_in != null) f_in.close();

                DebugUtils.infoFile("Documento "+ fileOut + " firmado.");
            } catch (Exception e) {
                DebugUtils.infoFile("Error al firmar documento", e, true);
                DebugUtils.infoFile("Documento con nombre: "+ fileSource + " no pudo ser firmado, por favor verifique el estado del documento.");
                throw e;
            } finally {
                if (reader != null) reader.close();
                if (f_out != null) f_out.close();
                if (f_in != null) f_in.close();
            }
        }

}
