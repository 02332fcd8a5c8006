/*
 * Marker type with no fields or methods, so only its type carries meaning.
 */
package com.dl.sx.event;

public class BalanceEvent {
}
