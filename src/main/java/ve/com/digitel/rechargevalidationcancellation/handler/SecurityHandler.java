/*
 * Client-side JAX-RPC handler that, on each outgoing request, reads the username and password from
 * WebLogic's HTTP transport info and adds them to the SOAP header as a WS-Security UsernameToken.
 * Requests without both credentials are rejected, while responses and faults pass through
 * untouched.
 */
package ve.com.digitel.rechargevalidationcancellation.handler;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.token.UsernameToken;

import weblogic.wsee.connection.transport.http.HttpTransportInfo;

public class SecurityHandler implements Handler {

	@Override
	public void init(HandlerInfo handlerInfo) {

	}

	@Override
	public void destroy() {

	}

	@Override
	public QName[] getHeaders() {
		// Claims no SOAP headers for this handler.
		return new QName[0];
	}

	@Override
	public boolean handleRequest(MessageContext context) {
		HttpTransportInfo tinfo = (HttpTransportInfo) context
				.getProperty("weblogic.wsee.connection.transportinfo");
		if (tinfo.getUsername() != null && tinfo.getPassword() != null) {
			SOAPMessageContext smc = (SOAPMessageContext) context;
			SOAPMessage message = smc.getMessage();
			SOAPPart sPart = message.getSOAPPart();
			WSSecHeader secHeader = new WSSecHeader();
			// The Security header has to exist in the SOAP part before the token element can be
			// appended to it below.
			secHeader.insertSecurityHeader(sPart);
			// The PasswordDigest type makes the token carry a digest of the password rather than
			// its plain text.
			UsernameToken token = new UsernameToken(
					false,
					sPart,
					"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest");
			token.setName(new String(tinfo.getUsername()));
			token.setPassword(new String(tinfo.getPassword()));
			secHeader.getSecurityHeader().appendChild(token.getElement());
			return true;
		} else {
			// A missing username or password aborts the call instead of sending a request without
			// credentials.
			throw new JAXRPCException(
					"CCWSProxy's Username/Password cannot be null");
		}
	}

	@Override
	public boolean handleResponse(MessageContext context) {
		return true;
	}

	@Override
	public boolean handleFault(MessageContext context) {
		return true;
	}
}
