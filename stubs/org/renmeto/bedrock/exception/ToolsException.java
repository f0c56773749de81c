// Stand-in for the maker's base library org.renmeto.bedrock, which no registry serves:
// only the constructors that this library's exceptions call.
package org.renmeto.bedrock.exception;

/**
 * 工具异常（非受检）
 */
public class ToolsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ToolsException() {
    }

    public ToolsException(String error) {
        super(error);
    }

    public ToolsException(Exception exception) {
        super(exception);
    }

    public ToolsException(String error, Exception exception) {
        super(error, exception);
    }

    public ToolsException(ErrorEnum error, Exception exception) {
        super(String.valueOf(error), exception);
    }
}
