/*
 * Leaf under SymmetricalException with four constructors; unlike its siblings, it has no ErrorEnum
 * form.
 */
package org.renmeto.encrypt.exception.symmetrical.idea;

import org.renmeto.encrypt.exception.symmetrical.SymmetricalException;

public class IdeaException extends SymmetricalException {

    private static final long serialVersionUID = 322912707809015209L;

    /**
     * Passes nothing to the parent constructor.
     */
    public IdeaException() {
    }

    public IdeaException(String error) {
        super(error);
    }

    public IdeaException(Exception exception) {
        super(exception);
    }

    public IdeaException(String error, Exception exception) {
        super(error, exception);
    }
}
