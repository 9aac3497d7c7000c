/*
 * Supplies an OkHttp builder with pooled connections, long timeouts and no automatic retry, which
 * ClientRestTemplate extends with its SSL settings.
 */
package gt.gob.sib2.scainetspring.clientrest;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.springframework.cloud.commons.httpclient.OkHttpClientFactory;

public class OkHttpRequestFactory implements OkHttpClientFactory {
	
	/** {@inheritDoc} */
	public OkHttpClient.Builder createBuilder(boolean disableSslValidation) {
		final OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// Keeps up to 50 idle connections, each closed after 30 seconds unused.
		final ConnectionPool okHttpConnectionPool = new ConnectionPool(50, 30, TimeUnit.SECONDS);
		builder.connectionPool(okHttpConnectionPool);
		builder.readTimeout(Duration.ofHours(2)).connectTimeout(Duration.ofHours(2)).callTimeout(Duration.ofHours(2))
				.writeTimeout(Duration.ofHours(2));
		// A failed connection is reported to the caller instead of being tried again silently.
		builder.retryOnConnectionFailure(false);
		return builder;
	}
}
