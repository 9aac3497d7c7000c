/*
 * Wraps a Spring RestTemplate running on OkHttp to call endpoints under one base URL with GET or
 * POST and hand back the body and HTTP status together in a ResponseClientRest. The constructor
 * builds a single RestTemplate that every call reuses. Each public method joins its relative path
 * to the base through getURL, builds headers that accept JSON (plus a Bearer token where one is
 * given), calls exchange and wraps the result. HTTP error statuses are wrapped with the error
 * body. Connection failures in the GET methods become BAD_REQUEST with no data, and any other
 * exception makes the method return null.
 */
package gt.gob.sib2.scainetspring.clientrest;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.OkHttp3ClientHttpRequestFactory;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

public class ClientRestTemplate {
	
	private final int TIMEOUT = (int) TimeUnit.SECONDS.toMillis(1000);
	private RestTemplate restTemplate;
	
	/**
	 * Base URL that getURL prefixes to every relative path; it is set once in the constructor.
	 */
	private String url;
	
	/** Constructor del cliente */
	public ClientRestTemplate(String url) {
		// The template is built before the URL is stored, so a failure while setting up SSL in
		// createOKCommonsRequestFactory aborts construction.
		restTemplate = getHttpRestTemplateOk();
		this.url = url;
	}
	
	/** leer informacion via GET, formato texto
	 * @param url ruta relativa a la URL base */
	public ResponseClientRest<String> getString(String url) {
		// Stays null when an exception other than the two handled ones is thrown, so callers must
		// check for a null result.
		ResponseClientRest<String> responseClientRest = null;
		try {
			HttpEntity<String> entity = getEntityString();
			String urlPath = getURL(url);
			ResponseEntity<String> response =
					restTemplate.exchange(urlPath, HttpMethod.GET, entity, String.class);
			responseClientRest = getResponse(response.getBody(), response.getStatusCode());
		} catch(HttpStatusCodeException e) {
			// A 4xx or 5xx reply still produces a result carrying the server's error body and its
			// real status.
			responseClientRest = getResponse(e.getResponseBodyAsString(), e.getStatusCode());
			DebugUtils.errorFile("Error en url("+url+")", e);
		} catch(ResourceAccessException e) {
			// Connection or I/O failures have no HTTP status of their own, so BAD_REQUEST is
			// reported with null data.
			responseClientRest = getResponse(HttpStatus.BAD_REQUEST);
			DebugUtils.errorFile("Error en url("+url+")", e);
		} catch (Exception e) {
			DebugUtils.errorFile("Error en url("+url+")", e);
		}
		return responseClientRest;
	}
	
	/** leer informacion via POST, formato lista JSON
	 * @param url ruta relativa a la URL base */
	public ResponseClientRest<JSONArrayBean> getPostEntityList(String url) {
		ResponseClientRest<JSONArrayBean> responseClientRest = null;
		try {
			// POST is sent with headers only and no request body; the type argument just fixes the
			// entity's generic type.
			HttpEntity<JSONArrayBean> entity = getEntityString(JSONArrayBean.class);
			String urlPath = getURL(url);
			ResponseEntity<String> response =
					restTemplate.exchange(urlPath, HttpMethod.POST, entity, String.class);
			// The raw text reply is parsed into a JSONArrayBean, so a body that is not a JSON
			// array ends in the generic catch below and yields null.
			JSONArrayBean bodyArray = new JSONArrayBean(response.getBody());
			responseClientRest = getResponse(bodyArray, response.getStatusCode(), JSONArrayBean.class);
		} catch(HttpStatusCodeException e) {
			// On an error status the error body is kept as a single string element inside an
			// otherwise empty array.
			JSONArrayBean bodyArray = new JSONArrayBean();
			bodyArray.addString(e.getResponseBodyAsString());
			responseClientRest = getResponse(bodyArray, e.getStatusCode(), JSONArrayBean.class);
			DebugUtils.errorFile("Error en url("+url+")", e);
		} catch (Exception e) {
			// This method has no ResourceAccessException branch, so connection failures arrive
			// here and return null rather than BAD_REQUEST.
			DebugUtils.errorFile("Error en url("+url+")", e);
		}
		return responseClientRest;
	}
	
