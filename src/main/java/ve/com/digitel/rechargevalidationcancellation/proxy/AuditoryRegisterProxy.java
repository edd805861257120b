/*
 * Wraps the auditory register SOAP service in the generic AbstractProxy: makeInicializer logs its
 * settings and builds the port, and callService then sends each request through
 * executeAuditoryRegister and returns its response.
 */
package ve.com.digitel.rechargevalidationcancellation.proxy;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterRequest;
import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterResponse;
import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterServiceImplPortType;
import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterServiceServices;
import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.util.AbstractProxy;

public class AuditoryRegisterProxy extends AbstractProxy<AuditoryRegisterRequest, AuditoryRegisterResponse> {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(AuditoryRegisterProxy.class);

	/**
	 * Stays null until makeInicializer runs, and callService relies on that order.
	 */
	private AuditoryRegisterServiceImplPortType portType;

	@Override
	protected AuditoryRegisterResponse callService(AuditoryRegisterRequest request) {
		return portType.executeAuditoryRegister(request);
	}

	@Override
	protected void makeInicializer() throws Exception {
        logger.info("EndPoint: " + getEndPoint());
        logger.info("LocalPart: " + getLocalPart());
        logger.info("NamespaceURI: " + getNamespaceURI());
        logger.info("TimeOut: " + getTimeOut());
        // The QName of namespace URI and local part picks which service, in the WSDL at the
        // endpoint URL, the generated client binds to.
        AuditoryRegisterServiceServices ws = new AuditoryRegisterServiceServices(new URL(getEndPoint()), new QName(getNamespaceURI(), getLocalPart()));
        // Casting to BindingProvider exposes the request context, where the JAX-WS RI timeout
        // property is set from getTimeOut.
        portType = ws.getAuditoryRegisterServiceImplPortTypePort();
		((BindingProvider) portType).getRequestContext().put("com.sun.xml.ws.request.timeout", getTimeOut());
	}

}
