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
		"partyRole"
	}
)
public class PartyInteractionRole
{
	protected List<PartyRole> partyRole;

	// Never null. Roles are added to the returned list; if it stays empty, the element is written
	// with no partyRole children.
	public List<PartyRole> getPartyRole()
	{
		if (partyRole == null)
			partyRole = new ArrayList<PartyRole>();
		return partyRole;
	}
}
