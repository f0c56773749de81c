/*
 * Leaf of the symmetric branch under SymmetricalException. Each of its five constructors forwards
 * its message, cause or ErrorEnum unchanged to the parent.
 */
package org.renmeto.encrypt.exception.symmetrical.aes;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.symmetrical.SymmetricalException;

public class AesException extends SymmetricalException {

    private static final long serialVersionUID = 4154342030411918114L;

    /**
     * Passes nothing to the parent constructor.
     */
    public AesException() { }

    public AesException(String error) {
        super(error);
    }

    public AesException(Exception exception) {
        super(exception);
    }

    public AesException(String error, Exception exception) {
        super(error, exception);
    }

    public AesException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
