package com.evnorix.guangshilian.entry;

/**
 * 带一个附加值的消息事件，例如 ("EVENT_CODE_OPENID", openid)
 */
public class MessageEvent<T> {

    private String message;
    private T message2;

    public MessageEvent(String message, T message2) {
        this.message = message;
        this.message2 = message2;
    }

    public String getMessage() {
        return message;
    }

    public T getMessage2() {
        return message2;
    }
}
