/*
 * A direct subtype of EncryptException whose five constructors each forward their message, cause
 * or ErrorEnum unchanged to the matching parent constructor.
 */
package org.renmeto.encrypt.exception;

import org.renmeto.bedrock.exception.ErrorEnum;

public class CipherSupplyExcepiton extends EncryptException{

    /**
     * Passes nothing to the parent constructor.
     */
    public CipherSupplyExcepiton() { }

    public CipherSupplyExcepiton(String error) {
        super(error);
    }

    public CipherSupplyExcepiton(Exception exception) {
        super(exception);
    }

    public CipherSupplyExcepiton(String error, Exception exception) {
        super(error, exception);
    }

    public CipherSupplyExcepiton(ErrorEnum error, Exception exception) {
        super(error, exception);
    }
}
