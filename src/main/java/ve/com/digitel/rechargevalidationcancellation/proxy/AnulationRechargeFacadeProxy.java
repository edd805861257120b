/*
 * Connects the generic AbstractProxy to the anulation recharge facade SOAP service:
 * makeInicializer builds the JAX-WS port from the configured endpoint, namespace, local part and
 * timeout, and callService forwards each request to the port's anulationRecharge operation.
 */
package ve.com.digitel.rechargevalidationcancellation.proxy;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeImplPortType;
import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeRequest;
import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeResponse;
import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeServices;
import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.util.AbstractProxy;

public class AnulationRechargeFacadeProxy extends AbstractProxy<AnulationRechargeFacadeRequest,AnulationRechargeFacadeResponse> {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(AnulationRechargeFacadeProxy.class);

	/**
	 * Assigned only in makeInicializer, so that method must run before callService or the call
	 * fails on a null port.
	 */
	private AnulationRechargeFacadeImplPortType portType;
	
	@Override
	protected AnulationRechargeFacadeResponse callService(AnulationRechargeFacadeRequest request) {
		return portType.anulationRecharge(request);
	}

	@Override
	protected void makeInicializer() throws Exception {
		logger.info("EndPoint: " + getEndPoint());
		logger.info("LocalPart: " + getLocalPart());
		logger.info("NamespaceURI: " + getNamespaceURI());
        logger.info("TimeOut: " + getTimeOut());
        // A malformed endpoint makes new URL throw, and the exception leaves makeInicializer
        // through its throws clause.
        AnulationRechargeFacadeServices ws = new AnulationRechargeFacadeServices(new URL(getEndPoint()), new QName(getNamespaceURI(), getLocalPart()));
        // The port is then cast to BindingProvider so the JAX-WS reference implementation's
        // request timeout can be set, a property read as milliseconds.
        portType = ws.getAnulationRechargeFacadeImplPortTypePort();
		((BindingProvider) portType).getRequestContext().put("com.sun.xml.ws.request.timeout", getTimeOut());
	}

}
