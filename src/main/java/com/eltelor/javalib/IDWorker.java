/*
 * Keeps one IDSequence per registered class, keyed by the class's fully qualified name, and next
 * draws the following id from that class's sequence.
 */
package com.eltelor.javalib;

import java.util.HashMap;
import java.util.Map;

public class IDWorker {

    private Map<String, IDSequence> sequenceMap = null;

    public long next(Class c) {
        return sequenceMap.get(c.getName()).next();
    }

    public static class Builder {
        private Map<String, IDSequence> sequenceMap = new HashMap<>();

        public Builder register(Class c, IDSequence idSequence) {
            // Registering the same class twice keeps only the later sequence.
            sequenceMap.put(c.getName(), idSequence);
            return this;
        }

        public IDWorker build() {
            IDWorker entity = new IDWorker();
            entity.sequenceMap = this.sequenceMap;
            return entity;
        }
    }

}
