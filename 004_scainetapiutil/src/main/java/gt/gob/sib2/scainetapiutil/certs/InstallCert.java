/*
 * Connects to a TLS host, captures the certificate chain the server presents and adds any of its
 * certificates that are missing to a keystore file, which is then written back. The keystore file
 * is chosen from the Java security directory or the working directory, and an empty one is created
 * when none is usable. A wrapping trust manager records the chain during the handshake, so the
 * chain is still available when validation fails. Outcomes are reported through the debug log
 * rather than thrown.
 */
package gt.gob.sib2.scainetapiutil.certs;

import gt.gob.sib2.scainetapiutil.props.java.JavaUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class InstallCert {
	/**
	 * Keystore file name, looked up first in the Java security directory and otherwise relative to
	 * the working directory.
	 */
	private String filenameCert;
	/**
	 * Name of the JVM trust store inside the Java security directory, used when the custom file is
	 * unavailable.
	 */
	private String cacerts;

	public InstallCert(String filenameCert, String cacerts) {
		this.filenameCert = filenameCert;
		this.cacerts = cacerts;
	}

	/**
	 * Failures are logged, not thrown; an unknown host is logged only at info level.
	 */
	public void signer(String host, Integer port) {
		try {
			// One fixed passphrase is used both to load and to store whichever keystore is chosen.
			char[] passphrase = "changeit".toCharArray();
			boolean useProxy = false;
			String proxyHost = null;
			int proxyPort = -1;
			InetSocketAddress proxyAddr = null;

			Socket underlying = null;
			String javaSecurity = JavaUtils.getJavaLibSecurity();
			File fileJavaSecurity = new File(javaSecurity);
			File certFile = null;
			// Picks certFile in this order: the custom file in the security directory, then the
			// JVM trust store there, then the custom file in the working directory; every
			// candidate must be both readable and writable.
			if (fileJavaSecurity.canRead() && fileJavaSecurity.canWrite()) {
				File fileCertJava = new File(fileJavaSecurity, filenameCert);
				File fileCaCertJava = new File(fileJavaSecurity, cacerts);
				if (!fileCertJava.exists() && fileCertJava.canRead() && fileCertJava.canWrite()) {
					if (!fileCertJava.createNewFile()) {
						DebugUtils.errorFile("No se pudo crear el certificado, se usará el JAVA CERT");
						if (fileCaCertJava.exists() && fileCaCertJava.canRead() && fileCaCertJava.canWrite()) {
							certFile = fileCaCertJava;
						} else {
							File fileCertLocal = new File(filenameCert);
							if (fileCertLocal.canRead() && fileCertLocal.canWrite()) {
								certFile = fileCertLocal;
							}
						}
					} else {
						if (fileCertJava.canRead() && fileCertJava.canWrite()) {
							certFile = fileCertJava;
						} else {
							File fileCertLocal = new File(filenameCert);
							if (fileCertLocal.canRead() && fileCertLocal.canWrite()) {
								certFile = fileCertLocal;
							}
						}
					}
				} else {
					if (fileCaCertJava.exists() && fileCaCertJava.canRead() && fileCaCertJava.canWrite()) {
						certFile = fileCaCertJava;
					} else {
						File fileCertLocal = new File(filenameCert);
						if (fileCertLocal.canRead() && fileCertLocal.canWrite()) {
							certFile = fileCertLocal;
						}
					}
				}
			} else {
				File fileCertLocal = new File(filenameCert);
				if (fileCertLocal.canRead() && fileCertLocal.canWrite()) {
					certFile = fileCertLocal;
				}
			}
			// When no usable file exists, an empty keystore is written to the working-directory
			// file so the load below has something to read.
			if (certFile == null || !certFile.exists()) {
				certFile = new File(filenameCert);
				KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(ks);
				ks.load(null, passphrase);
				OutputStream out = new FileOutputStream(certFile);
				try {
					ks.store(out, passphrase);
				} finally {
					out.close();
				}
			}
			if (certFile != null) {
				InputStream in = new FileInputStream(certFile);
				KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
				try {
					ks.load(in, passphrase);
				} finally {
					in.close();
				}

				// The factory is built from the loaded keystore, so the wrapped default manager
				// checks servers against exactly the certificates stored in certFile.
				SSLContext context = SSLContext.getInstance("TLS");
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(ks);
				X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
				SavingTrustManager tm = new SavingTrustManager(defaultTrustManager);
				context.init(null, new TrustManager[] { tm }, null);
				SSLSocketFactory factory = context.getSocketFactory();

				// The 10-second read timeout keeps the handshake from hanging on a host that does
				// not respond.
				SSLSocket socket = (SSLSocket) factory.createSocket(host, port);
				socket.setSoTimeout(10000);

				try {
					DebugUtils.infoFile("Validando certificados JAVA(" + host + ")");
					// A failed handshake is expected when the server's chain is not yet stored;
					// the failure is logged and processing continues with the captured chain.
					socket.startHandshake();
					DebugUtils.infoFile("Los certificados se encuentran disponibles y verificados");
				} catch (Exception e) {
					DebugUtils.errorFile("No se encuentran los certificados disponibles", e);
				} finally {
					socket.close();
				}

				// The chain stays null only when the server never reached certificate checking,
				// for example when the connection closes before it sends certificates.
				X509Certificate[] chain = tm.chain;
				if (chain == null) {
					DebugUtils.errorFile("No se pudo obtener el certificado para JAVA");
					return;
				}

				new BufferedReader(new InputStreamReader(System.in));

				MessageDigest sha1 = MessageDigest.getInstance("SHA1");
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				for (int i = 0; i < chain.length; i++) {
					X509Certificate cert = chain[i];
					cert.getSubjectDN();
					cert.getIssuerDN();
					sha1.update(cert.getEncoded());
					toHexString(sha1.digest());
					md5.update(cert.getEncoded());
					toHexString(md5.digest());
					// Aliases number the chain from 1, so for host h the server certificate
					// becomes h-1 and its issuer h-2; aliases already present are skipped, so a
					// rerun against the same host adds nothing.
					String alias = host + "-" + (i + 1);
					Certificate certificate = ks.getCertificate(alias);
					if (certificate == null) {
						ks.setCertificateEntry(alias, cert);
						DebugUtils.infoFile("Se añadió certificado alias(" + alias + ")");
					}
				}

				// The whole keystore, including the entries loaded from the file, is rewritten
				// with the same passphrase.
				OutputStream out = new FileOutputStream(certFile);
				try {
					ks.store(out, passphrase);
				} finally {
					out.close();
				}
			} else {
				File fileCertJava = new File(fileJavaSecurity, filenameCert);
				File fileCaCertJava = new File(fileJavaSecurity, cacerts);
				File fileCertLocal = new File(filenameCert);
				String permisos = "(" + fileCertJava.canRead() + ")(" + fileCertJava.canWrite() + ")\n(" + fileCaCertJava.canRead() + ")(" + fileCaCertJava.canWrite() + ")\n(" + fileCertLocal.canRead() + ")(" + fileCertLocal.canWrite() + ")";
				DebugUtils.errorFile("No se pudo colocar el CERTIFICADO", permisos);
			}
		} catch (UnknownHostException e) {
			DebugUtils.infoFile("El host no está disponible. Es poible que no se encuentre conectado a internet o verifique su conexión", e, false);
		} catch (Exception e) {
			DebugUtils.errorFile("Hubo un problema con la carga de certificados", e);
		}
	}

	private static final char[] HEXDIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Formats each byte as two lowercase hex digits followed by a space, so {0x0A, 0xFF} gives "0a
	 * ff "; masking with 0xff first turns a negative byte such as -1 into 255.
	 */
	private static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 3);
		for (int i = 0; i < bytes.length; i++) {
			int b = bytes[i];
			b &= 0xff;
			sb.append(HEXDIGITS[b >> 4]);
			sb.append(HEXDIGITS[b & 15]);
			sb.append(' ');
		}
		return sb.toString();
	}

	/**
	 * Wraps a trust manager and keeps the chain from the most recent server check, storing it
	 * before delegating so that it survives a rejection.
	 */
	public static class SavingTrustManager implements X509TrustManager {

		private final X509TrustManager tm;
		private X509Certificate[] chain;

		public SavingTrustManager(X509TrustManager tm) {
			this.tm = tm;
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// Only server checks are supported; any client check throws.
			throw new UnsupportedOperationException();
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			this.chain = chain;
			tm.checkServerTrusted(chain, authType);
		}

		public X509TrustManager getTm() {
			return tm;
		}

		public X509Certificate[] getChain() {
			return chain;
		}
	}
}
