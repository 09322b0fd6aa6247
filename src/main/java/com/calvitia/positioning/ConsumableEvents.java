/*
 * One-shot event wrappers: get hands out the payload (or true) on the first call and null (or
 * false) after that, while peek reads without consuming, so only the first get call acts on an
 * event.
 */
package com.calvitia.positioning;

public class ConsumableEvents {
    /**
     * The private constructor means the class only groups the two nested types.
     */
    private ConsumableEvents() { }

    public static class EmptyEvent {
        private boolean consumed = false;

        /**
         * Returns true if not consumed, then consumes.
         */
        public boolean get() {
            if (consumed) {
                return false;
            } else {
                consumed = true;
                return true;
            }
        }

        /**
         * Returns true if not consumed.
         */
        public boolean peek() {
            return !consumed;
        }

        @Override
        public String toString() {
            return "EmptyEvent{" +
                    "consumed=" + consumed +
                    '}';
        }
    }

    public static class Event<T> {
        private final T data;
        private boolean consumed = false;

        public Event(T data) {
            this.data = data;
        }

        /**
         * When data is null, the first and later calls both return null, so a null payload looks
         * the same as a consumed event.
         */
        public T get() {
            if (consumed) {
                return null;
            } else {
                consumed = true;
                return data;
            }
        }

        public T peek() {
            return consumed ? null : data;
        }

        @Override
        public String toString() {
            return "Event{" +
                    "data=" + data +
                    ", consumed=" + consumed +
                    '}';
        }
    }
}
