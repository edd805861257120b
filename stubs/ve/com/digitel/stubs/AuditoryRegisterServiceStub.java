package ve.com.digitel.stubs;

import javax.jws.WebService;

import org.apache.log4j.Logger;

import com.thoughtworks.xstream.XStream;

import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterRequest;
import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterResponse;
import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterServiceImplPortType;
import ve.com.digitel.auditoryregisterservice.services.CustomerOrder;
import ve.com.digitel.auditoryregisterservice.services.FunctionalMessage;
import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.util.AppProperties;

/**
 * Stand-in for the audit-register service, an outside service that is not here: it logs each
 * audit record that it receives and answers with the service's success code from the properties
 * file.
 */
@WebService(endpointInterface = "ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterServiceImplPortType",
		serviceName = "AuditoryRegisterServiceServices", targetNamespace = "http://services.auditoryregisterservice.digitel.com.ve/")
public class AuditoryRegisterServiceStub implements AuditoryRegisterServiceImplPortType {

	private static Logger logger = BSSIntLogger.getBSSIntLogger(AuditoryRegisterServiceStub.class);

	private final XStream stream = new XStream();

	private final AppProperties properties;

	public AuditoryRegisterServiceStub(AppProperties properties) {
		this.properties = properties;
	}

	@Override
	public AuditoryRegisterResponse executeAuditoryRegister(AuditoryRegisterRequest request) {
		logger.info("Registro de auditoria recibido: " + stream.toXML(request));
		FunctionalMessage message = new FunctionalMessage();
		message.setCode(properties.getProperty("auditoryRegister.sucessful.code"));
		message.setMessage("Auditoria registrada");
		CustomerOrder order = new CustomerOrder();
		order.setFunctionalMessage(message);
		AuditoryRegisterResponse response = new AuditoryRegisterResponse();
		response.setCustomerOrder(order);
		return response;
	}
}
