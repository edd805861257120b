package ve.com.digitel.stubs;

import java.io.IOException;

import javax.xml.ws.Endpoint;

import org.apache.log4j.Logger;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.util.AppProperties;

/**
 * Starts the stand-ins of the three outside services at the addresses of the properties file.
 */
public final class OutsideServices {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(OutsideServices.class);

	private OutsideServices() { }

	public static void main(String[] args) throws IOException {
		AppProperties properties = new AppProperties();
		publish(properties.getProperty("anulationrechargefacade.endpoint"), new AnulationRechargeFacadeStub(properties));
		publish(properties.getProperty("auditoryRegister.endpoint"), new AuditoryRegisterServiceStub(properties));
		publish(properties.getProperty("notificationSender.endpoint"), new NotificationSenderStub(properties));
	}

	private static void publish(String address, Object stub) {
		Endpoint.publish(address, stub);
		logger.info("Stand-in publicado en " + address);
	}
}
