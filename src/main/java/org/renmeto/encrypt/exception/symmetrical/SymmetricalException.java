/*
 * Parent of the AES, DES and IDEA exceptions. SymmetricalUtils throws it to wrap any checked
 * cryptography exception from encode or decode, keeping the original as the cause.
 */
package org.renmeto.encrypt.exception.symmetrical;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.EncryptException;

public class SymmetricalException extends EncryptException {

    private static final long serialVersionUID = 6591125072110387210L;

    /**
     * Passes nothing to the parent constructor.
     */
    public SymmetricalException() {
    }

    public SymmetricalException(String error) {
        super(error);
    }

    public SymmetricalException(Exception exception) {
        super(exception);
    }

    public SymmetricalException(String error, Exception exception) {
        super(error, exception);
    }

    public SymmetricalException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
