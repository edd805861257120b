/*
 * Exposes the recharge validation and cancellation operation over SOAP. Each incoming request is
 * first checked by the validator and is handed to the business layer only if it passes. The two
 * collaborators arrive through autowired setters that are hidden from the WSDL. main starts a
 * Spring context and publishes this class's bean from it.
 */
package ve.com.digitel.rechargevalidationcancellation.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.Endpoint;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.rechargevalidationcancellation.business.RechargeValidationCancellationBusiness;
import ve.com.digitel.rechargevalidationcancellation.business.ValidateRequest;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;

/**
 * The service's endpoint: validates each request and hands the valid ones to the business rules.
 */
@WebService(serviceName = "RechargeValidationCancellationService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public class RechargeValidationCancellationService
{
	private static Logger 											logger 		= BSSIntLogger.getBSSIntLogger(RechargeValidationCancellationService.class);
	private ValidateRequest 										validateRequest;
	private RechargeValidationCancellationBusiness 	business;

	/**
	 * Excluded from the web service so the setter is not published as an operation, while Spring
	 * can still inject it.
	 */
	@Autowired
	@WebMethod(exclude = true)
	public void setValidateRequest(ValidateRequest validateRequest)
	{
		this.validateRequest = validateRequest;
	}

	@Autowired
	@WebMethod(exclude = true)
	public void setBusiness(RechargeValidationCancellationBusiness business)
	{
		this.business = business;
	}

	@WebMethod
	public void execute(@WebParam(name = "rechargeValidationCancellationRequest") RechargeValidationCancellationRequest request)
	{
		// A rejected request is logged with the validator's cause and dropped; since the operation
		// returns nothing, the caller gets a normal empty reply rather than a fault.
		if (!validateRequest.execute(request))
		{
			logger.error("Request invalido: " + validateRequest.getCause());
			return;
		}
		business.execute(request);
	}

	/**
	 * Carga el contexto de Spring y publica el servicio en la direccion configurada.
	 */
	public static void main(String[] args)
	{
		// The published instance is taken from this context, so its setters have already been
		// called when requests start arriving.
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		String address = context.getBean(AppProperties.class).getProperty("rechargeValidationCancellation.address");
		Endpoint.publish(address, context.getBean(RechargeValidationCancellationService.class));
		logger.info("Servicio publicado en " + address);
	}
}
