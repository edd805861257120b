package ve.com.digitel.notificationsender.services;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the NotificationSender service; the WSDL is read from the given location, and the port
 * is chosen by its port type.
 */
public class NotificationSenderService extends Service
{
	/**
	 * serviceName must name a service in the WSDL at wsdlLocation, or construction fails.
	 */
	public NotificationSenderService(URL wsdlLocation, QName serviceName)
	{
		super(wsdlLocation, serviceName);
	}

	public NotificationSenderServiceImplPortType getNotificationSenderServiceImplPortTypePort()
	{
		// The port is looked up by its interface, so the WSDL must declare a port of that port
		// type.
		return getPort(NotificationSenderServiceImplPortType.class);
	}
}
