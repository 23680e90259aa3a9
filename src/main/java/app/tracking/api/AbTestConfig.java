package app.tracking.api;

/** The A/B-test configuration that AppLog hands out and takes as a listener; AppLog declares no member of it. */
public interface AbTestConfig {
}
