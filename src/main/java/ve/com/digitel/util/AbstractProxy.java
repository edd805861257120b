package ve.com.digitel.util;

import java.rmi.RemoteException;

import javax.xml.ws.WebServiceException;

/**
 * Base of the clients of the outside services. The port is built once, on the first call, from
 * the endpoint, local part, namespace URI and timeout set on the bean; a failure to reach the
 * service comes back as a RemoteException.
 */
public abstract class AbstractProxy<Request, Response> {

	private String endPoint;

	private String localPart;

	private String namespaceURI;

	private Integer timeOut;

	private boolean initialized = false;

	/**
	 * This is called once, before the first callService. If it throws, it is tried again on the
	 * next execute.
	 */
	protected abstract void makeInicializer() throws Exception;

	protected abstract Response callService(Request request);

	public Response execute(Request request) throws RemoteException {
		// The lock only guards initialisation. Calls to callService run outside it and may
		// overlap.
		synchronized (this) {
			if (!initialized) {
				try {
					makeInicializer();
				} catch (Exception e) {
					throw new RemoteException("No se pudo inicializar el servicio " + endPoint, e);
				}
				// This is set only after a successful initialisation, so a failed start is retried
				// on the next call.
				initialized = true;
			}
		}
		try {
			return callService(request);
		} catch (WebServiceException e) {
			throw new RemoteException("No se pudo comunicar con el servicio " + endPoint, e);
		}
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getLocalPart() {
		return localPart;
	}

	public void setLocalPart(String localPart) {
		this.localPart = localPart;
	}

	public String getNamespaceURI() {
		return namespaceURI;
	}

	public void setNamespaceURI(String namespaceURI) {
		this.namespaceURI = namespaceURI;
	}

	public Integer getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(Integer timeOut) {
		this.timeOut = timeOut;
	}
}
