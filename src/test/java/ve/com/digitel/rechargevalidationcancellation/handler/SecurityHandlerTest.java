/*
 * Runs SecurityHandler through WebLogicClientHost.send, which puts the given user and password
 * into a message context and calls handleRequest on a new message. One test reads the resulting
 * WS-Security header and recomputes its password digest; the other checks that a null user or
 * password ends in a JAXRPCException.
 */
package ve.com.digitel.rechargevalidationcancellation.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.xml.rpc.JAXRPCException;
import javax.xml.soap.SOAPMessage;

import org.junit.Test;
import org.w3c.dom.Element;

import ve.com.digitel.stubs.WebLogicClientHost;

/**
 * SecurityHandler as its host calls it, before an outgoing request.
 */
public class SecurityHandlerTest {

	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	private static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

	/**
	 * Returns the text of the first descendant with that namespace and name; if there is none,
	 * item(0) gives null and the test stops with a NullPointerException.
	 */
	private static String text(Element parent, String namespace, String name) {
		return parent.getElementsByTagNameNS(namespace, name).item(0).getTextContent();
	}

	@Test
	public void addsAUsernameTokenWithADigestOfThePassword() throws Exception {
		SOAPMessage message = WebLogicClientHost.send("operador", "clave123");
		Element token = (Element) message.getSOAPHeader().getElementsByTagNameNS(WSSE, "UsernameToken").item(0);
		assertEquals("operador", text(token, WSSE, "Username"));

		Element password = (Element) token.getElementsByTagNameNS(WSSE, "Password").item(0);
		assertEquals("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest",
				password.getAttribute("Type"));
		// Rebuilds the digest from the handler's own Nonce and Created, since these change on each
		// call: SHA-1 over the decoded nonce bytes, then Created followed by the password in
		// UTF-8.
		ByteArrayOutputStream digested = new ByteArrayOutputStream();
		digested.write(Base64.getDecoder().decode(text(token, WSSE, "Nonce")));
		digested.write((text(token, WSU, "Created") + "clave123").getBytes(StandardCharsets.UTF_8));
		byte[] expected = MessageDigest.getInstance("SHA-1").digest(digested.toByteArray());
		assertEquals(Base64.getEncoder().encodeToString(expected), password.getTextContent());
	}

	@Test
	public void refusesTheCallWhenACredentialIsMissing() throws Exception {
		// Each pair leaves out one credential, so both a missing password and a missing user are
		// tried.
		String[][] credentials = { { "operador", null }, { null, "clave123" } };
		for (String[] credential : credentials) {
			try {
				WebLogicClientHost.send(credential[0], credential[1]);
				// The AssertionError from fail is not a JAXRPCException, so it escapes the catch,
				// and a call that returns normally fails the test.
				fail("Se esperaba JAXRPCException");
			} catch (JAXRPCException e) {
				assertEquals("CCWSProxy's Username/Password cannot be null", e.getMessage());
			}
		}
	}
}
