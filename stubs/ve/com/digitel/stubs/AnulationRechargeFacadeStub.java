package ve.com.digitel.stubs;

import javax.jws.WebService;

import org.apache.log4j.Logger;

import com.thoughtworks.xstream.XStream;

import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeImplPortType;
import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeRequest;
import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeResponse;
import ve.com.digitel.anulationrechargefacade.services.CustomerOrder;
import ve.com.digitel.anulationrechargefacade.services.FunctionalMessage;
import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.util.AppProperties;

/**
 * Stand-in for the recharge-annulment facade, an outside service that is not here: it logs each
 * request that it receives and answers with the facade's success code from the properties file.
 */
@WebService(endpointInterface = "ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeImplPortType",
		serviceName = "AnulationRechargeFacadeServices", targetNamespace = "http://services.anulationrechargefacade.digitel.com.ve/")
public class AnulationRechargeFacadeStub implements AnulationRechargeFacadeImplPortType {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(AnulationRechargeFacadeStub.class);

	private final XStream stream = new XStream();

	private final AppProperties properties;

	public AnulationRechargeFacadeStub(AppProperties properties) {
		this.properties = properties;
	}

	@Override
	public AnulationRechargeFacadeResponse anulationRecharge(AnulationRechargeFacadeRequest request) {
		logger.info("Solicitud de anulacion recibida: " + stream.toXML(request));
		FunctionalMessage message = new FunctionalMessage();
		message.setCode(properties.getProperty("anulationrechargefacade.sucessful.code"));
		message.setMessage("Recarga anulada");
		CustomerOrder order = new CustomerOrder();
		order.setFunctionalMessage(message);
		AnulationRechargeFacadeResponse response = new AnulationRechargeFacadeResponse();
		response.setCustomerOrder(order);
		return response;
	}
}
