package ve.com.digitel.anulationrechargefacade.services;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the AnulationRechargeFacade service; the WSDL is read from the given location, and the port
 * is chosen by its port type.
 */
public class AnulationRechargeFacadeServices extends Service
{
	/**
	 * Construction reads the WSDL at wsdlLocation, and serviceName must name a service in it.
	 */
	public AnulationRechargeFacadeServices(URL wsdlLocation, QName serviceName)
	{
		super(wsdlLocation, serviceName);
	}

	/**
	 * The port is matched through the AnulationRechargeFacadeImplPortType interface.
	 */
	public AnulationRechargeFacadeImplPortType getAnulationRechargeFacadeImplPortTypePort()
	{
		return getPort(AnulationRechargeFacadeImplPortType.class);
	}
}
