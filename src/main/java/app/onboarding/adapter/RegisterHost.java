/*
 * A memberless type that step fragments hold as their host and cast to RegisterStep.
 */
package app.onboarding.adapter;

public interface RegisterHost {
}
