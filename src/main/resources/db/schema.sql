-- Status and motive of each error code of a failed recharge payment, and the routine that
-- GetStatusAndReasonSP calls.

CREATE TABLE IF NOT EXISTS error_code_status (
	error_code          VARCHAR(30)  PRIMARY KEY,
	status_id           INTEGER      NOT NULL,
	status_descripcion  VARCHAR(100) NOT NULL,
	motive_id           INTEGER      NOT NULL,
	motive_descripcion  VARCHAR(100) NOT NULL,
	notification        VARCHAR(1)   NOT NULL
);

INSERT INTO error_code_status VALUES
	('ERR-PAGO-01', 3, 'ANULADA', 101, 'Pago rechazado por el banco', 'S'),
	('ERR-PAGO-02', 3, 'ANULADA', 102, 'Pago no confirmado', 'S'),
	('ERR-PAGO-03', 4, 'REVERSADA', 103, 'Pago duplicado', 'N')
ON CONFLICT (error_code) DO NOTHING;

-- One input and eight outputs, in the order that GetStatusAndReasonSP declares them. A code that
-- is not in the table comes back with p_valida 'N' and a cause code and message.
CREATE OR REPLACE FUNCTION get_status_and_reason(
	p_error_code       IN  VARCHAR,
	p_t_status_id      OUT INTEGER,
	p_ts_descripcion   OUT VARCHAR,
	p_a_motive_id      OUT INTEGER,
	p_a_descripcion    OUT VARCHAR,
	p_notification     OUT VARCHAR,
	p_valida           OUT VARCHAR,
	p_cod_error        OUT VARCHAR,
	p_msg_error        OUT VARCHAR)
AS $$
BEGIN
	SELECT status_id, status_descripcion, motive_id, motive_descripcion, notification
	  INTO p_t_status_id, p_ts_descripcion, p_a_motive_id, p_a_descripcion, p_notification
	  FROM error_code_status
	 WHERE error_code = p_error_code;
	IF FOUND THEN
		p_valida := 'S';
	ELSE
		p_valida := 'N';
		p_cod_error := 'SP-0001';
		p_msg_error := 'Codigo de error no registrado: ' || COALESCE(p_error_code, '');
	END IF;
END;
$$ LANGUAGE plpgsql;
