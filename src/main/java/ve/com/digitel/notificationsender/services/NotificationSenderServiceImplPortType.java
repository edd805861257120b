package ve.com.digitel.notificationsender.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Port type of the NotificationSender service: one document operation whose body is the request itself.
 */
@WebService(name = "NotificationSenderServiceImplPortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface NotificationSenderServiceImplPortType
{
	/**
	 * Under BARE, the names in WebParam and WebResult become the body element names on the wire.
	 * Changing either breaks compatibility with the deployed service.
	 */
	@WebMethod
	@WebResult(name = "notificationSenderResponseACK")
	NotificationSenderResponseACK executeNotificationSenderService(@WebParam(name = "notificationSenderRequest") NotificationSenderRequest request);
}
