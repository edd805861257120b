package ve.com.digitel.stubs;

import javax.jws.WebService;

import org.apache.log4j.Logger;

import com.thoughtworks.xstream.XStream;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.notificationsender.services.CustomerOrder;
import ve.com.digitel.notificationsender.services.FunctionalMessage;
import ve.com.digitel.notificationsender.services.NotificationSenderRequest;
import ve.com.digitel.notificationsender.services.NotificationSenderResponseACK;
import ve.com.digitel.notificationsender.services.NotificationSenderServiceImplPortType;
import ve.com.digitel.util.AppProperties;

/**
 * Stand-in for the notification sender, an outside service that is not here: it logs each
 * notification that it receives, in place of sending it, and answers with the service's success
 * code from the properties file.
 */
@WebService(endpointInterface = "ve.com.digitel.notificationsender.services.NotificationSenderServiceImplPortType",
		serviceName = "NotificationSenderService", targetNamespace = "http://services.notificationsender.digitel.com.ve/")
public class NotificationSenderStub implements NotificationSenderServiceImplPortType {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(NotificationSenderStub.class);

	private final XStream stream = new XStream();

	private final AppProperties properties;

	public NotificationSenderStub(AppProperties properties) {
		this.properties = properties;
	}

	@Override
	public NotificationSenderResponseACK executeNotificationSenderService(NotificationSenderRequest request) {
		logger.info("Notificacion recibida: " + stream.toXML(request));
		FunctionalMessage message = new FunctionalMessage();
		message.setCode(properties.getProperty("notificationSender.sucessful.code"));
		message.setMessage("Notificacion enviada");
		CustomerOrder order = new CustomerOrder();
		order.setFunctionalMessage(message);
		NotificationSenderResponseACK response = new NotificationSenderResponseACK();
		response.setCustomerOrder(order);
		return response;
	}
}
