/*
 * Value object pairing an int type with a message string; equality, hashing and the text form are
 * built from both fields, and with no setters the values are fixed at construction.
 */
package com.pelvivio.android.xrater.common;

import kotlin.jvm.internal.Intrinsics;

public final class EventMessage {
    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other instanceof EventMessage) {
            EventMessage that = (EventMessage)other;
            return this.type == that.type && Intrinsics.areEqual(this.message, that.message);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.type;
        String text = this.message;
        // Example: type 2 with a null message hashes to 62; equal objects always get equal hashes
        // because both methods use the same two fields.
        return (result * 31 + (text != null?text.hashCode():0));
    }

    @Override
    public String toString() {
        return "EventMessage(type=" + this.type + ", message=" + this.message + ")";
    }
}
