package ve.com.digitel.rechargevalidationcancellation.delegator.rules;

import org.springframework.jdbc.object.StoredProcedure;

/**
 * Base of the service's stored procedures; the data source and the procedure name are set on the
 * bean, and each subclass declares its parameters before the parent compiles the call.
 */
public abstract class AbstractStoreProcedure extends StoredProcedure {

}
