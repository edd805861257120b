/*
 * Account part of the anulation facade request, holding an id plus two lists, payments and card
 * payment methods. Neither list has a setter: each is created empty on first read, and callers
 * fill it by adding to the list that the getter returns.
 */
package ve.com.digitel.anulationrechargefacade.services;

import java.util.ArrayList;
import java.util.List;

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
		"id",
		"payment",
		"cardPM"
	}
)
public class CustomerAccount
{
	protected String id;
	protected List<Payment> payment;
	protected List<CardPM> cardPM;

	public void setId(String id)
	{
		this.id = id;
	}

	public List<Payment> getPayment()
	{
		if (payment == null)
			payment = new ArrayList<Payment>();
		return payment;
	}

	public List<CardPM> getCardPM()
	{
		if (cardPM == null)
			cardPM = new ArrayList<CardPM>();
		return cardPM;
	}
}
