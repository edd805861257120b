/*
 * Amount and date of one payment on a facade account. The amount is stored as given, with no
 * rounding. The date must already be an XMLGregorianCalendar, so a java.util.Date from the
 * canonical Payment has to be converted before setPaymentDate.
 */
package ve.com.digitel.anulationrechargefacade.services;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the AnulationRechargeFacade service, bound by field so that lists travel too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"amount",
		"paymentDate"
	}
)
public class Payment
{
	protected BigDecimal amount;
	protected XMLGregorianCalendar paymentDate;

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPaymentDate(XMLGregorianCalendar paymentDate)
	{
		this.paymentDate = paymentDate;
	}
}
