/*
 * Base for executable steps: each carries a name and one execute method that works on a map keyed
 * by Key.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator.rules;

import java.io.Serializable;
import java.util.Map;

import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;

public abstract class AbstractComponent implements Serializable {
	
	protected String name = "";	
	
	private static final long serialVersionUID = 780879439785460413L;

	public AbstractComponent(String name) {
		// A null name falls back to the class's toString, such as "class ..."; any other name has
		// surrounding whitespace trimmed.
		if (name == null) {
			this.name = getClass().toString();
		} else {
			this.name = name.trim();
		}
	}
	
	public abstract void execute(Map<Key, Object> bean);
}
