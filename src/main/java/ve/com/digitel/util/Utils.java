package ve.com.digitel.util;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public final class Utils {

	private Utils() { }

	/**
	 * Convierte la fecha de pago canonica al tipo de fecha de los servicios externos.
	 */
	public static XMLGregorianCalendar toXMLGregorianCalendar(Date date) throws DatatypeConfigurationException {
		// The calendar uses the JVM's default time zone, so the resulting XML value carries that
		// zone's offset.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// A new DatatypeFactory is obtained on every call.
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
	}
}