	/** leer informacion via GET con autorizacion Bearer, formato texto
	 * @param url ruta relativa a la URL base */
	public ResponseClientRest<String> getString(String url, String authorization) {
		ResponseClientRest<String> responseClientRest = null;
		try {
			// Same flow as the single-argument getString, except that the request also carries the
			// Bearer header.
			HttpEntity<String> entity = getEntityAuthorization(authorization);
			String urlPath = getURL(url);
			ResponseEntity<String> response =
					restTemplate.exchange(urlPath, HttpMethod.GET, entity, String.class);
			responseClientRest = getResponse(response.getBody(), response.getStatusCode());
		} catch(HttpStatusCodeException e) {
			responseClientRest = getResponse(e.getResponseBodyAsString(), e.getStatusCode());
			DebugUtils.errorFile("Error en url("+url+")", e);
		} catch(ResourceAccessException e) {
			responseClientRest = getResponse(HttpStatus.BAD_REQUEST);
			DebugUtils.errorFile("Error en url("+url+")", e);
		}catch (Exception e) {
			DebugUtils.errorFile("Error en url("+url+")", e);
		}
		return responseClientRest;
	}
	
	/**
	 * Fetches a GET response as raw bytes with a Bearer token, using the same error mapping as
	 * getString.
	 */
	public ResponseClientRest<byte[]> getBytes(String url, String authorization) {
		ResponseClientRest<byte[]> responseClientRest = null;
		try {
			HttpEntity<byte[]> entity = getEntityAuthorizationBytes(authorization);
			String urlPath = getURL(url);
			ResponseEntity<byte[]> response =
					restTemplate.exchange(urlPath, HttpMethod.GET, entity, byte[].class);
			responseClientRest = getResponse(response.getBody(), response.getStatusCode());
		} catch(HttpStatusCodeException e) {
			responseClientRest = getResponse(e.getResponseBodyAsByteArray(), e.getStatusCode());
			DebugUtils.errorFile("Error en url("+url+")", e);
		} catch(ResourceAccessException e) {
			// Uses getResponseBytes because getResponse(HttpStatus) returns a String-typed result.
			responseClientRest = getResponseBytes(HttpStatus.BAD_REQUEST);
			DebugUtils.errorFile("Error en url("+url+")", e);
		}catch (Exception e) {
			DebugUtils.errorFile("Error en url("+url+")", e);
		}
		return responseClientRest;
	}
	
	private RestTemplate getHttpRestTemplateOk() {
		RestTemplate restTemplate = new RestTemplate();
		restTemplate.setRequestFactory(createOKCommonsRequestFactory());
		return restTemplate;
	}

	/** Seteo del Timeout. este es el tiempo que tarda el servicio */
	private ClientHttpRequestFactory createOKCommonsRequestFactory() {
		// Trust material is resolved first, because the same manager must be passed both to the
		// SSL context and to OkHttp.
		X509TrustManager trustAllCerts = getTrustAllCerts();
		OkHttpRequestFactory httpClientFactory = new OkHttpRequestFactory();
		// Starts from the shared builder settings, then replaces the SSL socket factory; the read
		// timeout of two hours repeats the builder's own value.
		OkHttpClient client = httpClientFactory.createBuilder(false)
				.sslSocketFactory(Objects.requireNonNull(getSSLSocketFactory(trustAllCerts)), trustAllCerts).readTimeout(Duration.ofHours(2)).build();
		return new OkHttp3ClientHttpRequestFactory(client);
	}

	private String getURL(String url) {
		String path = null;
		if(!url.startsWith("/")) {
			path = this.url + "/" + url;
		} else {
			path = this.url + url;
		}
		return path;
	}

