/*
 * Groups signature failures under EncryptException; DsaException extends it, so catching this type
 * also catches DSA errors. Each constructor forwards its message, cause or ErrorEnum unchanged.
 */
package org.renmeto.encrypt.exception.digitalsignature;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.EncryptException;

public class DigitalSignatureException extends EncryptException {

    private static final long serialVersionUID = -5287092327897656647L;

    /**
     * Passes nothing to the parent constructor.
     */
    public DigitalSignatureException() {
    }

    public DigitalSignatureException(String error) {
        super(error);
    }

    public DigitalSignatureException(Exception exception) {
        super(exception);
    }

    public DigitalSignatureException(String error, Exception exception) {
        super(error, exception);
    }

    public DigitalSignatureException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
