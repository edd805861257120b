package ve.com.digitel.auditoryregisterservice.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Port type of the AuditoryRegisterService service: one document operation whose body is the request itself.
 */
@WebService(name = "AuditoryRegisterServiceImplPortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AuditoryRegisterServiceImplPortType
{
	/**
	 * BARE style: the request and response objects are the body elements themselves, named by
	 * WebParam and WebResult, with no wrapper element.
	 */
	@WebMethod
	@WebResult(name = "auditoryRegisterResponse")
	AuditoryRegisterResponse executeAuditoryRegister(@WebParam(name = "auditoryRegisterRequest") AuditoryRegisterRequest request);
}
