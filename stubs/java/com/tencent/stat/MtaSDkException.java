package com.tencent.stat;

/**
 * Stand-in for the Tencent MTA statistics SDK's start-up failure.
 */
public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}
