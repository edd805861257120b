package ve.com.digitel.anulationrechargefacade.services;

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
		"paymentMethodType",
		"cardNumber"
	}
)
public class CardPM
{
	// propOrder fixes the XML order, so paymentMethodType is written before cardNumber whatever
	// order the setters run in. A null field writes no element.
	protected String paymentMethodType;
	protected String cardNumber;

	public void setPaymentMethodType(String paymentMethodType)
	{
		this.paymentMethodType = paymentMethodType;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}
}
