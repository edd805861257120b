package ve.com.digitel.util;

/**
 * A class that reads its configuration from the AppProperties bean handed to it.
 */
public interface AppPropertiesUser {

	/**
	 * ValidateRequest takes its configuration this way. The tests hand it a fresh AppProperties.
	 */
	AppProperties getProperties();

	void setProperties(AppProperties properties);
}
