package ve.com.digitel.anulationrechargefacade.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Port type of the AnulationRechargeFacade service: one document operation whose body is the request itself.
 */
@WebService(name = "AnulationRechargeFacadeImplPortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AnulationRechargeFacadeImplPortType
{
	/**
	 * With BARE style the request object is the whole SOAP body, so its element name,
	 * anulationRechargeFacadeRequest, has to match the WSDL.
	 */
	@WebMethod
	@WebResult(name = "anulationRechargeFacadeResponse")
	AnulationRechargeFacadeResponse anulationRecharge(@WebParam(name = "anulationRechargeFacadeRequest") AnulationRechargeFacadeRequest request);
}
