/*
 * Builds a recharge cancellation request for a remote facade from the request held in a shared
 * context map, sends it through the injected proxy, and turns the reply into a boolean decision
 * plus error entries in that same map. makeDecision reads Key.MOTIVE and Key.REQUEST from the
 * context, and when no motive is present it returns true without any remote call. The beneficiary
 * account with its first payment and card, the selected party roles and an extra motive party are
 * copied into the facade's own types. These share simple class names with the canonical request
 * types and are told apart by package. Every failure outcome, including caught exceptions, writes
 * Key.EXCEPTION plus code and description entries into the context and returns false. Properties,
 * proxy and XStream must be set before makeDecision runs; a missing one raises an exception that
 * ends in the technical-error path.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator;

import com.thoughtworks.xstream.XStream;

import java.rmi.RemoteException;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeRequest;
import ve.com.digitel.anulationrechargefacade.services.AnulationRechargeFacadeResponse;
import ve.com.digitel.anulationrechargefacade.services.CardPM;
import ve.com.digitel.anulationrechargefacade.services.CustomerAccount;
import ve.com.digitel.anulationrechargefacade.services.CustomerOrder;
import ve.com.digitel.anulationrechargefacade.services.Party;
import ve.com.digitel.anulationrechargefacade.services.PartyInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerAccountInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerOrderItem;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.PartyRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.Payment;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;
import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule;
import ve.com.digitel.rechargevalidationcancellation.proxy.AnulationRechargeFacadeProxy;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;
import ve.com.digitel.util.AppPropertiesUser;
import ve.com.digitel.util.Utils;

public class AnulationRechargeDelegator extends AbstractRule implements AppPropertiesUser
{
    private static final long serialVersionUID = -5751873333034337044L;
    /**
     * properties.
     */
    private AppProperties properties;
    /**
     * proxy.
     */
    private AnulationRechargeFacadeProxy proxy;
    
    /**
     * Used only to render the request and the reply as XML for logging; two of the request log
     * calls build that XML whatever the log level, so it is needed on every call that gets past
     * the motive check.
     */
    private XStream stream;
    
    public AnulationRechargeDelegator(String name)
    {
        super(name);
    }
    
    @Autowired
    public void setStream(XStream stream)
    {
        this.stream = stream;
    }
    
    /**
     * @return the properties
     */
    @Override
    public AppProperties getProperties()
    {
        return properties;
    }
    
    /**
     * @param properties the properties to set
     */
    @Override
    public void setProperties(AppProperties properties)
    {
        // Supplies every role name, success code and configured error code and message that
        // makeDecision compares against or writes into the context.
        this.properties = properties;
    }
    
    /**
     * @param proxy the proxy to set
     */
    @Autowired
    public void setProxy(AnulationRechargeFacadeProxy proxy)
    {
        // The only remote call in makeDecision goes through this proxy; a RemoteException from it
        // is mapped to the communication code and message.
        this.proxy = proxy;
    }
    
    public void init()
    {
        // Only logs the class name and sets up no state.
        logger.info(new StringBuilder("Iniciando en contexto ").append(this.getClass().getCanonicalName()).toString());
    }
    
    /*
     * (non-Javadoc)
     * @see
     * ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule
     * #makeDecision(java.util.Map)
     */
    @Override
    protected boolean makeDecision(Map<Key, Object> context)
    {
        logger.info(new StringBuilder("Inicia llamada delegador")
                .append(this.getClass().getCanonicalName()).toString());
        try
        {
            // Variables
            logger.debug("Delegator Anulation");
            // All targets start null and are filled while mapping; facade types are written fully
            // qualified where a canonical class with the same simple name is imported.
            AnulationRechargeFacadeRequest anulationRechargeFacadeRequest = null;
            CustomerOrder customerOrder = null;
            ve.com.digitel.anulationrechargefacade.services.CustomerOrderItem customerOrderItem = null;
            CustomerOrderItem customerOrderItemRequest = null;
            ve.com.digitel.anulationrechargefacade.services.CustomerAccountInteractionRole customerAccountInteractionRole = null;
            CustomerAccount customerAccount = null;
            ve.com.digitel.anulationrechargefacade.services.PartyInteractionRole partyInteractionRole = null;
            ve.com.digitel.canonicalbusinessinteractionobjects.to.PartyInteractionRole partyInteractionRoleRequest = null;
            ve.com.digitel.anulationrechargefacade.services.PartyRole partyRole = null;
            Party party = null;
            Payment paymentRequest = null;
            ve.com.digitel.anulationrechargefacade.services.Payment payment = null;
            CardPM cardPM = null;
            // A missing motive means no cancellation is required, so the rule returns true at
            // once, with no remote call and nothing written to the context. A value of another
            // type throws ClassCastException, which the generic catch turns into the technical
            // error.
            Integer reason = (Integer) context.get(Key.MOTIVE);
            // VALIDATION MOTIVE, this value is not required
            if (reason==null)
            {
                return Boolean.TRUE;
            }
            // Key.REQUEST must hold the canonical request with a customer order; a null anywhere
            // along these getters raises a NullPointerException that ends in the technical-error
            // path.
            RechargeValidationCancellationRequest request = (RechargeValidationCancellationRequest) context
                    .get(Key.REQUEST);
            // Llenado del request
            anulationRechargeFacadeRequest = new AnulationRechargeFacadeRequest();
            customerOrder = new CustomerOrder();
            customerOrder.setId(request.getCustomerOrder().getId());
            customerOrder.setPurchaseOrderNumber(request.getCustomerOrder().getPurchaseOrderNumber());
            // Only the first order item is mapped; an empty item list throws
            // IndexOutOfBoundsException, which is reported as a technical error.
            customerOrderItemRequest = request.getCustomerOrder().getCustomerOrderItem().get(0);
            logger.info("Delegator Anulation 100");
            customerOrderItem = new ve.com.digitel.anulationrechargefacade.services.CustomerOrderItem();
            customerOrderItem.setId(customerOrderItemRequest.getId());
            
            // Only interaction roles whose name equals the constBeneficiary property, ignoring
            // case, are copied. If two roles match, both are added to the item; if none match, the
            // item goes out with no account roles.
            for (CustomerAccountInteractionRole customerAccountInteractionRoleRequest : customerOrderItemRequest
                    .getCustomerAccountInteractionRole())
            {
                if (customerAccountInteractionRoleRequest.getInteractionRole().equalsIgnoreCase(
                        properties.getProperty("constBeneficiary")))
                {
                    customerAccountInteractionRole = new ve.com.digitel.anulationrechargefacade.services.CustomerAccountInteractionRole();
                    customerAccountInteractionRole.setInteractionRole(customerAccountInteractionRoleRequest
                            .getInteractionRole());
                    customerAccount = new CustomerAccount();
                    customerAccount.setId(customerAccountInteractionRoleRequest.getCustomerAccount().getId());
                    // Only the first payment of the beneficiary account is mapped. Amount and date
                    // are copied only when present, so absent values are left unset in the facade
                    // payment, and the date is passed through Utils.toXMLGregorianCalendar first.
                    paymentRequest = customerAccountInteractionRoleRequest.getCustomerAccount().getPayment().get(0);
                    payment = new ve.com.digitel.anulationrechargefacade.services.Payment();
                    if (paymentRequest.getAmount()!=null)
                    {
                        payment.setAmount(paymentRequest.getAmount());
                    }
                    if (paymentRequest.getPaymentDate()!=null)
                    {
                        payment.setPaymentDate(Utils.toXMLGregorianCalendar(paymentRequest.getPaymentDate()));
                    }
                    customerAccount.getPayment().add(payment);
                    // A CardPM is added to the account even when the request payment has none; in
                    // that case it carries neither method type nor card number.
                    cardPM = new CardPM();
                    if (paymentRequest.getCardPM() != null)
                    {
                        cardPM.setPaymentMethodType(paymentRequest.getCardPM().getPaymentMethodType());
                        cardPM.setCardNumber(paymentRequest.getCardPM().getCardNumber());
                    }
                    customerAccount.getCardPM().add(cardPM);
                    customerAccountInteractionRole.setCustomerAccount(customerAccount);
                    customerOrderItem.getCustomerAccountInteractionRole().add(customerAccountInteractionRole);
                }
            }
            // Setean los party
            logger.info("Delegator Anulation 159");
            partyInteractionRole = new PartyInteractionRole();
            partyInteractionRoleRequest = request.getCustomerOrder().getPartyInteractionRole();
            
            // Party roles are kept only when their name matches, ignoring case, one of the
            // TERMINAL_PTF, CHANNEL_PTF, COMMERCE_PTF or INSTITUTION_PTF property values. Each
            // match is copied with just its name and party id, and the others are dropped. A role
            // with a null name throws and is reported as a technical error.
            for (PartyRole partyRoleRequest : partyInteractionRoleRequest.getPartyRole())
            {
                if (partyRoleRequest.getName().equalsIgnoreCase(properties.getProperty("TERMINAL_PTF"))
                        || partyRoleRequest.getName().equalsIgnoreCase(properties.getProperty("CHANNEL_PTF"))
                        || partyRoleRequest.getName().equalsIgnoreCase(properties.getProperty("COMMERCE_PTF"))
                        || partyRoleRequest.getName().equalsIgnoreCase(properties.getProperty("INSTITUTION_PTF")))
                {
                    partyRole = new ve.com.digitel.anulationrechargefacade.services.PartyRole();
                    party = new Party();
                    party.setPartyId(partyRoleRequest.getParty().getPartyId());
                    partyRole.setParty(party);
                    partyRole.setName(partyRoleRequest.getName());
                    partyInteractionRole.getPartyRole().add(partyRole);
                }
            }
            
            logger.info("Delegator Anulation 188");
            
            // After the filtered roles, one more role is always appended with the MOTIVE_PTF
            // property as its name and the context motive as its party id. For example, a motive
            // of 5 travels as a party with id 5.
            partyRole = new ve.com.digitel.anulationrechargefacade.services.PartyRole();
            party = new Party();
            partyRole.setName(properties.getProperty("MOTIVE_PTF"));
            party.setPartyId(reason);
            partyRole.setParty(party);
            partyInteractionRole.getPartyRole().add(partyRole);
            // Exactly one item is attached to the order, and the party roles hang off the order
            // rather than the item.
            customerOrder.getCustomerOrderItem().add(customerOrderItem);
            customerOrder.setPartyInteractionRole(partyInteractionRole);
            anulationRechargeFacadeRequest.setCustomerOrder(customerOrder);
            logger.info("Delegator Anulation 200");
            
            if (logger.isDebugEnabled())
            {
                logger.debug(stream.toXML(anulationRechargeFacadeRequest));
            }
            
            logger.debug("Delegator Anulation 100 " + stream.toXML(anulationRechargeFacadeRequest));
            
            logger.debug("Request Proxy  AnulationRechargeFacade: "
                    + stream.toXML(anulationRechargeFacadeRequest));
            
            // The single remote call; a RemoteException from it goes to the first catch and any
            // other exception to the second.
            AnulationRechargeFacadeResponse anulationRechargeFacadeResponse = proxy
                    .execute(anulationRechargeFacadeRequest);
            
            if (logger.isDebugEnabled())
            {
                // The response XML is logged at info level, but only built when debug is enabled.
                logger.info(stream.toXML(anulationRechargeFacadeResponse));
            }
            
            // Reply checks run in a fixed order: missing order, then error message, then
            // functional message. An error message therefore wins even when a functional message
            // is also present.
            if (anulationRechargeFacadeResponse.getCustomerOrder() != null)
            {
                
                // Error message in the reply: Key.EXCEPTION becomes false, and code, text and
                // trace are copied straight from the reply.
                if (anulationRechargeFacadeResponse.getCustomerOrder().getErrorMessage() != null)
                {
                    
                    // Exceptions
                    context.put(Key.EXCEPTION, Boolean.FALSE);
                    context.put(Key.EXCEPTION_CODE, anulationRechargeFacadeResponse.getCustomerOrder()
                            .getErrorMessage().getCode());
                    context.put(Key.EXCEPTION_DESCRIPTION, anulationRechargeFacadeResponse.getCustomerOrder()
                            .getErrorMessage().getMessage());
                    context.put(Key.EXCEPTION_TRACE, anulationRechargeFacadeResponse.getCustomerOrder()
                            .getErrorMessage().getTrace());
                    
                    logger.info(new StringBuilder("Fin No Exitoso ").append(
                            this.getClass().getCanonicalName()).toString());
                    return Boolean.FALSE;
                }
                else if (anulationRechargeFacadeResponse.getCustomerOrder().getFunctionalMessage() != null)
                {
                    // Success requires a functional code equal, ignoring case, to the
                    // anulationrechargefacade.sucessful.code property. A null code throws here and
                    // ends in the technical catch.
                    if (anulationRechargeFacadeResponse
                            .getCustomerOrder()
                            .getFunctionalMessage()
                            .getCode()
                            .equalsIgnoreCase(
                                    properties.getProperty("anulationrechargefacade.sucessful.code")))
                    {
                        
                        logger.info(new StringBuilder("Fin Exitoso ").append(
                                this.getClass().getCanonicalName()).toString());
                        return Boolean.TRUE;
                    }
                    else
                    {
                        // Exceptions
                        context.put(Key.EXCEPTION, Boolean.TRUE);
                        // Any other functional code sets Key.EXCEPTION to true, the only path here
                        // that does. It records the reply's code, message, cause code and cause
                        // message instead of a trace.
                        context.put(
                                Key.EXCEPTION_CODE,
                                anulationRechargeFacadeResponse.getCustomerOrder().getFunctionalMessage()
                                        .getCode());
                        context.put(Key.EXCEPTION_DESCRIPTION, anulationRechargeFacadeResponse
                                .getCustomerOrder().getFunctionalMessage().getMessage());
                        context.put(Key.EXCEPTION_CAUSE_CODE, anulationRechargeFacadeResponse
                                .getCustomerOrder().getFunctionalMessage().getCauseCode());
                        context.put(Key.EXCEPTION_CAUSE_MESSAGE, anulationRechargeFacadeResponse
                                .getCustomerOrder().getFunctionalMessage().getCauseMessage());
                        
                        logger.info(new StringBuilder("Fin No Exitoso ").append(
                                this.getClass().getCanonicalName()).toString());
                        return Boolean.FALSE;
                    }
                }
                else
                {
                    // Exceptions
                    context.put(Key.EXCEPTION, Boolean.FALSE);
                    // A reply order carrying neither message counts as a technical failure, with
                    // the configured technical code and message and a fixed trace text.
                    context.put(Key.EXCEPTION_CODE,
                            properties.getProperty("rechargeValidationCancellation.technical.code"));
                    context.put(Key.EXCEPTION_DESCRIPTION,
                            properties.getProperty("rechargeValidationCancellation.technical.message"));
                    context.put(Key.EXCEPTION_TRACE,
                            "AnulationRechargeFacadeResponse no cuenta con mensaje funcional o de error");
                    
                    logger.info(new StringBuilder("Fin No Exitoso ").append(
                            this.getClass().getCanonicalName()).toString());
                    return Boolean.FALSE;
                }
                
            }
            else
            {
                // Exceptions
                context.put(Key.EXCEPTION, Boolean.FALSE);
                // A reply with no customer order at all gets the same technical code and message,
                // with a trace naming the missing order.
                context.put(Key.EXCEPTION_CODE,
                        properties.getProperty("rechargeValidationCancellation.technical.code"));
                context.put(Key.EXCEPTION_DESCRIPTION,
                        properties.getProperty("rechargeValidationCancellation.technical.message"));
                context.put(Key.EXCEPTION_TRACE, "AnulationRechargeFacadeResponse no cuenta con CustomerOrder");
                
                logger.info(new StringBuilder("Fin No Exitoso ").append(
                        this.getClass().getCanonicalName()).toString());
                return Boolean.FALSE;
            }
            
        }
        catch (RemoteException RE)
        {
            // RemoteException has to be caught before Exception, its superclass. It maps to the
            // communication code and message, with the exception text as trace.
            logger.info("Error: ", RE);
            // Exceptions
            context.put(Key.EXCEPTION, Boolean.FALSE);
            context.put(Key.EXCEPTION_CODE,
                    properties.getProperty("rechargeValidationCancellation.communication.code"));
            context.put(Key.EXCEPTION_DESCRIPTION,
                    properties.getProperty("rechargeValidationCancellation.communication.message"));
            context.put(Key.EXCEPTION_TRACE, RE.toString());
            return Boolean.FALSE;
        }
        catch (Exception e)
        {
            // Every other exception, including those raised while mapping the request, maps to the
            // technical code and message, so no checked or runtime exception leaves the method.
            logger.info("Error: ", e);
            // Exceptions
            context.put(Key.EXCEPTION, Boolean.FALSE);
            context.put(Key.EXCEPTION_CODE,
                    properties.getProperty("rechargeValidationCancellation.technical.code"));
            context.put(Key.EXCEPTION_DESCRIPTION,
                    properties.getProperty("rechargeValidationCancellation.technical.message"));
            context.put(Key.EXCEPTION_TRACE, e.toString());
            return Boolean.FALSE;
        }
        
    }
    
}
