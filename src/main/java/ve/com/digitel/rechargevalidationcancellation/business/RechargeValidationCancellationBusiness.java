/*
 * Entry point for processing a recharge validation or cancellation request. execute wraps the
 * request in a new map under Key.REQUEST and passes that map to the injected rules component,
 * logging at debug level before and after. Any exception is logged once here and then passed on to
 * the caller unchanged.
 */
package ve.com.digitel.rechargevalidationcancellation.business;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;
import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractComponent;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;

/**
 * The rules component must be injected through setBusinessRules before execute is called, or
 * execute hits a NullPointerException that the catch block logs and throws on to the caller.
 */
public class RechargeValidationCancellationBusiness implements Serializable
{
	private static final long 	serialVersionUID 	= 7189007686373394884L;
	private static Logger 			logger 						= BSSIntLogger.getBSSIntLogger(RechargeValidationCancellationBusiness.class);
	private AbstractComponent 	businessRules 		= null;

	public RechargeValidationCancellationBusiness() { }

	public void setBusinessRules(AbstractComponent businessRules)
	{
		this.businessRules = businessRules;
	}

	public void init()
	{
		logger.info("Inicializando : " + getClass().getName());
	}

	public void execute(RechargeValidationCancellationRequest request)
	{
		try
		{
			if (logger.isDebugEnabled())
				logger.debug("Iniciando negocio");

			// A fresh map is created on each call, so separate requests do not share context;
			// before the rules run, it holds only the request.
			Map<Key, Object> context = new HashMap<Key, Object>();
			context.put(Key.REQUEST, request);

			this.businessRules.execute(context);

			if (logger.isDebugEnabled())
				logger.debug("Finalizando negocio");
		}
		catch (Exception e)
		{
			logger.error("Error inesperado", e);
			// This compiles without a throws clause because the try block can only throw unchecked
			// exceptions, so the original exception reaches the caller with its type and stack
			// trace intact.
			throw e;
		}
	}
}
