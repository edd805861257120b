/*
 * Checks the request validator against the sample request. The unchanged sample must pass, and
 * each other test removes or alters one part and expects rejection with the exact cause text.
 */
package ve.com.digitel.rechargevalidationcancellation.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerOrder;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.ErrorMessage;
import ve.com.digitel.canonicalbusinessinteractionobjects.to.Payment;
import ve.com.digitel.rechargevalidationcancellation.SampleRequest;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;

public class ValidateRequestTest {

	private ValidateRequest validator;

	private RechargeValidationCancellationRequest request;

	private CustomerOrder order;

	@Before
	public void setUp() throws Exception {
		// Rebuilt before every test with properties read from the real file, so a cause left by
		// one test cannot be read by the next.
		validator = new ValidateRequest();
		validator.setProperties(new AppProperties());
		request = SampleRequest.build("ERR-PAGO-01");
		order = request.getCustomerOrder();
	}

	/**
	 * The cause is read after execute and must match character for character, including spacing.
	 */
	private void assertRejected(String cause) {
		assertFalse(validator.execute(request));
		assertEquals(cause, validator.getCause());
	}

	@Test
	public void acceptsAValidRequest() {
		assertTrue(validator.execute(request));
	}

	@Test
	public void acceptsAnErrorMessageInPlaceOfAFunctionalOne() {
		order.setFunctionalMessage(null);
		order.setErrorMessage(new ErrorMessage());
		assertTrue(validator.execute(request));
	}

	@Test
	public void rejectsAnOrderWithoutMessage() {
		order.setFunctionalMessage(null);
		assertRejected("Para el objeto customerOrder un ErrorMessage o FunctionalMessage es requerido");
	}

	@Test
	public void rejectsAMissingOrUnknownOrderType() {
		// A null type and a lower-case type fail with different causes, which shows the check on
		// allowed values is case-sensitive.
		order.setCustomerOrderType(null);
		assertRejected("Para el objeto customerOrder un CustomerOrderType es requerido");

		order.setCustomerOrderType("recarga_prepago");
		assertRejected("El atributo CustomerOrderType debe contener uno de estos valores : RECARGA_PREPAGO RECARGA_POSTPAGO ");
	}

	@Test
	public void rejectsABeneficiaryWithoutPayment() {
		order.getCustomerOrderItem().get(0).getCustomerAccountInteractionRole().get(0).getCustomerAccount()
				.setPayment(new ArrayList<Payment>());
		// The double space inside the expected text has to be kept for the comparison to pass.
		assertRejected("El objeto CustomerAccount del BENEFICIARIO debe contener un  payment");
	}

	@Test
	public void rejectsEachMissingPartyRole() {
		// The request is rebuilt on each pass because remove alters its role list; pass i drops
		// only the i-th role, so each of the four is tested missing on its own.
		for (int i = 0; i < 4; i++) {
			request = SampleRequest.build("ERR-PAGO-01");
			String name = request.getCustomerOrder().getPartyInteractionRole().getPartyRole().remove(i).getName();
			assertRejected("Un partyRole con nombre " + name + " es requerido");
		}
	}
}
