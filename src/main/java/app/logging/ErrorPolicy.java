/*
 * Two error-policy constants that Logger's policy lookups return for a key.
 */
package app.logging;

public enum ErrorPolicy {
    OnErrorDiscard, OnErrorRecover,

}
