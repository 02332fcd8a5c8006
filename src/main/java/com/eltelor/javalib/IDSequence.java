/*
 * Hands out increasing long ids starting after the value given to its Builder; next is
 * synchronized so each concurrent caller gets a distinct id.
 */
package com.eltelor.javalib;

public class IDSequence {

    private long lastId;

    public synchronized long next() {
        return ++lastId;
    }

    private IDSequence() {

    }

    public static class Builder {
        private long lastId;

        public Builder lastId(long lastId) {
            this.lastId = lastId;
            return this;
        }

        public IDSequence build() {
            IDSequence entity = new IDSequence();
            entity.lastId = this.lastId;
            return entity;
        }

    }

}
