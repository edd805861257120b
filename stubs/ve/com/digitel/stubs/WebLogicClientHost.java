package ve.com.digitel.stubs;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import ve.com.digitel.rechargevalidationcancellation.handler.SecurityHandler;
import weblogic.wsee.connection.transport.http.HttpTransportInfo;

/**
 * Stand-in for WebLogic's client side, which is not here; it does the host's part for
 * SecurityHandler and no more. It builds a SOAP message and a JAX-RPC message context that holds
 * the HTTP transport information with the user and password of its command line, calls the
 * handler as the host does before each outgoing request, and prints the envelope that results.
 */
public final class WebLogicClientHost {

	private WebLogicClientHost() { }

	public static void main(String[] args) throws Exception {
		SOAPMessage message = send(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
		message.writeTo(System.out);
		System.out.println();
	}

	public static SOAPMessage send(String username, String password) throws SOAPException {
		HttpTransportInfo transportInfo = new HttpTransportInfo();
		transportInfo.setUsername(username == null ? null : username.getBytes(StandardCharsets.UTF_8));
		transportInfo.setPassword(password == null ? null : password.getBytes(StandardCharsets.UTF_8));
		Context context = new Context();
		context.setMessage(MessageFactory.newInstance().createMessage());
		context.setProperty("weblogic.wsee.connection.transportinfo", transportInfo);
		new SecurityHandler().handleRequest(context);
		return context.getMessage();
	}

	/**
	 * The message context that the host hands to its handlers.
	 */
	private static class Context implements SOAPMessageContext {

		private final Map<String, Object> properties = new HashMap<String, Object>();

		private SOAPMessage message;

		@Override
		public SOAPMessage getMessage() {
			return message;
		}

		@Override
		public void setMessage(SOAPMessage message) {
			this.message = message;
		}

		@Override
		public String[] getRoles() {
			return new String[0];
		}

		@Override
		public void setProperty(String name, Object value) {
			properties.put(name, value);
		}

		@Override
		public Object getProperty(String name) {
			return properties.get(name);
		}

		@Override
		public void removeProperty(String name) {
			properties.remove(name);
		}

		@Override
		public boolean containsProperty(String name) {
			return properties.containsKey(name);
		}

		@Override
		public Iterator<String> getPropertyNames() {
			return properties.keySet().iterator();
		}
	}
}
