package weblogic.wsee.connection.transport.http;

/**
 * Stand-in for WebLogic's HTTP transport information, which WebLogic is not here to give: it only
 * holds the credentials that SecurityHandler reads.
 */
public class HttpTransportInfo {

	private byte[] username;

	private byte[] password;

	public byte[] getUsername() {
		return username;
	}

	public void setUsername(byte[] username) {
		this.username = username;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}
}
