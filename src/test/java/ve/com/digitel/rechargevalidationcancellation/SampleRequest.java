/*
 * Builds a complete validation-cancellation request for the tests: one item whose beneficiary
 * account holds one card payment, four named party roles, and a functional message whose code the
 * caller chooses. Each call returns new objects, so a test can alter or strip parts without
 * affecting others.
 */
package ve.com.digitel.rechargevalidationcancellation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import ve.com.digitel.canonicalbusinessinteractionobjects.to.CardPM;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerAccount;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerAccountInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerOrder;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerOrderItem;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.FunctionalMessage;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.Party;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.PartyInteractionRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.PartyRole;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.Payment;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;

/**
 * A valid request: a prepaid recharge whose card payment failed, with the four party roles.
 */
public final class SampleRequest {

	private SampleRequest() { }

	/**
	 * Only the functional code varies between calls; the tests pass different codes to steer how
	 * the chain treats the order.
	 */
	public static RechargeValidationCancellationRequest build(String functionalCode) {
		Payment payment = new Payment();
		payment.setId("PAY-1");
		payment.setAmount(new BigDecimal("12.30"));
		// Taken at call time, so the payment date differs between builds.
		payment.setPaymentDate(new Date());
		payment.setConfirmationNumber("CN-777");
		// Six of the nine constructor arguments are null. The long card number is the value the
		// chain test checks never appears in the rule logger's output.
		payment.setCardPM(new CardPM(null, null, null, "CREDITO", null, null, "V12345678", "4111111111111111", null));
		CustomerAccount account = new CustomerAccount();
		account.setId("04121234567");
		// Copied into ArrayList so tests can remove or replace entries, which the fixed-size list
		// from Arrays.asList would not allow.
		account.setPayment(new ArrayList<Payment>(Arrays.asList(payment)));
		CustomerOrderItem item = new CustomerOrderItem();
		item.setId("ITEM-1");
		item.setCustomerAccountInteractionRole(new ArrayList<CustomerAccountInteractionRole>(
				Arrays.asList(new CustomerAccountInteractionRole("BENEFICIARIO", account))));

		ArrayList<PartyRole> roles = new ArrayList<PartyRole>();
		for (String name : new String[] { "TERMINAL_PTF", "CHANNEL_PTF", "COMMERCE_PTF", "INSTITUTION_PTF" }) {
			Party party = new Party();
			// Ids follow list position: the size before each add is 0, 1, 2, 3, so TERMINAL_PTF
			// gets 1 and INSTITUTION_PTF gets 4.
			party.setPartyId(roles.size() + 1);
			PartyRole role = new PartyRole();
			role.setName(name);
			role.setParty(party);
			roles.add(role);
		}

		FunctionalMessage message = new FunctionalMessage();
		message.setCode(functionalCode);
		message.setMessage("Pago rechazado");
		message.setCauseCode("PMPAV00001-051");
		message.setCauseMessage("Fondos insuficientes");

		CustomerOrder order = new CustomerOrder();
		order.setId("ORD-1");
		order.setPurchaseOrderNumber("PON-555");
		order.setCustomerOrderType("RECARGA_PREPAGO");
		order.setCustomerOrderItem(new ArrayList<CustomerOrderItem>(Arrays.asList(item)));
		order.setPartyInteractionRole(new PartyInteractionRole(roles, null));
		order.setFunctionalMessage(message);

		RechargeValidationCancellationRequest request = new RechargeValidationCancellationRequest();
		request.setCustomerOrder(order);
		return request;
	}
}
