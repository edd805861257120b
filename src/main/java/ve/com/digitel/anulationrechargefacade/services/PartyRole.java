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
		"name",
		"party"
	}
)
public class PartyRole
{
	// name is written before party. A null party leaves only the name in the XML.
	protected String name;
	protected Party party;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setParty(Party party)
	{
		this.party = party;
	}
}
