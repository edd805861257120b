/*
 * Sends a notification about a recharge validation cancellation by copying the incoming canonical
 * request into the notification service's own classes and passing the result to
 * NotificationSenderProxy. doExecute reads the request and an optional Key.NOTIFICATION flag from
 * the shared context map; GetStatusAndReasonDelegator fills that flag from its stored procedure
 * response. Sending is skipped unless the flag is absent, null or equal to the NOTIFICATION_OK
 * property. The method copies the order identifiers and the first order item with its account
 * roles, attaches either a functional message (rewritten from a cancel template for configured
 * services) or an error message, calls the proxy and logs the acknowledgement. The properties,
 * proxy and XStream must be set before doExecute runs, and any exception inside it is logged, not
 * thrown.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator;

import com.thoughtworks.xstream.XStream;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerAccountInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.Payment;
import ve.com.digitel.notificationsender.services.CardPM;
import ve.com.digitel.notificationsender.services.CustomerAccount;
import ve.com.digitel.notificationsender.services.CustomerOrder;
import ve.com.digitel.notificationsender.services.CustomerOrderItem;
import ve.com.digitel.notificationsender.services.ErrorMessage;
import ve.com.digitel.notificationsender.services.FunctionalMessage;
import ve.com.digitel.notificationsender.services.NotificationSenderRequest;
import ve.com.digitel.notificationsender.services.NotificationSenderResponseACK;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;
import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractAction;
import ve.com.digitel.rechargevalidationcancellation.proxy.NotificationSenderProxy;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;
import ve.com.digitel.util.AppPropertiesUser;

/**
 * Action whose doExecute receives the context map keyed by Key; as an AppPropertiesUser it reads
 * every constant, token and expected code from the injected AppProperties instead of hard-coding
 * them.
 */
