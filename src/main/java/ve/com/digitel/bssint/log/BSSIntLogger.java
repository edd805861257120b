package ve.com.digitel.bssint.log;

import org.apache.log4j.Logger;

/**
 * Entrega el logger de log4j de cada clase; la configuracion se lee de log4j.properties.
 */
public final class BSSIntLogger {

	/**
	 * Private so that this holder is never instantiated.
	 */
	private BSSIntLogger() { }

	public static Logger getBSSIntLogger(Class<?> clazz) {
		// The logger's name is the class's full name.
		return Logger.getLogger(clazz);
	}
}
