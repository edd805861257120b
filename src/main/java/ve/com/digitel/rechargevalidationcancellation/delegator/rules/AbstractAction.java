/*
 * Adds chaining to a component: execute runs this action's own work on the map, then hands the
 * same map to the next step, if one is set.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator.rules;

import java.util.Map;

import org.apache.log4j.Logger;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;

public abstract class AbstractAction extends AbstractComponent {

	private AbstractComponent nextStep = null;

	protected static Logger logger = BSSIntLogger.getBSSIntLogger(AbstractAction.class);	
	
	private static final long serialVersionUID = 780879459775470433L;

	public AbstractAction(String name) {
		super(name);
	}

	protected  abstract void doExecute(Map<Key, Object> bean);

	public void setNextStep(AbstractComponent step) {
		nextStep = step;
	}

	public AbstractComponent getNextStep() {
		return nextStep;
	}

	/**
	 * Final so every subclass keeps the chaining; if doExecute throws, the next step never runs
	 * and the exception reaches the caller.
	 */
	@Override
	public final void execute(Map<Key, Object> bean) {
		doExecute(bean);
		if (nextStep != null) {
			nextStep.execute(bean);
		}
	}

}
