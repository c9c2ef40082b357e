/*
 * An Error, not an Exception, that signals an unimplemented operation and has a default message.
 */
package core

class OperationNotImplementedError(
    message: String = "An operation is not implemented.",
) : Error(message)
