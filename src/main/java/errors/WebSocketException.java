/*
 * Exception for websocket errors; it only passes its message to BaseException.
 */
package errors;

import core.BaseException;

public class WebSocketException extends BaseException {
    public WebSocketException(final String message){
        super(message);
    }
}
