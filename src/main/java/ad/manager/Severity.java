package ad.manager;

/** How an ad result is reported to the {@link AdManager.ADParamCallback}s. */
public enum Severity { INFO, ERROR }
