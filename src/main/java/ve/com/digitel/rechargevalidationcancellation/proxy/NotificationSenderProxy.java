/*
 * Wraps the notification sender SOAP service in the generic AbstractProxy: makeInicializer logs
 * the endpoint, namespace, local part and timeout and creates the port, and callService passes
 * each request to executeNotificationSenderService and returns the ACK it gets back.
 */
package ve.com.digitel.rechargevalidationcancellation.proxy;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.notificationsender.services.NotificationSenderRequest;
import ve.com.digitel.notificationsender.services.NotificationSenderResponseACK;
import ve.com.digitel.notificationsender.services.NotificationSenderService;
import ve.com.digitel.notificationsender.services.NotificationSenderServiceImplPortType;
import ve.com.digitel.util.AbstractProxy;

public class NotificationSenderProxy extends AbstractProxy<NotificationSenderRequest, NotificationSenderResponseACK> {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(NotificationSenderProxy.class);

	/**
	 * Only makeInicializer sets this port, so it must be called before any callService.
	 */
	private NotificationSenderServiceImplPortType portType;

	@Override
	protected NotificationSenderResponseACK callService(NotificationSenderRequest request) {
		return portType.executeNotificationSenderService(request);
	}

	@Override
	protected void makeInicializer() throws Exception {
        logger.info("EndPoint: " + getEndPoint());
        logger.info("LocalPart: " + getLocalPart());
        logger.info("NamespaceURI: " + getNamespaceURI());
        logger.info("TimeOut: " + getTimeOut());
		// The endpoint string must be a valid URL; otherwise construction throws and
		// initialization stops here.
		NotificationSenderService ws = new NotificationSenderService(new URL(getEndPoint()), new QName(getNamespaceURI(), getLocalPart()));
        // The timeout is applied per port through its BindingProvider request context.
        portType = ws.getNotificationSenderServiceImplPortTypePort();
		((BindingProvider) portType).getRequestContext().put("com.sun.xml.ws.request.timeout", getTimeOut());

	}

}
