/*
 * Loads the service configuration from one fixed classpath file when constructed and answers
 * lookups by key, returning null for keys the file does not define.
 */
package ve.com.digitel.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * The service's configuration, loaded once from the properties file on the classpath.
 */
public class AppProperties implements Serializable {

	private static final long serialVersionUID = 3318422613562749718L;

	private static final String FILE_NAME = "rechargevalidationcancellation.properties";

	private final Properties properties = new Properties();

	public AppProperties() throws IOException {
		// If the file is absent the stream is null and load throws, so construction fails instead
		// of yielding empty settings.
		try (InputStream in = AppProperties.class.getClassLoader().getResourceAsStream(FILE_NAME)) {
			properties.load(in);
		}
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
