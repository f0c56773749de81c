/*
 * Leaf of the asymmetric branch. Each of its five constructors forwards its message, cause or
 * ErrorEnum unchanged to AsymmetricException.
 */
package org.renmeto.encrypt.exception.asymmetric.rsa;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.asymmetric.AsymmetricException;

public class RsaException extends AsymmetricException {

    /**
     * Passes nothing to the parent constructor.
     */
    public RsaException() { }

    public RsaException(String error) {
        super(error);
    }

    public RsaException(Exception exception) {
        super(exception);
    }

    public RsaException(String error, Exception exception) {
        super(error, exception);
    }

    public RsaException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
