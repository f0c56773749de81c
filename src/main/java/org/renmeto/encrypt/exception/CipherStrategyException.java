/*
 * A direct subtype of EncryptException with the same five constructor forms. Each form passes its
 * message, cause or ErrorEnum unchanged to the parent, so callers can catch it by its own type or
 * as an EncryptException.
 */
package org.renmeto.encrypt.exception;

import org.renmeto.bedrock.exception.ErrorEnum;

public class CipherStrategyException extends EncryptException{

    private static final long serialVersionUID = 2433406435391534274L;

    /**
     * Passes no message or cause to the parent constructor.
     */
    public CipherStrategyException() { }

    public CipherStrategyException(String error) {
        super(error);
    }

    public CipherStrategyException(Exception exception) {
        super(exception);
    }

    public CipherStrategyException(String error, Exception exception) {
        super(error, exception);
    }

    public CipherStrategyException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