public class NotificationSenderDelegator extends
		AbstractAction implements AppPropertiesUser {

	/**
	 * Identificador unico de version
	 */
	private static final long serialVersionUID = -8538342699684599684L;

	/**
	 * Permite el acceso a las propiedades de la configuración.
	 */
	private AppProperties  properties;
	
    /**
     * Recibe objeto con estructuras propias del proxy de NotificationSender.
     */
	private NotificationSenderProxy proxy;
	
	/**
	 * Instancia del procesador de XML.
	 */
	private XStream stream;
	
	/**
	 * Contructor de la clase.
	 * 
	 * @param name Nombre del contexto.
	 */
	public NotificationSenderDelegator(final String name) {
		// The name is passed unchanged to AbstractAction.
		super(name);
	}
	
    /**
     * Establece la instancia del procesador de XML.
     * 
     * @param stream Instancia del procesador de XML.
     */
    @Autowired
    public void setStream(final XStream stream) {
        this.stream = stream;
    }
	

    /**
     * Obtiene y Estable el acceso a las propiedades de la configuración.
     * 
     * @return properties Instancia de acceso a las propiedades.
     */
	@Override
	public AppProperties getProperties() {
		return properties;
	}

	/**
	 * Obtiene y Estable el acceso a las propiedades de la configuración.
	 * 
	 * @param properties Instancia de acceso a las propiedades.
	 */
	@Override
	public void setProperties(AppProperties properties) {
		this.properties = properties;
	}

	/**
	 * Estable el proxy.
	 * 
	 * @param proxy Objeto con estructuras propias del proxy de NotificationSender.
	 */
    @Autowired
    public void setProxy(final NotificationSenderProxy proxy){
    	this.proxy = proxy;
    }
	
    /**
     * Inicialización de la Clase.
     */
    public void init(){
	logger.info("Iniciando en contexto " + this.getClass().getCanonicalName());
    }
        
    /*
     * (non-Javadoc)
     * 
     * @see ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractAction#doExecute(java.util.Map)
     */
    @Override
    protected void doExecute(final Map<Key, Object> context) {
    	
		logger.info("Inicia llamada delegador " + this.getClass().getCanonicalName());
		System.out.println("Delegator Notification");
        // Anything thrown from here on, whether from a missing part of the request, a bad property
        // or the proxy call, reaches only the final catch, which logs it, so a failed notification
        // never ends the caller's flow.
        try {
                // recupera del contexto los objetos para ser utilizados
                final RechargeValidationCancellationRequest request =
                        (RechargeValidationCancellationRequest) context.get(Key.REQUEST);
                
                // Sends when no earlier step set a notification flag, or when the flag equals
                // NOTIFICATION_OK ignoring case; for example, with NOTIFICATION_OK set to S, both
                // S and s send, while N returns at the else branch without sending.
                if(!context.containsKey(Key.NOTIFICATION) || context.get(Key.NOTIFICATION) == null
                		|| context.get(Key.NOTIFICATION).toString().equalsIgnoreCase(properties.getProperty("NOTIFICATION_OK"))){

	                // The notification service has its own classes for the same concepts, so every
	                // field is copied by hand from the canonical request objects.
	                NotificationSenderRequest notificationSenderRequest = new NotificationSenderRequest();
	                
	                CustomerOrder customerOrder = new CustomerOrder();
	                customerOrder.setId(request.getCustomerOrder().getId());
	                customerOrder.setPurchaseOrderNumber(request.getCustomerOrder().getPurchaseOrderNumber());
	                customerOrder.setCustomerOrderType(request.getCustomerOrder().getCustomerOrderType());
	                
	                CustomerOrderItem customerOrderItem = new CustomerOrderItem();
	                
	                // Only the first order item is read and sent; any further items in the request
	                // are not copied.
	                ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerOrderItem 
	                	customerOrderItemRequest = request.getCustomerOrder().getCustomerOrderItem().get(0);
	                
	                customerOrderItem.setId(customerOrderItemRequest.getId());
	                
	                // Creates one notification role for each role in the request, in the same
	                // order; each gets the role name and the account id, and only beneficiary
	                // roles also carry a payment.
	                for(CustomerAccountInteractionRole customerAccountInteractionRoleRequest:
	                	customerOrderItemRequest.getCustomerAccountInteractionRole()){
	                	
	                	ve.com.digitel.notificationsender.services.CustomerAccountInteractionRole
	                		customerAccountInteractionRole = new ve.com.digitel.notificationsender.services.
	                		CustomerAccountInteractionRole();
	                	
	                	customerAccountInteractionRole.setInteractionRole(
	                			customerAccountInteractionRoleRequest.getInteractionRole());
	                	
	                	CustomerAccount customerAccount = new CustomerAccount();
	                	customerAccount.setId(customerAccountInteractionRoleRequest.getCustomerAccount().getId());
	                	
	                	// The role is compared with the constBeneficiary property ignoring case,
	                	// so BENEFICIARY and beneficiary both match.
	                	if(customerAccountInteractionRoleRequest.getInteractionRole().
	                			equalsIgnoreCase(properties.getProperty("constBeneficiary"))){
	                		// Only the first payment of the beneficiary account is copied.
	                		Payment paymentRequest = customerAccountInteractionRoleRequest.getCustomerAccount().
	                			getPayment().get(0); 
	                		
	                		ve.com.digitel.notificationsender.services.Payment payment = 
	                			new ve.com.digitel.notificationsender.services.Payment();
	                		
	                		// The id and the amount are set only when present, so missing values
	                		// keep the notification Payment's defaults.
	                		if(paymentRequest.getId()!=null)
	                			payment.setId(paymentRequest.getId());
	                		
	                		if(paymentRequest.getAmount()!=null)
	                			payment.setAmount(paymentRequest.getAmount());
	                		
	                		if(paymentRequest.getCardPM()!=null)
	                		{
	                			CardPM cardPM = new CardPM();
	                			cardPM.setPaymentMethodType(paymentRequest.getCardPM().getPaymentMethodType());
	                			cardPM.setCardNumber(paymentRequest.getCardPM().getCardNumber());
	                			payment.setCardPM(cardPM);
	                		}
	                		else
	                		{
	                			// When the request has no card data, a CardPM with empty method
	                			// type and number is still attached, so every beneficiary payment
	                			// sent carries a CardPM.
	                			CardPM cardPM = new CardPM();
	                			cardPM.setPaymentMethodType("");
	                			cardPM.setCardNumber("");
	                			payment.setCardPM(cardPM);
	                		}
	                		
	                		customerAccount.getPayment().add(payment);
	                	}
	                	
	                	customerAccountInteractionRole.setCustomerAccount(customerAccount);
	                	
	                	customerOrderItem.getCustomerAccountInteractionRole().add(customerAccountInteractionRole);
	                }
	                
	                // The built order always holds exactly one item, matching the single item read
	                // from the request.
	                customerOrder.getCustomerOrderItem().add(customerOrderItem);
	                
	                // se verifica el tipo de mensaje que se enviara de acuerdo al contexto
	                if (context.containsKey(Key.EXCEPTION)) {
	                        // The flag chooses what gets logged: true entries carry a cause code
	                        // and message, as GetStatusAndReasonDelegator sets when its procedure
	                        // reports an error, while false entries carry the exception trace from
	                        // a caught failure.
	                        if ((Boolean) context.get(Key.EXCEPTION)) {
	                                logger.error(
	                                        context.get(Key.EXCEPTION_CODE) + "|"
	                                        + context.get(Key.EXCEPTION_DESCRIPTION) + "|"
	                                        + context.get(Key.EXCEPTION_CAUSE_CODE) + "|"
	                                        + context.get(Key.EXCEPTION_CAUSE_MESSAGE));
	                        } else {
	                                logger.error(
	                                        context.get(Key.EXCEPTION_CODE) + "|"
	                                        + context.get(Key.EXCEPTION_DESCRIPTION) + "|"
	                                        + context.get(Key.EXCEPTION_TRACE));
	                        }
	                        
	                        // Also logs the request's own message, preferring the functional
	                        // message over the error message when both are present.
	                        if (request.getCustomerOrder().getFunctionalMessage() != null) {
	                                logger.error(
	                                        request.getCustomerOrder().getFunctionalMessage().getCode() + "|"
	                                        + request.getCustomerOrder().getFunctionalMessage().getMessage() + "|"
	                                        + request.getCustomerOrder().getFunctionalMessage().getCauseCode() + "|"
	                                        + request.getCustomerOrder().getFunctionalMessage().getCauseMessage());
	                        } else if (request.getCustomerOrder().getErrorMessage() != null) {
	                                logger.error(
	                                        request.getCustomerOrder().getErrorMessage().getCode() + "|"
	                                        + request.getCustomerOrder().getErrorMessage().getMessage() + "|"
	                                        + request.getCustomerOrder().getErrorMessage().getTrace());
	                        }
	                }
	
	                // The notification carries at most one of the two messages; the functional
	                // message wins when the request has both.
	                if (request.getCustomerOrder().getFunctionalMessage() != null) {
	                		FunctionalMessage functionalMessage = new FunctionalMessage();
	                		
	                		// String.split treats the separator property as a regular expression,
	                		// so a separator such as | must be written escaped in the
	                		// configuration to split the list literally.
	                		String[] constListServicesCodesForNotification =
	                    			properties.getProperty("constListServicesCodesForNotification").
                    					split(properties.getProperty("constSeparatorServicesCodesForNotification"));

	                		List<String> listServicesCodesForNotification =
	                				Arrays.asList(constListServicesCodesForNotification);
                    	    
                    	    // Stays empty unless the cause code is long enough to hold a service
                    	    // code.
                    	    String serviceCode= "";
                    	    // The service code is the first ten characters of the cause code; for
                    	    // example, ABCDE12345-77 gives ABCDE12345, while a nine-character
                    	    // cause code leaves serviceCode empty.
                    	    if(request.getCustomerOrder().getFunctionalMessage().getCauseCode() != null && 
                    	    		request.getCustomerOrder().getFunctionalMessage().getCauseCode().length() >= 10)
                    	    	serviceCode = request.getCustomerOrder().getFunctionalMessage().getCauseCode().
                    	    		substring(0,10); //obteniendo el código del servicio que falló
                    	    
                    	    // Exact, case-sensitive match against the configured list of service
                    	    // codes whose failure calls for a cancel message with the bank's
                    	    // confirmation number.
                    	    if(listServicesCodesForNotification.contains(serviceCode))
                    	    {
                    	    	if (logger.isDebugEnabled()) {
                                    logger.debug("El servicio fue invocado por falla en el PMPostAuthorizationValidation, "
                            				+ "se debe notificar el transaction_id y confirmation_number al banco.");
            	                }
                    	    	
                    	    	// The template is used only when the first role of the first item
                    	    	// has a first payment with a confirmation number; otherwise the
                    	    	// request's message is forwarded as it is.
                    	    	if(request.getCustomerOrder().getCustomerOrderItem().get(0).
                    	    			getCustomerAccountInteractionRole().get(0) != null &&
                    					request.getCustomerOrder().getCustomerOrderItem().get(0).
                    						getCustomerAccountInteractionRole().get(0).
						                    getCustomerAccount().getPayment().get(0) != null &&
                    					request.getCustomerOrder().getCustomerOrderItem().get(0).
                    						getCustomerAccountInteractionRole().get(0).
                    							getCustomerAccount().getPayment().get(0).getConfirmationNumber()!= null)
                    	    	{
                    	    		// Fills the constMessageCancelStructure template by replacing
                    	    		// the first match of the CN token with the confirmation number
                    	    		// and then the first match of the PON token with the purchase
                    	    		// order number; both tokens are regular expressions, and a $
                    	    		// or \ in the inserted values is read as a replacement symbol.
                    	    		functionalMessage.setMessage(properties.getProperty("constMessageCancelStructure").
                    	    			replaceFirst(properties.getProperty("constMessageCancelCNToken"), 
                    	    				request.getCustomerOrder().getCustomerOrderItem().get(0).
                    	    					getCustomerAccountInteractionRole().get(0).
                    	    						getCustomerAccount().getPayment().get(0).
                    	    							getConfirmationNumber().toString()).
                    	    			replaceFirst(properties.getProperty("constMessageCancelPonToken"), 
                	    					request.getCustomerOrder().getPurchaseOrderNumber()));
                    	    		
                    	    		if (logger.isDebugEnabled()) {
                                        logger.debug("Mapeo del functional message hacia el NotificationSender: "+
                    							functionalMessage.getMessage());
            		                }
                    	    	}
                    	    	else
                    	    	{
                    	    		// Fallback when the confirmation number is not available: the
                    	    		// original functional message text is sent.
                    	    		functionalMessage.setMessage(request.getCustomerOrder().
                    	    				getFunctionalMessage().getMessage());
                    	    	}
                    	    }
                    	    else
                    	    {
                    	    	// Services not in the list get the original functional message
                    	    	// text unchanged.
                    	    	functionalMessage.setMessage(request.getCustomerOrder().
                	    				getFunctionalMessage().getMessage());
                    	    }
                										
	                		// The code, cause code and cause message are always copied from the
	                		// request, whichever message text was chosen above.
	                		functionalMessage.
	                			setCode(request.getCustomerOrder().getFunctionalMessage().getCode());
	                		
	                		functionalMessage.
		                	setCauseCode(request.getCustomerOrder().getFunctionalMessage().getCauseCode());
	                		functionalMessage.
		                	setCauseMessage(request.getCustomerOrder().getFunctionalMessage().getCauseMessage());
	                		
	                		// The notification order holds the functional message; when the
	                		// template was applied, the log line below still shows the request's
	                		// original text, not the rewritten one.
	                		customerOrder.setFunctionalMessage(functionalMessage);
	                		
	                        logger.error(
	                                request.getCustomerOrder().getFunctionalMessage().getCode() + "|"
	                                + request.getCustomerOrder().getFunctionalMessage().getMessage() + "|"
	                                + request.getCustomerOrder().getFunctionalMessage().getCauseCode() + "|"
	                                + request.getCustomerOrder().getFunctionalMessage().getCauseMessage());
	                } else if (request.getCustomerOrder().getErrorMessage() != null) {
	                		// With no functional message, the request's error code, message and
	                		// trace are forwarded field by field.
	                		ErrorMessage errorMessage = new ErrorMessage();
	                		
	                		errorMessage.
	                			setCode(request.getCustomerOrder().getErrorMessage().getCode());
	                		errorMessage.
                				setMessage(request.getCustomerOrder().getErrorMessage().getMessage());
	                		errorMessage.
                				setTrace(request.getCustomerOrder().getErrorMessage().getTrace());
	                		
	                		customerOrder.setErrorMessage(errorMessage);
	                		
	                        logger.error(
	                                request.getCustomerOrder().getErrorMessage().getCode() + "|"
	                                + request.getCustomerOrder().getErrorMessage().getMessage() + "|"
	                                + request.getCustomerOrder().getErrorMessage().getTrace());
	                }
		                // If the request had neither message, the order is sent with no message
		                // attached.
		                notificationSenderRequest.setCustomerOrder(customerOrder);
	
		                // XStream turns the whole request into XML only when debug logging is
		                // enabled, so normal runs avoid the serialization cost.
		                if (logger.isDebugEnabled()) {
		                        logger.debug(stream.toXML(notificationSenderRequest));
		                }
		
		                // llamada a proxy para realizar el envio de la solicitud
		                final NotificationSenderResponseACK ack =
		                        proxy.execute(notificationSenderRequest);
		
		                // mostrar xml equivalente al objeto obtenido para verificar datos obtenidos
		                if (logger.isDebugEnabled()) {
		                        logger.debug(stream.toXML(ack));
		                }
		
		                // se verifica respuesta obtenida, con el fin de saber si hay errores
		                if (ack.getCustomerOrder() != null) {
		                        // An error message in the acknowledgement is only logged; it does
		                        // not change the outcome of this action.
		                        if (ack.getCustomerOrder().getErrorMessage() != null) {
		                                logger.error("Error ocurrido en la notificacion | "
		                                        + ack.getCustomerOrder().getErrorMessage().getCode()
		                                        + " | "
		                                        + ack.getCustomerOrder().getErrorMessage().getMessage()
		                                        + " | "
		                                        + ack.getCustomerOrder().getErrorMessage().getTrace());
		                        }
		
		                        // The functional message is checked independently, so an
		                        // acknowledgement can log both an error and a functional result.
		                        if (ack.getCustomerOrder().getFunctionalMessage() != null) {
		
		                                // Success means the returned code equals the
		                                // notificationSender.sucessful.code property ignoring
		                                // case; any other code is logged as a functional failure
		                                // with its cause.
		                                if (ack.getCustomerOrder().getFunctionalMessage().getCode()
			                                .equalsIgnoreCase(
			                                		properties.getProperty(
			                                                "notificationSender.sucessful.code"))){
			                                logger.error("Mensaje enviado exitosamente a notificacion");
			                        } else {
			                                logger.error("Error funcional ocurrido en la notificacion | "
			                                        + ack.getCustomerOrder().getFunctionalMessage().getCode()
			                                        + " | "
			                                        + ack.getCustomerOrder().getFunctionalMessage().getMessage()
			                                        + " | "
			                                        + ack.getCustomerOrder().getFunctionalMessage().getCauseCode()
			                                        + " | "
			                                        + ack.getCustomerOrder().getFunctionalMessage().
			                                        getCauseMessage());
			                        }
		                        } else {
		                                // The acknowledgement has an order but no functional
		                                // message to confirm delivery.
		                                logger.error("No se tiene respuesta valida de notificacion");
		                        }
		                } else {
		                        // The proxy returned an acknowledgement without a customer order,
		                        // so the outcome cannot be read.
		                        logger.error("No se tiene respuesta valida de notificacion");
		                }
                	} else {
                		// Skip path for a context flag that does not allow notification; nothing
                		// is sent, and apart from the opening log line nothing is logged.
                		return;
                	}
        } catch (Exception e) {
                // Catches every exception, so the caller gets no sign of failure other than this
                // log entry.
                logger.error("No se a logrado enviar la notificacion ", e);
        }
    }
}
