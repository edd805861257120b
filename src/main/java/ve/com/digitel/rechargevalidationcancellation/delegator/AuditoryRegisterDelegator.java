/*
 * Sends an audit record of the recharge cancellation to a remote audit service and turns its reply
 * into the rule's boolean decision. makeDecision reads Key.REQUEST and Key.STATUS from the shared
 * context. It copies the order id, purchase number, status and every account interaction role of
 * the first order item into the audit service's own types, adding payment data only for the
 * beneficiary role. One remote call is made through the injected proxy, and the reply is judged
 * the same way as in AnulationRechargeDelegator. Success returns true; every other outcome, caught
 * exceptions included, writes Key.EXCEPTION plus code and description entries into the context and
 * returns false.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator;

import com.thoughtworks.xstream.XStream;

import java.rmi.RemoteException;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterRequest;
import ve.com.digitel.auditoryregisterservice.services.AuditoryRegisterResponse;
import ve.com.digitel.auditoryregisterservice.services.CardPM;
import ve.com.digitel.auditoryregisterservice.services.CustomerAccount;
import ve.com.digitel.auditoryregisterservice.services.CustomerOrder;
import ve.com.digitel.auditoryregisterservice.services.CustomerOrderItem;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerAccountInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.Payment;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;
import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule;
import ve.com.digitel.rechargevalidationcancellation.proxy.AuditoryRegisterProxy;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;
import ve.com.digitel.util.AppPropertiesUser;
import ve.com.digitel.util.Utils;

public class AuditoryRegisterDelegator extends AbstractRule implements AppPropertiesUser
{
    private static final long serialVersionUID = -2628806993919130939L;
    
    /**
     * proxy.
     */
    private AuditoryRegisterProxy proxy;
    /**
     * properties.
     */
    private AppProperties properties;
    
    /**
     * Used only to render request and reply as XML for debug logs; every use is guarded by
     * isDebugEnabled.
     */
    private XStream stream;
    
    /**
     * Crea una nueva instancia de AuditoryRegisterDelegator. Constructor de la clase AuditoryRegisterDelegator
     */
    public AuditoryRegisterDelegator(String name)
    {
        super(name);
    }
    
    @Autowired
    public void setStream(XStream stream)
    {
        this.stream = stream;
    }
    
    @Override
    public AppProperties getProperties()
    {
        return properties;
    }
    
    @Override
    public void setProperties(AppProperties properties)
    {
        this.properties = properties;
    }
    
    /**
     * Permite setear proxy.
     * @param proxy el proxy a asignar
     */
    @Autowired
    public void setProxy(AuditoryRegisterProxy proxy)
    {
        // Carries the single remote call in makeDecision; a RemoteException from it is mapped to
        // the communication code and message.
        this.proxy = proxy;
    }
    
    public void init()
    {
        // Only logs the class name and sets up no state.
        logger.info(new StringBuilder("Iniciando en contexto ").append(this.getClass().getCanonicalName()).toString());
    }
    
    /*
     * (non-Javadoc)
     * @see ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule#makeDecision(java.util.Map)
     */
    @Override
    protected boolean makeDecision(Map<Key, Object> context)
    {
        logger.info(new StringBuilder("Inicia llamada delegador ")
                .append(this.getClass().getCanonicalName()).toString());
        
        // Becomes true only when a beneficiary role has a first payment with a CardPM, and decides
        // whether the order item is attached to the audit order at all.
        Boolean updateComplete = Boolean.FALSE;
        try
        {
            System.out.println("Delegator Auditory");
            
            // Variables
            RechargeValidationCancellationRequest request = (RechargeValidationCancellationRequest) context
                    .get(Key.REQUEST);
            AuditoryRegisterRequest auditoryRegisterRequest = null;
            CustomerOrder customerOrder = null;
            CustomerOrderItem customerOrderItem = null;
            ve.com.digitel.auditoryregisterservice.services.CustomerAccountInteractionRole customerAccountInteractionRole = null;
            CustomerAccount customerAccount = null;
            ve.com.digitel.auditoryregisterservice.services.Payment payment = null;
            CardPM cardPM = null;
            Payment paymentRequest = null;
            
            if (logger.isDebugEnabled())
            {
                logger.debug(new StringBuilder("Resquest: ").append(stream.toXML(request)).toString());
            }
            
            // A value of another type throws ClassCastException here, reported as a technical
            // error.
            Integer status = (Integer) context.get(Key.STATUS);
            auditoryRegisterRequest = new AuditoryRegisterRequest();
            customerOrder = new CustomerOrder();
            customerOrder.setId(request.getCustomerOrder().getId());
            customerOrder.setPurchaseOrderNumber(request.getCustomerOrder().getPurchaseOrderNumber());
            // String.valueOf turns a status of 2 into "2" and a missing status into the text
            // "null".
            customerOrder.setCustomerOrderStatus(String.valueOf(status));
            
            customerOrderItem = new CustomerOrderItem();
            // Only the first order item is used; an empty item list throws and is reported as a
            // technical error.
            customerOrderItem.setId(request.getCustomerOrder().getCustomerOrderItem().get(0).getId());
            
            // Every account interaction role is copied with its role name and account id, not only
            // the beneficiary, but only the beneficiary role can carry payment data.
            for (CustomerAccountInteractionRole customerAccountInteractionRoleRequest : request
                    .getCustomerOrder().getCustomerOrderItem().get(0).getCustomerAccountInteractionRole())
            {
                customerAccountInteractionRole = new ve.com.digitel.auditoryregisterservice.services.CustomerAccountInteractionRole();
                customerAccountInteractionRole.setInteractionRole(customerAccountInteractionRoleRequest
                        .getInteractionRole());
                customerAccount = new CustomerAccount();
                
                customerAccount.setId(customerAccountInteractionRoleRequest.getCustomerAccount().getId());
                // The beneficiary role is found by a case-insensitive match with the
                // constBeneficiary property; a role with a null name throws here.
                if (customerAccountInteractionRoleRequest.getInteractionRole().equalsIgnoreCase(
                        properties.getProperty("constBeneficiary")))
                {
                    // Only the first payment is read. An empty payment list throws, while a null
                    // first element is skipped by the check below.
                    paymentRequest = customerAccountInteractionRoleRequest.getCustomerAccount().getPayment()
                            .get(0);
                    if (paymentRequest != null)
                    {
                        // A payment without CardPM is neither copied nor counted toward
                        // updateComplete. Otherwise amount, date and confirmation number are each
                        // copied only when present.
                        if (paymentRequest.getCardPM() != null)
                        {
                            // Solo se actualizaran los datos donde se traslada los fondos
                            updateComplete = Boolean.TRUE;
                            payment = new ve.com.digitel.auditoryregisterservice.services.Payment();
                            if (paymentRequest.getAmount() != null)
                            {
                                payment.setAmount(paymentRequest.getAmount());
                            }
                            if (paymentRequest.getPaymentDate() != null)
                            {
                                payment.setPaymentDate(Utils.toXMLGregorianCalendar(paymentRequest
                                        .getPaymentDate()));
                            }
                            if (paymentRequest.getConfirmationNumber() != null)
                            {
                                payment.setConfirmationNumber(paymentRequest.getConfirmationNumber());
                            }
                            // Here the card is nested inside the payment, carrying method type,
                            // card number and the IdCardHolderName value.
                            cardPM = new CardPM();
                            cardPM.setPaymentMethodType(paymentRequest.getCardPM().getPaymentMethodType());
                            cardPM.setCardNumber(paymentRequest.getCardPM().getCardNumber());
                            cardPM.setIdCardHolderName(paymentRequest.getCardPM().getIdCardHolderName());
                            payment.setCardPM(cardPM);
                            
                            customerAccount.getPayment().add(payment);
                        }
                    }
                }
                // Each role is added to the item whether or not a payment was attached, so
                // non-beneficiary roles reach the service with just their account id.
                customerAccountInteractionRole.setCustomerAccount(customerAccount);
                
                customerOrderItem.getCustomerAccountInteractionRole().add(customerAccountInteractionRole);
            }
            
            // Without a beneficiary card payment the item, and every role in it, is left out, and
            // the audit request carries only order id, purchase number and status. Example:
            // beneficiary plus one other role, beneficiary paying by card, sends one item with
            // both roles; the same roles with no CardPM send no item.
            if (updateComplete)
            {
                customerOrder.getCustomerOrderItem().add(customerOrderItem);
            }
            
            auditoryRegisterRequest.setCustomerOrder(customerOrder);
            
            if (logger.isDebugEnabled())
            {
                logger.debug(stream.toXML(auditoryRegisterRequest));
            }
            
            // The single remote call; a RemoteException goes to the communication catch and
            // anything else to the technical one.
            AuditoryRegisterResponse auditoryRegisterResponse = proxy.execute(auditoryRegisterRequest);
            
            if (logger.isDebugEnabled())
            {
                logger.debug(stream.toXML(auditoryRegisterResponse));
            }
            
            // The reply is checked in order: missing order, then error message, then functional
            // message, so an error message takes precedence over a functional one.
            if (auditoryRegisterResponse.getCustomerOrder() != null)
            {
                
                // Error message in the reply: Key.EXCEPTION becomes false, and code, text and
                // trace are copied from the reply.
                if (auditoryRegisterResponse.getCustomerOrder().getErrorMessage() != null)
                {
                    
                    // Exceptions
                    context.put(Key.EXCEPTION, Boolean.FALSE);
                    context.put(Key.EXCEPTION_CODE, auditoryRegisterResponse.getCustomerOrder()
                            .getErrorMessage().getCode());
                    context.put(Key.EXCEPTION_DESCRIPTION, auditoryRegisterResponse.getCustomerOrder()
                            .getErrorMessage().getMessage());
                    context.put(Key.EXCEPTION_TRACE, auditoryRegisterResponse.getCustomerOrder()
                            .getErrorMessage().getTrace());
                    
                    logger.info(new StringBuilder("Fin No Exitoso ").append(
                            this.getClass().getCanonicalName()).toString());
                    return Boolean.FALSE;
                }
                else if (auditoryRegisterResponse.getCustomerOrder().getFunctionalMessage() != null)
                {
                    // Success requires the functional code to equal the
                    // auditoryRegister.sucessful.code property, ignoring case. A null code throws
                    // and is reported as a technical error.
                    if (auditoryRegisterResponse
                            .getCustomerOrder()
                            .getFunctionalMessage()
                            .getCode()
                            .equalsIgnoreCase(
                                    properties.getProperty("auditoryRegister.sucessful.code")))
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
                        // that does. It stores code, message, cause code and cause message in
                        // place of a trace.
                        context.put(Key.EXCEPTION_CODE, auditoryRegisterResponse.getCustomerOrder()
                                .getFunctionalMessage().getCode());
                        context.put(Key.EXCEPTION_DESCRIPTION, auditoryRegisterResponse.getCustomerOrder()
                                .getFunctionalMessage().getMessage());
                        context.put(Key.EXCEPTION_CAUSE_CODE, auditoryRegisterResponse.getCustomerOrder()
                                .getFunctionalMessage().getCauseCode());
                        context.put(Key.EXCEPTION_CAUSE_MESSAGE, auditoryRegisterResponse.getCustomerOrder()
                                .getFunctionalMessage().getCauseMessage());
                        
                        logger.info(new StringBuilder("Fin No Exitoso ").append(
                                this.getClass().getCanonicalName()).toString());
                        return Boolean.FALSE;
                    }
                }
                else
                {
                    // Exceptions
                    context.put(Key.EXCEPTION, Boolean.FALSE);
                    // A reply order with neither message is treated as a technical failure, with
                    // configured code and message and a fixed trace text.
                    context.put(Key.EXCEPTION_CODE,
                            properties.getProperty("rechargeValidationCancellation.technical.code"));
                    context.put(Key.EXCEPTION_DESCRIPTION,
                            properties.getProperty("rechargeValidationCancellation.technical.message"));
                    context.put(Key.EXCEPTION_TRACE,
                            "AuditoryRegisterResponse no cuenta con mensaje funcional o de error");
                    
                    logger.info(new StringBuilder("Fin No Exitoso ").append(
                            this.getClass().getCanonicalName()).toString());
                    return Boolean.FALSE;
                }
                
            }
            else
            {
                // Exceptions
                context.put(Key.EXCEPTION, Boolean.FALSE);
                // A reply without a customer order gets the technical code and message, with a
                // trace naming the missing order.
                context.put(Key.EXCEPTION_CODE,
                        properties.getProperty("rechargeValidationCancellation.technical.code"));
                context.put(Key.EXCEPTION_DESCRIPTION,
                        properties.getProperty("rechargeValidationCancellation.technical.message"));
                context.put(Key.EXCEPTION_TRACE, "AuditoryRegisterResponse no cuenta con CustomerOrder");
                
                logger.info(new StringBuilder("Fin No Exitoso ").append(
                        this.getClass().getCanonicalName()).toString());
                return Boolean.FALSE;
            }
            
        }
        catch (RemoteException RE)
        {
            // Caught before Exception, its superclass; maps to the communication code and message,
            // with the exception text as trace.
            logger.error("Error: ", RE);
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
            // Any other exception, including failures while building the request, maps to the
            // technical code and message, so the method reports errors only through the context
            // and its false result.
            logger.error("Error: ", e);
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
