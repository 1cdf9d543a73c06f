/*
 * With one abstract method, a lambda can receive the sent text.
 */
package ir.tapsell.plus;

/**
 * Text sent back from the music search page to the postcard page (OnTextSendListener).
 */
public interface OnTextSendListener {
    void onTextSend(String text);
}
