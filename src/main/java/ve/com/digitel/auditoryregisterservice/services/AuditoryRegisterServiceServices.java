package ve.com.digitel.auditoryregisterservice.services;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the AuditoryRegisterService service; the WSDL is read from the given location, and the port
 * is chosen by its port type.
 */
public class AuditoryRegisterServiceServices extends Service
{
	/**
	 * Construction reads the WSDL from wsdlLocation, and serviceName has to be present in it.
	 */
	public AuditoryRegisterServiceServices(URL wsdlLocation, QName serviceName)
	{
		super(wsdlLocation, serviceName);
	}

	/**
	 * The port is picked through the AuditoryRegisterServiceImplPortType interface.
	 */
	public AuditoryRegisterServiceImplPortType getAuditoryRegisterServiceImplPortTypePort()
	{
		return getPort(AuditoryRegisterServiceImplPortType.class);
	}
}
