/*
 * Runs the service end to end: it starts the stub outside services and the published endpoint,
 * loads a Spring context, and drives the status-and-reason chain either at its first decision or
 * through a full run. A root log appender collects every event, so each test can read what a stub
 * logged on receipt. The collected log is cleared before each test.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import ve.com.digitel.canonicalbusinessinteractionobjects.to.CardPM;
import ve.com.digitel.rechargevalidationcancellation.SampleRequest;
import ve.com.digitel.rechargevalidationcancellation.business.RechargeValidationCancellationBusiness;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;
import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule;
import ve.com.digitel.rechargevalidationcancellation.proxy.AnulationRechargeFacadeProxy;
import ve.com.digitel.rechargevalidationcancellation.services.RechargeValidationCancellationService;
import ve.com.digitel.stubs.AnulationRechargeFacadeStub;
import ve.com.digitel.stubs.AuditoryRegisterServiceStub;
import ve.com.digitel.stubs.NotificationSenderStub;
import ve.com.digitel.stubs.OutsideServices;
import ve.com.digitel.util.AppProperties;

/**
 * The service as the program joins it: its Spring context, PostgreSQL (scripts/start-db.sh) and
 * the stand-ins of the three outside services, whose logs tell what each one received.
 */
public class RechargeValidationCancellationTest {

	/**
	 * Synchronized because the stubs and the endpoint may log from their own server threads while
	 * a test reads the list.
	 */
	private static final List<LoggingEvent> logged = Collections.synchronizedList(new ArrayList<LoggingEvent>());

	private static ClassPathXmlApplicationContext context;

	private static GetStatusAndReasonDelegator chain;

