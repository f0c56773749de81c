/*
 * Root of the encryption exception tree: the symmetric, asymmetric, digital signature, cipher
 * strategy and cipher supply exceptions all extend it. It extends ToolsException and forwards each
 * constructor's arguments unchanged.
 */
package org.renmeto.encrypt.exception;

import org.renmeto.bedrock.exception.ErrorEnum;
import org.renmeto.bedrock.exception.ToolsException;

public class EncryptException extends ToolsException {

    private static final long serialVersionUID = 5124407319923889191L;

    /**
     * Passes nothing up to ToolsException.
     */
    public EncryptException() {
    }

    public EncryptException(String error) {
        super(error);
    }

    public EncryptException(Exception exception) {
        super(exception);
    }

    public EncryptException(String error, Exception exception) {
        super(error, exception);
    }

    public EncryptException(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