	/** Get entity authorization */
	private HttpEntity<String> getEntityAuthorization(String authorization) {
		// Configuraión de Headers
		HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// The token is sent as given after "Bearer ", so a null token produces the literal text
		// "Bearer null".
		headers.add("Authorization", "Bearer "+authorization);
		HttpEntity<String> entity = new HttpEntity<String>(headers);
		return entity;
	}
	
	private HttpEntity<byte[]> getEntityAuthorizationBytes(String authorization) {
		// Configuraión de Headers
		HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		headers.add("Authorization", "Bearer "+authorization);
		HttpEntity<byte[]> entity = new HttpEntity<byte[]>(headers);
		return entity;
	}
	
	private HttpEntity<String> getEntityString() {
		// Configuraión de Headers
		HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> entity = new HttpEntity<String>(headers);
		return entity;
	}
	
	private <E>HttpEntity<E> getEntityString(Class<E> type) {
		// Configuraión de Headers
		HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<E> entity = new HttpEntity<E>(headers);
		return entity;
	}

	/**
	 * The four getResponse helpers and getResponseBytes differ only in data type; those taking
	 * just a status leave the data null.
	 */
	private ResponseClientRest<String> getResponse(String data, HttpStatus status) {
		ResponseClientRest<String> responseClientRest = new ResponseClientRest<>();
		responseClientRest.setData(data);
		responseClientRest.setStatus(status);
		return responseClientRest;
	}
	
	private <E> ResponseClientRest<E> getResponse(E data, HttpStatus status, Class<E> type) {
		ResponseClientRest<E> responseClientRest = new ResponseClientRest<E>();
		responseClientRest.setData(data);
		responseClientRest.setStatus(status);
		return responseClientRest;
	}
	
	private ResponseClientRest<byte[]> getResponse(byte[] data, HttpStatus status) {
		ResponseClientRest<byte[]> responseClientRest = new ResponseClientRest<>();
		responseClientRest.setData(data);
		responseClientRest.setStatus(status);
		return responseClientRest;
	}
	
	private ResponseClientRest<String> getResponse(HttpStatus status) {
		ResponseClientRest<String> responseClientRest = new ResponseClientRest<>();
		responseClientRest.setStatus(status);
		return responseClientRest;
	}
	
	private ResponseClientRest<byte[]> getResponseBytes(HttpStatus status) {
		ResponseClientRest<byte[]> responseClientRest = new ResponseClientRest<>();
		responseClientRest.setStatus(status);
		return responseClientRest;
	}

	/** Método que agrega el Certificado a la estructura */
	private SSLSocketFactory getSSLSocketFactory (TrustManager trustAllCerts) {
		// Remains null if the context cannot be created, and the requireNonNull in
		// createOKCommonsRequestFactory then throws.
		SSLSocketFactory trustAllSslSocketFactory = null;
		try {
			// Install the trust manager
			final SSLContext trustAllSslContext = SSLContext.getInstance("SSL");
			// Passing null key managers means no client certificate is presented; only the given
			// trust manager checks the server.
			trustAllSslContext.init(null, new TrustManager[] { trustAllCerts }, new SecureRandom());
			// Create an ssl socket factory with our trust manager
			trustAllSslSocketFactory = trustAllSslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
			DebugUtils.errorFile("Error al obtener SSL", e, true);
		}
		return trustAllSslSocketFactory;
	}

	/** Método que crea el Certificado del SSL. */
	private X509TrustManager getTrustAllCerts () {
		try {
			// Initialising with a null KeyStore makes the factory load the JVM's default trust
			// store, so the manager returned checks servers against the default certificate
			// authorities.
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			DebugUtils.errorFile("Error al obtener SSL", e, true);
		}
		// Reached when no X509TrustManager is offered or when initialisation failed and was logged
		// above.
		throw new IllegalStateException("No se encontro X509TrustManager");
	}
	
}
