/*
 * Checks a recharge validation or cancellation request in a fixed order and stops at the first
 * failing rule. On failure it returns false and stores a Spanish explanation in cause; it returns
 * true only when every check passes. The allowed order types and their separator, the beneficiary
 * role name and the four party role names are all read from the injected AppProperties, so
 * setProperties must run before execute. cause is instance state that execute never clears, so
 * after a passing call it still holds the last failure message; read it only right after a false
 * result.
 */
package ve.com.digitel.rechargevalidationcancellation.business;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerAccountInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.PartyRole;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;
import ve.com.digitel.util.AppPropertiesUser;

public class ValidateRequest implements AppPropertiesUser {

	private static final long serialVersionUID = 6925646032049520794L;
	private static Logger 		logger = BSSIntLogger.getBSSIntLogger(ValidateRequest.class);
	private AppProperties 		properties;
	private String 						cause;

	public void init()
	{
		logger.info("Iniciando en contexto " + getClass().getCanonicalName());
	}

	public boolean execute(RechargeValidationCancellationRequest request)
	{
		/*
		 Validar : 
		 		Para el objeto customerOrder un ErrorMessage o FunctionalMessage es requerido.
		 		Para el objeto customerOrder un CustomerOrderType es requerido y debe contener uno de los valores configurados.
				Para el objeto partyInteractionRole se debe encontrar 4 objetos partyRole donde estos deben tener el "name" igual a TERMINAL_PTF, CHANNEL_PTF, COMMERCE_PTF e INSTITUTION_PTF
				El objeto customerAccount del beneficiario debe contener un Payment.
		*/

		if (request.getCustomerOrder().getErrorMessage() == null &&
       request.getCustomerOrder().getFunctionalMessage() == null)
    {
			setCause("Para el objeto customerOrder un ErrorMessage o FunctionalMessage es requerido");
    	// Boolean.FALSE is unboxed to the primitive boolean return type; the same happens at every
    	// other return below.
    	return Boolean.FALSE;
    }

		if (request.getCustomerOrder().getCustomerOrderType() == null)
    {
			setCause("Para el objeto customerOrder un CustomerOrderType es requerido");
    	return Boolean.FALSE;
    }

		// split treats the separator as a regular expression, so characters such as | or . must be
		// escaped in the configuration. Surrounding spaces stay part of each value: with list "A;
		// B" and separator ";", the result is ["A", " B"], and an order type of "B" would not
		// match.
		String constListCustomerOrderType [] = this.properties.getProperty("constListCustomerOrderType").split(this.properties.getProperty("constSeparatorCustomerOrderType"));
		List<String> listCustomerOrderType = Arrays.asList(constListCustomerOrderType);

		// contains uses equals, so this comparison is case-sensitive, unlike the equalsIgnoreCase
		// checks used for roles further down.
		if (!listCustomerOrderType.contains(request.getCustomerOrder().getCustomerOrderType()))
    {
			// This local variable shadows the field. With the allowed values A and B, the stored
			// message ends in "valores : A B ", with a trailing space.
			String cause = "El atributo CustomerOrderType debe contener uno de estos valores : ";
			for(String customerOrderType: listCustomerOrderType)
				cause += customerOrderType + " ";

			setCause(cause);
    	return Boolean.FALSE;
    }

		// Only the first order item is examined, and get(0) throws if the item list is empty, so a
		// request must contain at least one item.
		for (CustomerAccountInteractionRole customerAccountInteractionRole: request.getCustomerOrder().getCustomerOrderItem().get(0).getCustomerAccountInteractionRole())
		{
			// Roles are matched against constBeneficiary without regard to case; a null
			// interactionRole on any entry reached before the match throws a NullPointerException.
			if (customerAccountInteractionRole.getInteractionRole().equalsIgnoreCase(this.properties.getProperty("constBeneficiary")))
			{
				if (customerAccountInteractionRole.getCustomerAccount().getPayment() == null || customerAccountInteractionRole.getCustomerAccount().getPayment().isEmpty())
      		{
					setCause("El objeto CustomerAccount del " + this.properties.getProperty("constBeneficiary") + " debe contener un  payment");
        	return Boolean.FALSE;
      		}
        // Only the first beneficiary entry is checked. If no entry matches, this rule is skipped
        // entirely and validation continues.
        break;
			}
		}

		// Each flag is set when any partyRole name matches its configured value without regard to
		// case. Duplicate roles are harmless, and extra unmatched roles are ignored.
		Boolean channelPTF				= Boolean.FALSE;
		Boolean commercePTF				= Boolean.FALSE;
		Boolean terminalPTF				= Boolean.FALSE;
		Boolean institutionPTF		= Boolean.FALSE;

		// partyInteractionRole and every partyRole name must be non-null, otherwise the loop
		// throws a NullPointerException instead of returning false.
		for(PartyRole partyRole: request.getCustomerOrder().getPartyInteractionRole().getPartyRole())
    {
			if(partyRole.getName().equalsIgnoreCase(this.properties.getProperty("TERMINAL_PTF")))
				terminalPTF = Boolean.TRUE;
			if(partyRole.getName().equalsIgnoreCase(this.properties.getProperty("CHANNEL_PTF")))
				channelPTF = Boolean.TRUE;
			if(partyRole.getName().equalsIgnoreCase(this.properties.getProperty("COMMERCE_PTF")))
				commercePTF = Boolean.TRUE;
			if(partyRole.getName().equalsIgnoreCase(this.properties.getProperty("INSTITUTION_PTF")))
				institutionPTF = Boolean.TRUE;
    }

		// Missing roles are reported in the fixed order terminal, channel, commerce, institution.
		// If only CHANNEL_PTF is present, for example, the message names TERMINAL_PTF, and the
		// other gaps are not reported.
		if(!terminalPTF)
    {
			setCause("Un partyRole con nombre TERMINAL_PTF es requerido");
    	return Boolean.FALSE;
    }
    if(!channelPTF)
    {
			setCause("Un partyRole con nombre CHANNEL_PTF es requerido");
    	return Boolean.FALSE;
    }
    if(!commercePTF)
    {
			setCause("Un partyRole con nombre COMMERCE_PTF es requerido");
    	return Boolean.FALSE;
    }
    if(!institutionPTF)
    {
			setCause("Un partyRole con nombre INSTITUTION_PTF es requerido");
    	return Boolean.FALSE;
    }

    return Boolean.TRUE;
  }

	@Override
  public AppProperties getProperties()
  {
    return this.properties;
  }

	/**
	 * Must be called before execute, since every lookup in execute dereferences this field.
	 */
	@Override
  public void setProperties(AppProperties properties)
  {
		this.properties = properties;
  }

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

}
