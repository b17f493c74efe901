/*
 * Generic EventBus payload pairing a string tag that names the event with a value of any type;
 * subscribers tell events apart by message.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * EventBus 消息, 如 ("EVENT_CODE_OPENID", openid)。
 */
public class MessageEvent<T> implements Serializable {

    private String message;
    private T message2;

    public MessageEvent() {
    }

    public MessageEvent(String message, T message2) {
        this.message = message;
        this.message2 = message2;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage2(T message2) {
        this.message2 = message2;
    }

    public String getMessage() {
        return message;
    }

    public T getMessage2() {
        return message2;
    }
}
