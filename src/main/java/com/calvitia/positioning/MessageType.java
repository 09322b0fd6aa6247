/*
 * Enumerates two message kinds; no fields or behaviour are attached.
 */
package com.calvitia.positioning;

public enum  MessageType {
    CHECK_LICENCE,
    PREPARE_PROPERTY_LIST
}
