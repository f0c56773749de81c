/*
 * Leaf of the symmetric branch under SymmetricalException. Its five constructors forward their
 * message, cause or ErrorEnum unchanged to the parent.
 */
package org.renmeto.encrypt.exception.symmetrical.des;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.encrypt.exception.symmetrical.SymmetricalException;

public class DesException extends SymmetricalException {

    private static final long serialVersionUID = -658506542807550203L;

    /**
     * Passes nothing to the parent constructor.
     */
    public DesException() {
    }

    public DesException(String error) {
        super(error);
    }

    public DesException(Exception exception) {
        super(exception);
    }

    public DesException(String error, Exception exception) {
        super(error, exception);
    }

    public DesException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
