/*
 * Sits between EncryptException and RsaException, so a single catch of this type covers RSA
 * failures. Each constructor forwards its arguments unchanged to EncryptException.
 */
package org.renmeto.encrypt.exception.asymmetric;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.EncryptException;

public class AsymmetricException extends EncryptException {

    private static final long serialVersionUID = -7692721999904166343L;

    /**
     * Passes nothing to the parent constructor.
     */
    public AsymmetricException() {
    }

    public AsymmetricException(String error) {
        super(error);
    }

    public AsymmetricException(Exception exception) {
        super(exception);
    }

    public AsymmetricException(String error, Exception exception) {
        super(error, exception);
    }

    public AsymmetricException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
