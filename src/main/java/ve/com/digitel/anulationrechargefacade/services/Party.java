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
		"partyId"
	}
)
public class Party
{
	// This is a boxed Integer, so a null id drops the element instead of sending zero.
	protected Integer partyId;

	public void setPartyId(Integer partyId)
	{
		this.partyId = partyId;
	}
}