	@BeforeClass
	public static void start() throws Exception {
		// Attached to the root logger before anything starts, so events from every logger are
		// caught; no layout is needed because only rendered messages are read.
		Logger.getRootLogger().addAppender(new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				logged.add(event);
			}

			@Override
			public void close() { }

			@Override
			public boolean requiresLayout() {
				return false;
			}
		});
		OutsideServices.main(new String[0]);
		RechargeValidationCancellationService.main(new String[0]);
		// This context is separate from the one inside the published endpoint, so beans changed
		// here, such as the proxy swap below, do not affect the endpoint.
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		chain = context.getBean(GetStatusAndReasonDelegator.class);
	}

	@Before
	public void clearLog() {
		// Clearing before each test lets received see only what the current test caused, since the
		// list is static and shared.
		logged.clear();
	}

	/** What the stand-in logged that it received, with the blanks between tags left out. */
	private static String received(Class<?> stub) {
		StringBuilder text = new StringBuilder();
		synchronized (logged) {
			// Keeps only events whose logger name equals the stub's class name; the lock guards
			// iteration, which the synchronized wrapper alone does not.
			for (LoggingEvent event : logged)
				if (event.getLoggerName().equals(stub.getName()))
					text.append(event.getRenderedMessage());
		}
		// Collapses whitespace between tags so assertions can match adjacent elements, e.g.
		// "</name>" followed by a newline and spaces then "<party>" becomes "</name><party>". An
		// empty result means the stub logged nothing.
		return text.toString().replaceAll(">\\s+<", "><");
	}

	private static Map<Key, Object> requestFor(String code) {
		Map<Key, Object> bean = new HashMap<Key, Object>();
		bean.put(Key.REQUEST, SampleRequest.build(code));
		return bean;
	}

	@Test
	public void readsStatusAndMotiveOfAKnownCode() {
		Map<Key, Object> bean = requestFor("ERR-PAGO-01");
		// makeDecision runs only this first step, so the map holds just what it looked up for the
		// code.
		assertTrue(chain.makeDecision(bean));
		assertEquals(3, bean.get(Key.STATUS));
		assertEquals(101, bean.get(Key.MOTIVE));
		assertEquals("S", bean.get(Key.NOTIFICATION));
	}

	@Test
	public void reportsAnUnknownCodeWithItsCause() {
		Map<Key, Object> bean = requestFor("ERR-NO-EXISTE");
		assertFalse(chain.makeDecision(bean));
		assertEquals(Boolean.TRUE, bean.get(Key.EXCEPTION));
		assertEquals("RVC-0001", bean.get(Key.EXCEPTION_CODE));
		assertEquals("SP-0001", bean.get(Key.EXCEPTION_CAUSE_CODE));
		assertEquals("Codigo de error no registrado: ERR-NO-EXISTE", bean.get(Key.EXCEPTION_CAUSE_MESSAGE));
		assertFalse(bean.containsKey(Key.MOTIVE));
	}

	@Test
	public void cancelsAuditsAndNotifiesThroughTheStandIns() {
		// execute runs the whole chain. Motive 101 looked up for this code travels to the
		// cancellation stub as the party id of the MOTIVE_PTF role, while the card number must
		// stay out of the rule logger.
		chain.execute(requestFor("ERR-PAGO-01"));
		assertTrue(received(AnulationRechargeFacadeStub.class).contains("<name>MOTIVE_PTF</name><party><partyId>101</partyId>"));
		assertFalse(received(AbstractRule.class).contains("4111111111111111"));
		String audit = received(AuditoryRegisterServiceStub.class);
		assertTrue(audit.contains("<customerOrderStatus>3</customerOrderStatus>"));
		assertTrue(audit, audit.contains("<amount>12.30</amount>"));
		assertTrue(received(NotificationSenderStub.class).contains(
				"<message>Su recarga fue anulada. Numero de confirmacion CN-777, orden de compra PON-555</message>"));
	}

	@Test
	public void anUnknownCodeIsNotCancelledButStillNotified() {
		chain.execute(requestFor("ERR-NO-EXISTE"));
		assertEquals("", received(AnulationRechargeFacadeStub.class));
		assertEquals("", received(AuditoryRegisterServiceStub.class));
		assertTrue(received(NotificationSenderStub.class).contains("<code>ERR-NO-EXISTE</code>"));
	}

	@Test
	public void aCodeFlaggedNotToNotifyIsCancelledWithoutNotification() {
		chain.execute(requestFor("ERR-PAGO-03"));
		assertTrue(received(AuditoryRegisterServiceStub.class).contains("<customerOrderStatus>4</customerOrderStatus>"));
		assertEquals("", received(NotificationSenderStub.class));
	}

	@Test
	public void anUnreachableServiceGivesTheCommunicationCode() {
		AnulationRechargeDelegator anulation = context.getBean(AnulationRechargeDelegator.class);
		AnulationRechargeFacadeProxy unreachable = new AnulationRechargeFacadeProxy();
		// Nothing is expected to listen on port 1, so the first call fails to connect; the
		// configured proxy is not used here.
		unreachable.setEndPoint("http://localhost:1/AnulationRechargeFacade");
		unreachable.setLocalPart("AnulationRechargeFacadeServices");
		unreachable.setNamespaceURI("http://services.anulationrechargefacade.digitel.com.ve/");
		anulation.setProxy(unreachable);
		try {
			Map<Key, Object> bean = requestFor("ERR-PAGO-01");
			// Set by hand because only the cancellation step runs, without the step that would
			// look the motive up.
			bean.put(Key.MOTIVE, 101);
			assertFalse(anulation.makeDecision(bean));
			assertEquals(Boolean.FALSE, bean.get(Key.EXCEPTION));
			assertEquals("RVC-0002", bean.get(Key.EXCEPTION_CODE));
		} finally {
			// Restores the context's proxy even if an assertion fails, since the delegator bean is
			// shared by later tests.
			anulation.setProxy(context.getBean(AnulationRechargeFacadeProxy.class));
		}
	}

	@Test
	public void theEndpointRunsValidRequestsThroughTheChainAndStopsInvalidOnes() throws Exception {
		String sample = new String(Files.readAllBytes(Paths.get("samples/request.xml")), StandardCharsets.UTF_8);
		// An unknown order type fails validation, so nothing reaches the stubs; the unchanged
		// sample then carries order ORD-1001 to all three.
		post(sample.replace("RECARGA_PREPAGO", "OTRO_TIPO"));
		assertEquals("", received(AnulationRechargeFacadeStub.class));
		assertEquals("", received(NotificationSenderStub.class));

		post(sample);
		assertTrue(received(AnulationRechargeFacadeStub.class).contains("<id>ORD-1001</id>"));
		assertTrue(received(AuditoryRegisterServiceStub.class).contains("<id>ORD-1001</id>"));
		assertTrue(received(NotificationSenderStub.class).contains("<id>ORD-1001</id>"));
	}

	@Test
	public void aCardCodeKeepsItsLeadingZero() {
		// The leading zero of "012" must survive unmarshalling and not become 12.
		assertEquals("012", JAXB.unmarshal(new StringReader("<cardPM><cvv>012</cvv></cardPM>"), CardPM.class).getCvv());
	}

	@Test(expected = NullPointerException.class)
	public void aBusinessWithoutRulesTellsItsCallerThatItFailed() {
		// Built with new, the business has none of its rules, so execute throws
		// NullPointerException, which the test expects to reach the caller.
		new RechargeValidationCancellationBusiness().execute(SampleRequest.build("ERR-PAGO-01"));
	}

	private static void post(String envelope) throws Exception {
		URL address = new URL(new AppProperties().getProperty("rechargeValidationCancellation.address"));
		HttpURLConnection connection = (HttpURLConnection) address.openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		// Posts with an empty quoted SOAPAction to the same address the service publishes on.
		connection.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(envelope.getBytes(StandardCharsets.UTF_8));
		}
		// A 200 shows only that the call completed, whatever the validator decided.
		assertEquals(200, connection.getResponseCode());
	}
}
