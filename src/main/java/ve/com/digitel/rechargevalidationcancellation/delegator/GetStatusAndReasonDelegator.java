package ve.com.digitel.rechargevalidationcancellation.delegator;

import com.thoughtworks.xstream.XStream;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;

import ve.com.digitel.rechargevalidationcancellation.delegator.key.Key;
import ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule;
import ve.com.digitel.rechargevalidationcancellation.sp.GetStatusAndReasonSP;
import ve.com.digitel.rechargevalidationcancellation.to.request.RechargeValidationCancellationRequest;
import ve.com.digitel.util.AppProperties;
import ve.com.digitel.util.AppPropertiesUser;

/**
 * Rule step that asks a stored procedure for the status and motive matching the request's
 * functional message code, and stores either those values or an error description in the shared
 * context.
 */
public class GetStatusAndReasonDelegator extends AbstractRule implements AppPropertiesUser {

	/**
	 * Identificador unico de version
	 */
	private static final long serialVersionUID = -165375046865293561L;

    /**
     * Atributo store procedure de obtención del estatus y motivo.
     */
	private GetStatusAndReasonSP storeProcedure;
	
	/**
	 * Permite el acceso a las propiedades de la configuración.
	 */
	private AppProperties  properties;
	
	/**
	 * Instancia del procesador de XML.
	 */
	private XStream stream;
	
	/**
	 * Constructor de la clase.
	 * 
	 * @param name nombre del contexto.
	 */
	public GetStatusAndReasonDelegator(final String name) {
		super(name);
	}
	
	/**
	 * Establece la instancia del procesador de XML.
	 * 
	 * @param stream Instancia del procesador de XML.
	 */
	@Autowired
	public void setStream(final XStream stream) {
		this.stream = stream;
	}
	
	/**
	 * Estable el SP que obtendrá el estatus y motivo.
	 * 
	 * @param storeProcedure Store procedure de estatus y motivo.
	 */
    @Autowired
    public void setStoreProcedure(final GetStatusAndReasonSP storeProcedure) {
	this.storeProcedure = storeProcedure;
    }

    /**
     * Obtiene y Estable el acceso a las propiedades de la configuración.
     * 
     * @return properties Instancia de acceso a las propiedades.
     */
	@Override
	public AppProperties getProperties() {
		return properties;
	}

	/**
	 * Obtiene y Estable el acceso a las propiedades de la configuración.
	 * 
	 * @param properties Instancia de acceso a las propiedades.
	 */
	@Override
	public void setProperties(AppProperties properties) {
		this.properties = properties;
	}
	
	/**
	 * Inicialización de la clase.
	 */
	public void init(){
		logger.info("Iniciando en contexto " + this.getClass().getCanonicalName());
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see ve.com.digitel.rechargevalidationcancellation.delegator.rules.AbstractRule#makeDecision(java.util.Map)
	 */
	@Override
    protected boolean makeDecision(final Map<Key, Object> context) {
    	// Returns true only when the procedure answers without a flagged error. Every failure path
    	// returns false and leaves the reason under the EXCEPTION keys for later steps.
    	logger.info("Inicia llamada delegador " + this.getClass().getCanonicalName());
        try {
        	
        	System.out.println("GetStatusAndReason delegator");
        	
                // obtiene el request
        	    RechargeValidationCancellationRequest request = 
                    (RechargeValidationCancellationRequest) context.get(Key.REQUEST);
                
                // A request without a customer order or functional message fails here with a null
                // pointer, which the general catch below turns into the technical error.
                final String code = request.getCustomerOrder().getFunctionalMessage().getCode();

                // Arma el request y obtiene el estatus dado el code
                HashMap<String, Object> requestMap = new HashMap<String, Object>();
                
                // The procedure takes exactly one input, the functional message code, which may
                // itself be null.
                requestMap.put(GetStatusAndReasonSP.P_ERROR_CODE.toString(),code);
                
                if (logger.isDebugEnabled()) {
                    logger.debug(stream.toXML(requestMap));
                }
                logger.info("Llamada al StoreProcedure");
                Map<String, Object> responseMap = storeProcedure.execute(requestMap);
                logger.info("Retorna el StoreProcedure");
                if (logger.isDebugEnabled()) {
                    logger.debug(stream.toXML(responseMap));
                }
                
                // The three values are cast to String, so the procedure must return them as text.
                // If valido is null, the comparison below throws and the technical error path is
                // taken.
                String valido = (String)responseMap.get(GetStatusAndReasonSP.P_VALIDA.toString()); 
                String codError = (String)responseMap.get(GetStatusAndReasonSP.P_COD_ERROR.toString());
                String msgError = (String)responseMap.get(GetStatusAndReasonSP.P_MSG_ERROR.toString());

                // The notification flag is stored before the outcome is checked, so it is
                // available even when this step fails. The notification step decides whether to
                // send based on it.
                context.put(Key.NOTIFICATION, responseMap.get(GetStatusAndReasonSP.P_NOTIFICATION.toString()));

                // Either condition marks failure: the validity flag equal to the configured error
                // constant, or any error code at all, even when the flag does not match.
                if(valido.equalsIgnoreCase(properties.getProperty("constValidaSPError")) || codError != null) {
                			
                	// True here means a functional error reported by the procedure, which carries
                	// a cause code and message. Both catch blocks below store false, which means
                	// communication or technical failure with a trace instead.
                	context.put(Key.EXCEPTION, true);
                	context.put(Key.EXCEPTION_CODE, 
                            properties.getProperty("rechargeValidationCancellation.technical.code"));
                        context.put(Key.EXCEPTION_DESCRIPTION, 
                            properties.getProperty("rechargeValidationCancellation.technical.message"));                	
                	context.put(Key.EXCEPTION_CAUSE_CODE, codError);
                	context.put(Key.EXCEPTION_CAUSE_MESSAGE, msgError);
                	logger.info("Fin No Exitoso " + this.getClass().getCanonicalName()); 
                	return Boolean.FALSE;
                }     
                
                // Actualizar datos en el Context
                context.put(Key.STATUS, responseMap.get(GetStatusAndReasonSP.P_STATUS.toString()));
                // The cast requires the procedure to return the motive as an Integer. Any other
                // numeric type throws and is reported as a technical error.
                context.put(Key.MOTIVE, (Integer) responseMap.get(GetStatusAndReasonSP.P_MOTIVE.toString()));              
                logger.info("Fin Exitoso " + this.getClass().getCanonicalName());
        } catch (final DataAccessException ex) {
                logger.error("Error: ", ex);
                // Database access failures are reported with the communication code. Anything else
                // falls to the next catch and gets the technical code.
                context.put(Key.EXCEPTION, false);
            context.put(Key.EXCEPTION_CODE, 
                    properties.getProperty("rechargeValidationCancellation.communication.code"));
                context.put(Key.EXCEPTION_DESCRIPTION, 
                    properties.getProperty("rechargeValidationCancellation.communication.message"));
                context.put(Key.EXCEPTION_TRACE, ex.toString());
                
                return Boolean.FALSE;
        } catch (final Exception ex) {
                logger.error("Error: ", ex);
                context.put(Key.EXCEPTION, false);
            context.put(Key.EXCEPTION_CODE, 
                    properties.getProperty("rechargeValidationCancellation.technical.code"));
                context.put(Key.EXCEPTION_DESCRIPTION, 
                    properties.getProperty("rechargeValidationCancellation.technical.message"));
                context.put(Key.EXCEPTION_TRACE, ex.toString());

                return Boolean.FALSE;                    
        }
		return Boolean.TRUE;
    }
}
