// Stand-in for the maker's base library org.renmeto.bedrock, which no registry serves:
// this library uses it only as a parameter type.
package org.renmeto.bedrock.exception;

/**
 * 错误码
 */
public interface ErrorEnum {
}
