/*
 * Leaf of the digital signature branch. Its five constructors forward their message, cause or
 * ErrorEnum unchanged to DigitalSignatureException.
 */
package org.renmeto.encrypt.exception.digitalsignature.dsa;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.digitalsignature.DigitalSignatureException;

public class DsaException extends DigitalSignatureException {

    private static final long serialVersionUID = -1333337529605308307L;

    /**
     * Passes nothing to the parent constructor.
     */
    public DsaException() {
    }

    public DsaException(String error) {
        super(error);
    }

    public DsaException(Exception exception) {
        super(exception);
    }

    public DsaException(String error, Exception exception) {
        super(error, exception);
    }

    public DsaException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }

}
