package ve.com.digitel.rechargevalidationcancellation.delegator.rules;

import java.util.Map;

import org.apache.log4j.Logger;

import ve.com.digitel.bssint.log.BSSIntLogger;
import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;

/**
 * A chain fork: makes its decision, then hands the same map on to the step for that outcome, if
 * one is set.
 */
public abstract class AbstractRule extends AbstractComponent {

	/**
	 * A null step ends the chain at that outcome without error.
	 */
	private AbstractComponent trueStep = null;

	private AbstractComponent falseStep = null;

	/**
	 * This logger is static, so every subclass shares it and logs under AbstractRule's name.
	 */
	protected static Logger logger = BSSIntLogger.getBSSIntLogger(AbstractRule.class);

	private static final long serialVersionUID = -2476113385641095305L;

	public AbstractRule(String name) {
		super(name);
	}

	/**
	 * Anything the decision stores in the map is visible to the step that runs next.
	 */
	protected abstract boolean makeDecision(Map<Key, Object> bean);

	public void setTrueStep(AbstractComponent step) {
		trueStep = step;
	}

	public void setFalseStep(AbstractComponent step) {
		falseStep = step;
	}

	/**
	 * This is final so that every rule branches the same way. Each step runs inside this call, so
	 * the stack grows with the length of the chain.
	 */
	@Override
	public final void execute(Map<Key, Object> bean) {
		AbstractComponent nextStep = makeDecision(bean) ? trueStep : falseStep;
		if (nextStep != null) {
			nextStep.execute(bean);
		}
	}

}
