/*
 * Describes the parameters of a database stored procedure that takes one error code and returns
 * status and motive IDs with descriptions, a notification value, a P_VALIDA value and its own
 * error code and message. The names come from the public StringBuffer fields, and the parameters
 * are declared in the order the procedure lists them, which Spring uses to build the call.
 */
package ve.com.digitel.rechargevalidationcancellation.sp;

import java.sql.Types;

import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;

import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractStoreProcedure;

public class GetStatusAndReasonSP extends AbstractStoreProcedure {

	//first
	public static StringBuffer P_ERROR_CODE = new StringBuffer("P_ERROR_CODE");
	
	//second
	public static StringBuffer P_STATUS = new StringBuffer("P_T_STATUS_ID");
	
	//third
	public static StringBuffer P_STATUS_DESCRIPCION = new StringBuffer("P_TS_DESCRIPCION");
	
	//fourth
	public static StringBuffer P_MOTIVE = new StringBuffer("P_A_MOTIVE_ID");
	
	//fifth
	public static StringBuffer P_MOTIVE_DESCRIPCION = new StringBuffer("P_A_DESCRIPCION");
	
	//six
	public static StringBuffer P_NOTIFICATION = new StringBuffer("P_NOTIFICATION");
	
	//seven
	public static StringBuffer P_VALIDA = new StringBuffer("P_VALIDA");
	
	//eight
	public static StringBuffer P_COD_ERROR = new StringBuffer("p_cod_error");
	
	//nineth
	public static StringBuffer P_MSG_ERROR = new StringBuffer("p_msg_error");

	/**
	 * Every declareParameter call comes before super.afterPropertiesSet, since Spring refuses new
	 * parameters once the operation is compiled.
	 */
	@Override
	public void afterPropertiesSet() {
		// The only input parameter; all that follow are outputs.
		declareParameter(new SqlParameter(P_ERROR_CODE.toString(), Types.VARCHAR));
		// Outputs are read back by these same names from the map Spring returns; the two ID
		// parameters are INTEGER and the rest are VARCHAR.
		declareParameter(new SqlOutParameter(P_STATUS.toString(), Types.INTEGER));
		declareParameter(new SqlOutParameter(P_STATUS_DESCRIPCION.toString(), Types.VARCHAR));
		declareParameter(new SqlOutParameter(P_MOTIVE.toString(), Types.INTEGER));
		declareParameter(new SqlOutParameter(P_MOTIVE_DESCRIPCION.toString(), Types.VARCHAR));
		declareParameter(new SqlOutParameter(P_NOTIFICATION.toString(), Types.VARCHAR));
		declareParameter(new SqlOutParameter(P_VALIDA.toString(), Types.VARCHAR));
		declareParameter(new SqlOutParameter(P_COD_ERROR.toString(), Types.VARCHAR));
		declareParameter(new SqlOutParameter(P_MSG_ERROR.toString(), Types.VARCHAR));
		super.afterPropertiesSet();
	}
}
